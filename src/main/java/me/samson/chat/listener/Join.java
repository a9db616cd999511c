/*
 * Hides the server's join announcement and clears the joining player's own chat with 500 blank
 * lines.
 */
package me.samson.chat.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        e.setJoinMessage(null);
            // Clears the joining player's chat with blank lines
            for (int i = 0; i < 500; i++) {
                e.getPlayer().sendMessage("");
            }
    }
}
