/*
 * Clears the chat window of every online player by flooding it with blank lines, then announces
 * who did it. The sender must be a player holding the permission named by Permission.ChatClear.
 * The announcement comes from the ClearChat text with <sender> filled in, and a ping sound goes to
 * everyone.
 */
package me.samson.chat.cmds;

import me.samson.chat.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class clearChat implements CommandExecutor {

    String Prefix = Main.get().getConfig().getString("Prefix").replace("&", "§");
    String ClearChatPersonal = Main.get().getConfig().getString("ClearChatPersonal").replace("&", "§");

    // Pushes earlier messages out of view with blank lines
    public void clearchat()
    {
        for(Player player : Bukkit.getOnlinePlayers()) {

            for (int i = 0;i<500;i++){
                player.sendMessage("");
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("clearchat")){
            if(!(sender instanceof Player)) {
                return false;
            }
            if (!sender.hasPermission(Main.get().getConfig().getString("Permission.ChatClear"))) {
                sender.sendMessage(Prefix+Main.get().getConfig().getString("NoPermission").replace("&", "§"));
                return false;
            }
            // The wipe runs before the announcement, so the notice stays visible below the blank
            // lines.
            clearchat();
                for (Player all:Bukkit.getOnlinePlayers()){
                    // "<sender>" holds no regex symbols, so replaceAll swaps it literally for the
                    // sender's name.
                    all.sendMessage(Prefix+Main.get().getConfig().getString("ClearChat").replace("&", "§").replaceAll("<sender>", sender.getName()));
                    all.playSound(all.getLocation(), Sound.NOTE_PLING, 2, 1);
                }
        }
        return true;
    }
}
