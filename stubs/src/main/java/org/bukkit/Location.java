// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY() {
		return y;
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	/** The server's block at this spot (AIR where none was set). */
	public Block getBlock() {
		return Bukkit.getServer().getBlockAt((int) Math.floor(x), getBlockY(), (int) Math.floor(z));
	}

	public Location clone() {
		return new Location(x, y, z);
	}

	@Override
	public String toString() {
		// Gives only x y z separated by spaces, unlike Bukkit's Location, whose text also names
		// the world, yaw and pitch.
		return x + " " + y + " " + z;
	}
}
