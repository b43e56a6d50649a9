/*
 * On join, reads UUID_Banned.<uuid>.banned from players.yml and, when it is true, kicks through
 * the plugin's kick method, quoting the stored reason. On quit, removes the player from
 * elsa_command.notify so the static list holds no departed players.
 */
package elsa.events;

import elsa.ELSA;
import elsa.commands.elsa_command;
import elsa.utils.ConfigManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Kicks a banned player on join and drops a leaving player from the notify list.
 */
public class JoinAndLeaveEvent implements Listener {

	@EventHandler
	public void onjoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		String path = "UUID_Banned." + p.getUniqueId().toString();
		// A player with no entry reads false and joins normally.
		if (ConfigManager.getInstance().getPlayerFile().getBoolean(path + ".banned")) {
			ELSA.getPlugin(ELSA.class).kick(p, "&cELSA AntiCheat\n\n&7You are banned for "
					+ ConfigManager.getInstance().getPlayerFile().getString(path + ".reason"));
		}
	}
	
	@EventHandler
	public void onleave(PlayerQuitEvent event) {
		elsa_command.notify.remove(event.getPlayer());
	}
}
