// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Path dataFolder;
    private ConfigurationSection config;

    public void init(Server server, Path dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(dataFolder.getFileName().toString()); }

    public Command getCommand(String name) { return server.getCommand(name); }

    /**
     * Null until saveDefaultConfig or reloadConfig runs; Bukkit instead loads config.yml on the
     * first call.
     */
    public ConfigurationSection getConfig() { return config; }

    public void saveDefaultConfig() {
        Path file = dataFolder.resolve("config.yml");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(dataFolder);
                try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                    Files.copy(in, file);
                }
            }
            // Bukkit's saveDefaultConfig only copies the file; here it also loads it.
            config = new ConfigurationSection(new Yaml().load(Files.readString(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() { saveDefaultConfig(); }
}
