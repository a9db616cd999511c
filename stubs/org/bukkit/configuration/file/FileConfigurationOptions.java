// Stand-in for the Bukkit 1.8 API.
package org.bukkit.configuration.file;

/**
 * No copyDefaults(boolean) setter here, unlike Bukkit's options.
 */
public class FileConfigurationOptions {

    /** Defaults are never copied: the stand-in never saves a configuration. */
    public boolean copyDefaults() {
        return false;
    }
}
