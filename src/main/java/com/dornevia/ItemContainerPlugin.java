/*
 * Reads per-material container restrictions from the plugin config, registers the container
 * listener and the reload command, and answers restriction queries. loadConfig rebuilds two
 * structures together: a material-to-rule map and a set combining every container type named by
 * any rule. Callers can check that set first, so containers that no rule mentions need no
 * per-material lookup.
 */
package com.dornevia;

import com.dornevia.command.ReloadCommand;
import com.dornevia.listener.ContainerRestrictionListener;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemContainerPlugin extends JavaPlugin {

    /**
     * Combines the valid container types of all rules; it is refilled only by loadConfig.
     */
    private final Set<InventoryType> restrictedContainerTypes = new HashSet<>();
    private final Map<Material, RestrictionRule> rules = new HashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        loadConfig();

        getServer().getPluginManager().registerEvents(new ContainerRestrictionListener(this), this);

        getCommand("itemcontainer").setExecutor(new ReloadCommand(this));

        getLogger().info("ItemContainer enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("ItemContainer disabled.");
    }

    public void loadConfig() {
        // Rereads the file so edits take effect, and clearing both collections stops rules that
        // were removed from surviving a reload.
        reloadConfig();
        rules.clear();
        restrictedContainerTypes.clear();

        // With no rules section both collections stay empty, so nothing is restricted.
        if (!getConfig().contains("rules")) {
            return;
        }

        for (String key : getConfig().getConfigurationSection("rules").getKeys(false)) {
            // Keys are upper-cased, so a key of diamond matches DIAMOND; unknown names are logged
            // and skipped.
            Material material = Material.getMaterial(key.toUpperCase());
            if (material == null) {
                getLogger().warning("Invalid material: " + key);
                continue;
            }

            List<String> containerNames = getConfig().getStringList("rules." + key + ".containers");
            // Bad type names are dropped one by one; a rule left with no valid types is still
            // stored but matches no container.
            Set<InventoryType> containers = EnumSet.noneOf(InventoryType.class);
            for (String name : containerNames) {
                try {
                    InventoryType type = InventoryType.valueOf(name.toUpperCase());
                    containers.add(type);
                    restrictedContainerTypes.add(type);
                } catch (IllegalArgumentException e) {
                    getLogger().warning("Invalid inventory type: " + name);
                }
            }

            // Null when no message is configured; getRestrictionMessage passes that null on.
            String message = getConfig().getString("rules." + key + ".message");
            rules.put(material, new RestrictionRule(containers, message));
        }

        getLogger().info("Loaded " + rules.size() + " restriction rules.");
    }

    public boolean isRestricted(Material material, InventoryType containerType) {
        RestrictionRule rule = rules.get(material);
        return rule != null && rule.containers().contains(containerType);
    }

    public String getRestrictionMessage(Material material) {
        RestrictionRule rule = rules.get(material);
        return rule != null ? rule.message() : null;
    }

    public boolean isRestrictedContainerType(InventoryType type) {
        return restrictedContainerTypes.contains(type);
    }
}
