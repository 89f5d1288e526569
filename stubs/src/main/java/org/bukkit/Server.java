// Minecraft server stand-in: enables one plugin jar or classes folder by its plugin.yml, hands events to
// the plugin's listeners and runs console lines as the plugin's commands.
package org.bukkit;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Path pluginsFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(Path pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every public @EventHandler method whose first parameter fits the event is
                // called, in listener order; unlike Bukkit, priority sets no order here, and
                // ignoreCancelled handlers still run after a cancel.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public Command getCommand(String name) { return commands.get(name); }

    public JavaPlugin enable(Path jarOrFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toUri().toURL()}, getClass().getClassLoader());
        ConfigurationSection description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new ConfigurationSection(new Yaml().load(in));
        }
        ConfigurationSection pluginCommands = description.getConfigurationSection("commands");
        for (String name : pluginCommands.getKeys(false)) {
            // Only the usage is kept; unlike Bukkit, aliases and permission from plugin.yml are
            // not applied.
            commands.put(name, new Command(pluginCommands.getString(name + ".usage")));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, pluginsFolder.resolve(description.getString("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        JavaPlugin plugin = server.enable(Path.of(args[0]));
        CommandSender console = System.out::println;
        for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
            String[] words = input.nextLine().trim().split("\\s+");
            Command command = server.getCommand(words[0]);
            if (command == null) {
                console.sendMessage("Unknown command.");
            } else {
                command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
