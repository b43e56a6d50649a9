// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public interface Player extends Entity, CommandSender {
	String getName();

	UUID getUniqueId();

	void kickPlayer(String message);

	void teleport(Location location);

	boolean getAllowFlight();

	GameMode getGameMode();

	boolean hasPotionEffect(PotionEffectType type);
}
