// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only three materials, unlike Bukkit.
     */
    AIR, STONE, DIAMOND;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
