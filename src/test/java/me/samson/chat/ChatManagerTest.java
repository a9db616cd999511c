package me.samson.chat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import me.samson.chat.cmds.muteChat;

import org.bukkit.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatManagerTest {
    /**
     * Prefix the plug-in puts before its mute and clear notices, as printed with § codes.
     */
    static final String PREFIX = "§8[§bChatManager§8] ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Path config;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        StandInServer.start(folder.getRoot().toPath());
        // Mirrors the data folder StandInServer builds from the plug-in name in plugin.yml, so it
        // must change with that name.
        config = folder.getRoot().toPath().resolve("ChatManager/config.yml");
    }

    @After
    public void stop() {
        System.setOut(stdout);
        // muted is static and start never resets it, so chat left muted would silence later tests.
        muteChat.muted = false;
    }

    /** Plays the console lines and gives back what they printed. */
    private String run(String... lines) throws Exception {
        // Drops earlier output, such as the Enabled line from start or join lines, so only these
        // lines count.
        printed.reset();
        for (String line : lines) {
            StandInServer.run(line);
        }
        return printed.toString("UTF-8");
    }

    private String firstLine(String line) throws Exception {
        return run(line).split("\n")[0];
    }

    private static String blank(String name) {
        // What a player gets from 500 empty messages; blank("Bob") is 500 lines of "[Bob] ",
        // expected on join and on clear.
        return String.join("", Collections.nCopies(500, "[" + name + "] \n"));
    }

    private void restartWith(String yaml) throws Exception {
        Files.write(config, yaml.getBytes("UTF-8"));
        StandInServer.start(folder.getRoot().toPath());
    }

    @Test
    public void startWritesTheBundledConfigAndKeepsOneAlreadyThere() throws Exception {
        Path bundled = Paths.get(Main.class.getResource("/config.yml").toURI());
        assertEquals(Files.readAllLines(bundled), Files.readAllLines(config));
        // Only BroadcastPrefix is set; missing keys come from the bundled defaults, and the file
        // is kept, not overwritten.
        restartWith("BroadcastPrefix: '[News] '\n");
        run("join Ann chatmanager.broadcast");
        assertEquals("[console] [News] hi", firstLine("Ann /broadcast hi"));
    }

    @Test
    public void helpReloadAndWrongUse() throws Exception {
        run("join Ann chatmanager.broadcast");
        assertEquals("[Ann] §6§lMain Commands", run("Ann /chatmanager", "Ann /chatmanager help").split("\n")[9]);
        // Rewritten without a restart, so the reply proves reload reads the file again and turns &
        // into §.
        Files.write(config, "ReloadedMessage: '&aRead again'\n".getBytes("UTF-8"));
        assertEquals("[Ann] §aRead again\n", run("Ann /chatmanager reload"));
        assertEquals("[console] /chatmanager [help|reload]\n[Ann] /chatmanager [help|reload]\n"
                + "[Ann] §cCorrect Usage: /broadcast <message>\n", run("/chatmanager", "Ann /chatmanager x", "Ann /broadcast"));
    }

    @Test
    public void muteChatTogglesAndOnlyTheBypassIsHeard() throws Exception {
        run("join Admin chatmanager.mutechat", "join Vip chatmanager.bypass", "join Bob");
        String muted = PREFIX + "§cThe chat was muted by Admin.\n";
        // Console first, then players in join order; only players, not the console, get the sound.
        assertEquals("[console] " + muted + "[Admin] " + muted + "[Vip] " + muted + "[Bob] " + muted
                + "[Admin] sound NOTE_PLING\n[Vip] sound NOTE_PLING\n[Bob] sound NOTE_PLING\n", run("Admin /mutechat"));
        assertEquals("[Bob] " + PREFIX + "§cThe chat is muted.\n", run("Bob hello"));
        // Index 3 is Bob's copy after console, Admin and Vip, so Bob still hears the bypass
        // holder.
        assertEquals("[Bob] <Vip> hi", run("Vip hi").split("\n")[3]);
        assertEquals("[console] " + PREFIX + "§aThe chat was unmuted by Admin.", firstLine("Admin /mutechat"));
        assertEquals("[console] <Bob> hello", firstLine("Bob hello"));
    }

    @Test
    public void clearChatSendsBlankLinesThenTheNotice() throws Exception {
        run("join Admin chatmanager.clearchat", "join Bob");
        assertEquals(blank("Admin") + blank("Bob") + "[Admin] " + PREFIX + "§7The chat was cleared by Admin.",
                run("Admin /clearchat").split("\n\\[Admin] sound")[0]);
    }

    @Test
    public void broadcastJoinsTheWordsAfterThePrefix() throws Exception {
        run("join Ann chatmanager.broadcast");
        assertEquals("[console] §8[§cBroadcast§8] §fHello §aall\n[Ann] §8[§cBroadcast§8] §fHello §aall\n"
                + "[Ann] sound ORB_PICKUP\n", run("Ann /broadcast Hello &aall"));
    }

    @Test
    public void joinAndQuitAreSilent() throws Exception {
        assertEquals(blank("Ann") + blank("Bob"), run("join Ann", "join Bob"));
        assertEquals("", run("quit Bob"));
    }

    @Test
    public void withoutPermissionNoPermissionAndTheUsageCome() throws Exception {
        String denied = "§cYou do not have permission to do that.\n";
        run("join Bob");
        // Each denial is followed by the usage line, so onCommand returns false after refusing.
        assertEquals("[Bob] " + denied + "[Bob] /mutechat\n[Bob] " + PREFIX + denied + "[Bob] /clearchat\n[Bob] " + denied
                + "[Bob] /broadcast\n",
                run("Bob /mutechat", "Bob /clearchat", "Bob /broadcast hi"));
    }

    @Test
    public void bowHealthTellsTheArcherWhatIsLeftUnlessKilledOrDisabled() throws Exception {
        run("join Ann", "join Bob");
        // Handlers run before health drops, so Bob still has 20 and 20 - 5 = 15 is shown.
        assertEquals("[Ann] §eBob §7is on §c15 ❤\n", run("shoot Ann Bob 5"));
        // Bob now has 15, and 15 damage leaves 0, a kill, so no message.
        assertEquals("", run("shoot Ann Bob 15"));
        restartWith("BowHealth:\n  Enable: false\n");
        run("join Ann", "join Bob");
        assertEquals("", run("shoot Ann Bob 5"));
    }
}
