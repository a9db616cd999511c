// Stand-in for the Bukkit 1.8 API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/** Reads config.yml in the data folder, over the config.yml bundled with the plug-in. */
public abstract class JavaPlugin implements Plugin {
    private FileConfiguration config;

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        Path file = StandInServer.dataFolder.resolve("config.yml");
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            String text = Files.exists(file) ? new String(Files.readAllBytes(file), "UTF-8") : "";
            config = new FileConfiguration(new Yaml().load(text), new Yaml().load(bundled));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the bundled config.yml when the data folder has none yet. */
    public void saveDefaultConfig() {
        Path file = StandInServer.dataFolder.resolve("config.yml");
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.copy(bundled, file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Looks the name up exactly as given; Bukkit lowercases it and returns only commands this
     * plug-in owns.
     */
    public PluginCommand getCommand(String name) {
        return StandInServer.commands.get(name);
    }
}
