// Stand-in for the Bukkit 1.8 API.
package org.bukkit.configuration.file;

import java.util.Map;

/** Sections read from YAML; a key that they lack comes from the defaults. */
public class FileConfiguration {
    private final Map<?, ?> values;
    private final Map<?, ?> defaults;

    public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public FileConfigurationOptions options() {
        // A new options object each call, so no setting is kept, unlike Bukkit.
        return new FileConfigurationOptions();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /** Follows a dotted path such as Permission.MuteChat through the values, then the defaults. */
    private Object get(String path) {
        Object value = values;
        Object fallback = defaults;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            fallback = fallback instanceof Map ? ((Map<?, ?>) fallback).get(key) : null;
        }
        return value != null ? value : fallback;
    }
}
