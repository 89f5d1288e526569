// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    private final Map<?, ?> map;

    public ConfigurationSection(Object data) {
        map = data instanceof Map<?, ?> loaded ? loaded : Map.of();
    }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public boolean contains(String path) { return get(path) != null; }

    /**
     * A missing path gives an empty section, not null as in Bukkit.
     */
    public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection(get(path)); }

    /**
     * Ignores deep, unlike Bukkit.
     */
    public Set<String> getKeys(boolean deep) {
        return new HashSet<>(map.keySet().stream().map(String::valueOf).toList());
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
