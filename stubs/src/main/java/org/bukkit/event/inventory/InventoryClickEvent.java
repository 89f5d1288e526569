// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final ClickType click;
    private final int hotbarButton;

    public InventoryClickEvent(InventoryView view, CommandSender who, ItemStack cursor, Inventory clickedInventory,
            ItemStack currentItem, ClickType click, int hotbarButton) {
        super(view, who, cursor);
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.click = click;
        this.hotbarButton = hotbarButton;
    }

    public ItemStack getCursor() { return cursor; }

    public Inventory getClickedInventory() { return clickedInventory; }

    /**
     * Returns the constructor's item, whereas Bukkit reads the clicked slot from the view at call
     * time.
     */
    public ItemStack getCurrentItem() { return currentItem; }

    public ClickType getClick() { return click; }

    public int getHotbarButton() { return hotbarButton; }

    public boolean isShiftClick() { return click.name().startsWith("SHIFT_"); }
}
