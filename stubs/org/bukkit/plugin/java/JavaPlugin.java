/** Stand-in for Bukkit's plugin base class. */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private FileConfiguration config;
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    private Path file() { return Bukkit.dataFolder.resolve("config.yml"); }
    public void saveDefaultConfig() {
        try {
            if (Files.notExists(file())) {
                Files.createDirectories(Bukkit.dataFolder);
                try (InputStream in = getClass().getResourceAsStream("/config.yml")) { Files.copy(in, file()); }
            }
            config = new FileConfiguration(new Yaml().load(Files.readString(file())));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    /**
     * Returns null until saveDefaultConfig has run, which here also loads the file; Bukkit's
     * getConfig loads it on first call.
     */
    public FileConfiguration getConfig() { return config; }
    public void saveConfig() {
        try { Files.writeString(file(), new Yaml().dumpAsMap(config.map)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
