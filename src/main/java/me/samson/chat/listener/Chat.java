/*
 * Blocks player chat while the mute flag from muteChat is set and tells the blocked player why.
 * Players holding the bypass permission from the config still get through.
 */
package me.samson.chat.listener;

import me.samson.chat.Main;
import me.samson.chat.cmds.muteChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

    String Prefix = Main.get().getConfig().getString("Prefix").replace("&", "§");

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        if(muteChat.muted) {
            String bypass = Main.get().getConfig().getString("Permission.ChatBypass");
            // If Permission.ChatBypass is missing from the config, no one can bypass the mute.
            if(bypass == null || !e.getPlayer().hasPermission(bypass)) {
                e.setCancelled(true);
                e.getPlayer().sendMessage(Prefix+Main.get().getConfig().getString("MutedChatMessage").replace("&", "§"));
            }else {
                // Clears any cancellation an earlier listener set, so bypass players' messages go
                // through.
                e.setCancelled(false);
            }
        }
    }
}
