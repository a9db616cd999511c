/*
 * Bukkit plugin entry point that, when the server enables it, publishes itself through a static
 * instance, writes the bundled config if none exists, then registers four event listeners and four
 * command executors. Registration must follow the instance assignment because the listeners and
 * executors read settings through Main.get() in their field initializers.
 */
package me.samson.chat;

import me.samson.chat.cmds.MainCommands;
import me.samson.chat.cmds.broadcast;
import me.samson.chat.cmds.clearChat;
import me.samson.chat.cmds.muteChat;
import me.samson.chat.listener.Bow;
import me.samson.chat.listener.Chat;
import me.samson.chat.listener.Join;
import me.samson.chat.listener.Quit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Null until onEnable runs; every other class reaches the config through get().
     */
    public static Main instance;

    @Override
    public void onEnable(){
        instance = this;
        getConfig().options().copyDefaults();
        // Copies the config.yml packed in the jar to the plugin folder only when no file is there
        // yet.
        saveDefaultConfig();
        Listener();
        Commands();
    }

    public void Listener(){
        PluginManager plm = Bukkit.getPluginManager();
        plm.registerEvents(new Join(), this);
        plm.registerEvents(new Quit(), this);
        plm.registerEvents(new Chat(), this);
        plm.registerEvents(new Bow(), this);
    }

    public void Commands(){
        getCommand("clearchat").setExecutor(new clearChat());
        getCommand("mutechat").setExecutor(new muteChat());
        getCommand("chatmanager").setExecutor(new MainCommands());
        getCommand("broadcast").setExecutor(new broadcast());
    }

    public static Main get() {
        return instance;
    }
}
