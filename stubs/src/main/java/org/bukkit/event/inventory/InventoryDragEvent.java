// Bukkit API stand-in.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class InventoryDragEvent extends InventoryInteractEvent {
    private final Set<Integer> rawSlots;

    public InventoryDragEvent(InventoryView view, CommandSender who, ItemStack oldCursor, Set<Integer> rawSlots) {
        super(view, who, oldCursor);
        this.rawSlots = rawSlots;
    }

    /**
     * Bukkit returns a clone; this returns the same object.
     */
    public ItemStack getOldCursor() { return cursor; }

    public Set<Integer> getRawSlots() { return rawSlots; }
}
