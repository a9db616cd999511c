// Stand-in for the Bukkit 1.8 API.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        // Sends usage as written, with no <command> replacement or permission test as in Bukkit.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage);
        }
    }
}
