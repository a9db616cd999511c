// Stand-in for a Minecraft server with the Bukkit 1.8 API, not a server: it loads the plug-in that
// plugin.yml names and plays console lines (see the README) as the console and as players.
package org.bukkit;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static Path dataFolder;
    static final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    static final List<Object[]> handlers = new ArrayList<>();
    static final Sender console = new Sender("console", null);

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        start(Paths.get("plugins"));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                run(line.trim());
            } catch (RuntimeException e) {
                console.sendMessage(line + ": " + e);
            }
        }
    }

    /** Loads and enables the plug-in, with no one online and its data folder under pluginsFolder. */
    public static void start(Path pluginsFolder) throws ReflectiveOperationException {
        players.clear();
        commands.clear();
        handlers.clear();
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        dataFolder = pluginsFolder.resolve((String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, keys) -> commands.put(name, new PluginCommand(name, keys.getOrDefault("usage", "/" + name))));
        ((JavaPlugin) Class.forName((String) description.get("main")).newInstance()).onEnable();
        console.sendMessage("Enabled " + description.get("name"));
    }

    public static void run(String line) {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            command(console, line.substring(1));
        } else if (words[0].equals("join")) {
            players.put(words[1], new OnlinePlayer(words[1], Arrays.asList(words).subList(2, words.length)));
            announce(call(new PlayerJoinEvent(player(words[1]), "§e" + words[1] + " joined")).getJoinMessage());
        } else if (words[0].equals("quit")) {
            PlayerQuitEvent quit = call(new PlayerQuitEvent(player(words[1]), "§e" + words[1] + " left"));
            players.remove(words[1]);
            announce(quit.getQuitMessage());
        } else if (words[0].equals("shoot")) {
            OnlinePlayer shooter = player(words[1]);
            OnlinePlayer victim = player(words[2]);
            double damage = Double.parseDouble(words[3]);
            // The arrow is a bare anonymous entity, and this damage event cannot be cancelled or
            // changed, so health always drops by the full amount, unlike Bukkit.
            call(new EntityDamageByEntityEvent(new Arrow() {
                public Player getShooter() {
                    return shooter;
                }

                public Location getLocation() {
                    return new Location();
                }

                public boolean isDead() {
                    return false;
                }
            }, victim, damage));
            victim.health = Math.max(0, victim.health - damage);
        } else if (!line.isEmpty()) {
            OnlinePlayer player = player(words[0]);
            String text = line.substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                command(player, text.substring(1));
            } else if (!call(new AsyncPlayerChatEvent(player)).isCancelled()) {
                Bukkit.broadcastMessage("<" + player.name + "> " + text);
            }
        }
    }

    private static void announce(String message) {
        if (message != null) {
            Bukkit.broadcastMessage(message);
        }
    }

    private static void command(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static OnlinePlayer player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return players.get(name);
    }

    /**
     * The plugin argument is ignored, whereas Bukkit refuses registration for a plug-in that is
     * not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Calls each handler whose parameter takes the event, in the order registered. */
    private static <T> T call(T event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    // A failing handler stops the whole line here, while Bukkit logs the error and
                    // calls the remaining handlers.
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }

    /** A null permission list allows everything. */
    static class Sender implements CommandSender {
        final String name;
        final List<String> permissions;

        Sender(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        public boolean hasPermission(String node) {
            return permissions == null || permissions.contains(node);
        }

        public String getName() {
            return name;
        }
    }

    static class OnlinePlayer extends Sender implements Player {
        double health = 20;

        OnlinePlayer(String name, List<String> permissions) {
            super(name, permissions);
        }

        public void playSound(Location location, Sound sound, float volume, float pitch) {
            // Prints the sound's name instead of playing it; location, volume and pitch are
            // ignored.
            sendMessage("sound " + sound);
        }

        public double getHealth() {
            return health;
        }

        public boolean isDead() {
            return health <= 0;
        }

        public Location getLocation() {
            return new Location();
        }
    }
}
