/*
 * Sends a server-wide announcement for players holding the permission named in the config. It
 * joins the arguments with single spaces, turns '&' colour codes into '§', puts the configured
 * prefix in front and plays a sound to every online player.
 */
package me.samson.chat.cmds;

import me.samson.chat.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class broadcast implements CommandExecutor {

    /**
     * Read once when Main builds this executor, so a later /chatmanager reload does not change it.
     */
    String Prefix = Main.get().getConfig().getString("BroadcastPrefix").replace("&", "§");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)){
            return false;
        }
        // The permission node itself comes from the config key Permission.Broadcast.
        if (!sender.hasPermission(Main.get().getConfig().getString("Permission.Broadcast"))){
            sender.sendMessage(Main.get().getConfig().getString("NoPermission").replace("&", "§"));
            return false;
        }
        if(cmd.getName().equalsIgnoreCase("broadcast"))
        {
            if(args.length == 0)
            {
                sender.sendMessage(ChatColor.RED + "Correct Usage: /broadcast <message>");
                return true;
            }


            if(args.length > 0)
            {
                String message = "";
                // Joins the words with single spaces: args ["Hello", "&aworld"] give "Hello
                // &aworld", which becomes "Hello §aworld" before broadcasting.
                for(String part : args)
                {
                    if (message != "")
                    {
                        message += " ";
                    }
                    message += part;
                }

                Bukkit.broadcastMessage(Prefix+message.replace("&", "§"));
                for (Player all:Bukkit.getOnlinePlayers()){
                    // Volume 2 and pitch 1, played at each player's own location so everyone hears
                    // it.
                    all.playSound(all.getLocation(), Sound.ORB_PICKUP, 2, 1);
                }

            return true;
            }
        }
        return false;
    }
}
