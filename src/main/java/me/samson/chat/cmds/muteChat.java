/*
 * Toggles a server-wide chat mute held in a static flag that the Chat listener reads on every
 * message. Only players with the permission named by Permission.MuteChat may use it. Each toggle
 * broadcasts the ChatMuted or ChatUnMuted text with <sender> filled in, then plays a ping to all
 * online players.
 */
package me.samson.chat.cmds;

import me.samson.chat.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class muteChat implements CommandExecutor {

    /**
     * Static, so it is shared with the Chat listener. It starts false whenever the class loads and
     * is never saved to the config.
     */
    public static boolean muted = false;

    String Prefix = Main.get().getConfig().getString("Prefix").replace("&", "§");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("mutechat")){
            if(!(sender instanceof Player)) {
                return false;
            }
            if (!sender.hasPermission(Main.get().getConfig().getString("Permission.MuteChat"))) {
                sender.sendMessage(Main.get().getConfig().getString("NoPermission").replace("&", "§"));
                return false;
            }
            // This branch returns, so each call flips the flag exactly once and the muted branch
            // below only runs when the chat was already muted.
            if (!muted){
                muted = true;
                Bukkit.broadcastMessage(Prefix+Main.get().getConfig().getString("ChatMuted").replace("&", "§").replaceAll("<sender>", sender.getName()));
                for (Player all:Bukkit.getOnlinePlayers()){
                    all.playSound(all.getLocation(), Sound.NOTE_PLING, 2, 1);
                }
                return true;
            }
            if (muted){
                muted = false;
                Bukkit.broadcastMessage(Prefix+Main.get().getConfig().getString("ChatUnMuted").replace("&", "§").replaceAll("<sender>", sender.getName()));
                for (Player all:Bukkit.getOnlinePlayers()){
                    all.playSound(all.getLocation(), Sound.NOTE_PLING, 2, 1);
                }
                return true;
            }
        }
        return false;
    }
}
