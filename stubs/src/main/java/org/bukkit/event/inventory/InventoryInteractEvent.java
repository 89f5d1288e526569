// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public abstract class InventoryInteractEvent {
    private final InventoryView view;
    private final CommandSender who;
    protected final ItemStack cursor;
    private boolean cancelled;

    protected InventoryInteractEvent(InventoryView view, CommandSender who, ItemStack cursor) {
        this.view = view;
        this.who = who;
        this.cursor = cursor;
    }

    public InventoryView getView() { return view; }

    /**
     * Bukkit's returns a HumanEntity, not a CommandSender.
     */
    public CommandSender getWhoClicked() { return who; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
