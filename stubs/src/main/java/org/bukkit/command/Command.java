// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.command;

/** A command named in plugin.yml. */
public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// With no executor set this throws NullPointerException, while Bukkit's PluginCommand
		// falls back to its plugin's onCommand.
		return executor.onCommand(sender, this, label, args);
	}
}
