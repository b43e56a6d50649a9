// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Only left clicks; Bukkit's Action also has right clicks and PHYSICAL.
	 */
	LEFT_CLICK_AIR, LEFT_CLICK_BLOCK
}
