// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only RED exists in this stub; Bukkit defines every colour and format.
     */
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
