/*
 * Runs /chatmanager for players only. With no arguments or "help" it shows the help screen, and
 * with "reload" it rereads the config file and confirms with the ReloadedMessage text. Any other
 * input returns false, so Bukkit shows the command's usage.
 */
package me.samson.chat.cmds;

import me.samson.chat.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console senders get false, which Bukkit treats as a usage error.
        if(!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("ChatManager")){
            if (args.length == 0){
                info(player);
                return true;
            }

            if (args.length == 1){
                if (args[0].equalsIgnoreCase("help")){
                    info(player);
                    return true;

                } else if (args[0].equalsIgnoreCase("reload")){
                    // Reloading replaces the config object, but prefixes that other executors and
                    // listeners cached in fields keep their old values.
                    Main.get().reloadConfig();
                    // Config texts write colour codes with '&', so "&aDone" becomes "§aDone"
                    // before sending.
                    player.sendMessage(Main.get().getConfig().getString("ReloadedMessage").replace("&","§"));
                    return true;
                }
            }
        }
        // Reached by two or more arguments or an unknown one, e.g. "/chatmanager foo".
        return false;
    }

    public void info(Player player){
        String line = "§7§m-------------------§7[§bChatManager§7]§7§m-------------------";
        player.sendMessage(line);
        player.sendMessage("§6§lMain Commands");
        player.sendMessage("§b/chatmanager help §7:To show help for ChatManager");
        player.sendMessage("§b/chatmanager reload §7:To reload ChatManager config");
        player.sendMessage(" ");
        player.sendMessage("§b/mutechat §7:To mute/unmute the public chat");
        player.sendMessage("§b/clearchat §7:To clear the Public chat");
        player.sendMessage(line);
    }
}
