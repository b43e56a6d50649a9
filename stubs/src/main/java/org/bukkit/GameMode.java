// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit's GameMode also has ADVENTURE.
	 */
	SURVIVAL, CREATIVE, SPECTATOR
}
