package com.dornevia.listener;

import com.dornevia.ItemContainerPlugin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ContainerRestrictionListener implements Listener {

    private final ItemContainerPlugin plugin;

    public ContainerRestrictionListener(ItemContainerPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs after lower priorities and ignores clicks another handler already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }

        Inventory top = event.getView().getTopInventory();
        InventoryType topType = top.getType();

        // Cheap pre-check before working out which item moves.
        if (!plugin.isRestrictedContainerType(topType)) {
            return;
        }

        // Null or air means nothing enters the top inventory, so the click is allowed.
        ItemStack item = getItemBeingPlaced(event);
        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        if (plugin.isRestricted(item.getType(), topType)) {
            event.setCancelled(true);
            String message = plugin.getRestrictionMessage(item.getType());
            if (message != null && !message.isEmpty()) {
                player.sendMessage(message);
            }
        }
    }

    /**
     * NUMBER_KEY 클릭 시 양쪽 인벤토리 간 교환이 발생하므로 핫바 아이템이 컨테이너로 들어감.
     * SHIFT_CLICK 시 컨테이너 → 플레이어 방향(top 이동)은 차단 대상 아이템이 들어오지 않으므로 null 반환.
     * 일반 클릭 시 컨테이너 영역 클릭 시에만 커서 아이템이 배치되므로 getCursor() 반환.
     */
    private ItemStack getItemBeingPlaced(InventoryClickEvent event) {
        Inventory top = event.getView().getTopInventory();

        // A number key on a top slot swaps in the hotbar item, taken from bottom inventory slots 0
        // to 8. On a bottom slot nothing enters the top, so null is returned.
        if (event.getClick() == ClickType.NUMBER_KEY) {
            if (event.getClickedInventory() == top) {
                int hotbarSlot = event.getHotbarButton();
                if (hotbarSlot >= 0 && hotbarSlot < 9) {
                    return event.getView().getBottomInventory().getItem(hotbarSlot);
                }
            }
            return null;
        }

        // The offhand-swap key on a top slot swaps in the offhand item, bottom inventory slot 40.
        if (event.getClick() == ClickType.SWAP_OFFHAND) {
            return event.getClickedInventory() == top ? event.getView().getBottomInventory().getItem(40) : null;
        }

        // Shift-click from the bottom inventory moves the clicked stack into the top inventory.
        if (event.isShiftClick()) {
            if (event.getClickedInventory() == top) {
                // 컨테이너 → 플레이어 인벤토리 방향은 이동 불가 아이템이 들어오지 않음
                return null;
            }
            // 플레이어 인벤토리 → 컨테이너 방향 (shift-click)
            return event.getCurrentItem();
        }

        // A plain click on a top slot places the cursor stack there.
        if (event.getClickedInventory() == top) {
            return event.getCursor();
        }

        return null;
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onInventoryDrag(InventoryDragEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }

        Inventory top = event.getView().getTopInventory();
        InventoryType topType = top.getType();

        if (!plugin.isRestrictedContainerType(topType)) {
            return;
        }

        // The old cursor is the stack being spread across the drag slots.
        ItemStack item = event.getOldCursor();
        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        if (!plugin.isRestricted(item.getType(), topType)) {
            return;
        }

        // 뷰 기준 raw 슬롯이 top 크기보다 작으면 컨테이너 영역
        for (int slot : event.getRawSlots()) {
            if (slot < top.getSize()) {
                event.setCancelled(true);
                String message = plugin.getRestrictionMessage(item.getType());
                if (message != null && !message.isEmpty()) {
                    player.sendMessage(message);
                }
                return;
            }
        }
    }
}
