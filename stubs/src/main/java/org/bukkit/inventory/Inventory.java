// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * A record here; Bukkit's Inventory is an interface.
 */
public record Inventory(InventoryType getType, ItemStack[] items) {
    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }
}
