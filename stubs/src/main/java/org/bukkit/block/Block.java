// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean isLiquid() {
		return type == Material.WATER;
	}
}
