// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package net.minecraft.server.v1_12_R1;

/** The server-side player: only its ping, in milliseconds. */
public class EntityPlayer {
	/**
	 * Changes only through the ping console line, while the real server updates it from keep-alive
	 * replies.
	 */
	public int ping;
}
