// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

/** An online player of the stand-in server. Its UUID comes from its name. */
public class CraftPlayer implements Player {
	private final Server server;
	private final String name;
	private final boolean op;
	private final EntityPlayer handle = new EntityPlayer();
	public Location location = new Location(0.5, 64, 0.5);
	public boolean allowFlight;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);

	public CraftPlayer(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		server.print("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Every permission follows op here, while Bukkit checks each permission's default and any
		// granted attachments.
		return op;
	}

	public void kickPlayer(String message) {
		server.print("[kick " + name + "] " + message);
		// Only PlayerQuitEvent follows, through Server.quit, whereas Bukkit fires PlayerKickEvent
		// first.
		server.quit(this);
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location to) {
		location = to.clone();
		server.print("[teleport " + name + "] " + location);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}
}
