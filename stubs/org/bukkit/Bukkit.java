// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    public static int broadcastMessage(String message) {
        StandInServer.console.sendMessage(message);
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        return StandInServer.players.size();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StandInServer.players.values();
    }

    public static PluginManager getPluginManager() {
        // A new instance each call, unlike Bukkit's one manager; handlers are static, so shared.
        return new StandInServer();
    }
}
