/*
 * Enables the plugin from target/classes on Server, using a fresh temporary plugins folder. Each
 * test then fires click or drag events, or runs the plugin's command, and checks whether the event
 * was cancelled and what the player was told. Every event shares one view: a 27-slot chest on top
 * and a 36-slot player inventory below, with hotbar button 0.
 */
package com.dornevia;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ItemContainerPluginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> messages = new ArrayList<>();
    /**
     * Player declares only sendMessage, so this lambda records every message sent to the player,
     * in order, for the assertions.
     */
    private final Player player = messages::add;
    private final Inventory chest = new Inventory(InventoryType.CHEST, new ItemStack[27]);
    private final Inventory own = new Inventory(InventoryType.PLAYER, new ItemStack[36]);
    private final ItemStack diamond = new ItemStack(Material.DIAMOND);
    private Server server;

    @Before
    public void enable() throws Exception {
        server = new Server(folder.getRoot().toPath());
        server.enable(Path.of("target/classes"));
    }

    private boolean click(Inventory clicked, ItemStack cursor, ItemStack current, ClickType type) throws Exception {
        var event = new InventoryClickEvent(new InventoryView(chest, own), player, cursor, clicked, current, type, 0);
        server.callEvent(event);
        return event.isCancelled();
    }

    private boolean drag(int slot) throws Exception {
        var event = new InventoryDragEvent(new InventoryView(chest, own), player, diamond, Set.of(slot));
        server.callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void clickPuttingDiamondInChestIsCancelled() throws Exception {
        assertTrue(click(chest, diamond, null, ClickType.LEFT));
        assertEquals(List.of("Diamonds can't go in there."), messages);
        assertTrue(click(own, null, diamond, ClickType.SHIFT_LEFT));
        // The number-key click below carries no item of its own; hotbar button 0 points at this
        // slot, which now holds a diamond.
        own.items()[0] = diamond;
        assertTrue(click(chest, null, null, ClickType.NUMBER_KEY));
        assertFalse(click(own, diamond, null, ClickType.LEFT));
    }

    @Test
    public void dragOverChestSlotIsCancelled() throws Exception {
        // Raw slots 0 to 26 belong to the chest, so 26 is its last slot and 27 is the first slot
        // of the player inventory.
        assertTrue(drag(26));
        assertFalse(drag(27));
    }

    @Test
    public void reloadAppliesEditedRules() throws Exception {
        Command command = server.getCommand("itemcontainer");
        command.execute(player, "itemcontainer", new String[0]);
        // With no arguments the executor returns false, so Command.execute sends the plugin.yml
        // usage with <command> replaced by the label.
        assertEquals(List.of("/itemcontainer reload"), messages);
        // Overwrites the config in the plugin's data folder; the write needs that folder to exist
        // already.
        Files.writeString(folder.getRoot().toPath().resolve("ItemContainer/config.yml"),
                "rules:\n  stone:\n    containers: [chest, barrel]\n  gold:\n    containers: [chest]\n");
        command.execute(player, "itemcontainer", new String[] {"reload"});
        assertEquals("ItemContainer config reloaded.", messages.get(1));
        assertFalse(click(chest, diamond, null, ClickType.LEFT));
        assertTrue(click(chest, new ItemStack(Material.STONE), null, ClickType.LEFT));
        // The cancelled stone click added no message.
        assertEquals(2, messages.size());
    }
}
