/*
 * Handles the plugin's command: exactly one argument equal to reload, in any case, makes the
 * plugin load its config again and confirms this to the sender; anything else returns false, and
 * Bukkit then sends the usage message.
 */
package com.dornevia.command;

import com.dornevia.ItemContainerPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    private final ItemContainerPlugin plugin;

    public ReloadCommand(ItemContainerPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }

        plugin.loadConfig();
        sender.sendMessage("ItemContainer config reloaded.");
        return true;
    }
}
