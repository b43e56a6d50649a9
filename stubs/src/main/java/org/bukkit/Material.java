// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit;

public enum Material {
	AIR, STONE, WATER;

	public boolean isSolid() {
		return this == STONE;
	}
}
