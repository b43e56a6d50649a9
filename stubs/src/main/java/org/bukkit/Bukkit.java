// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the running server. */
public class Bukkit {
	/**
	 * Each new Server overwrites this, whereas Bukkit.setServer refuses to replace a server that
	 * is already set.
	 */
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/** Reaches every online player and the console: printed once. */
	public static void broadcastMessage(String message) {
		server.print("[broadcast] " + message);
	}
}
