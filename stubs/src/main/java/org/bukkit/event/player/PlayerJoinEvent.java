// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No join message, unlike Bukkit.
 */
public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
