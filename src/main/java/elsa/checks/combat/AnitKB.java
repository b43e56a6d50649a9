/*
 * Flags players who stand still after being hit. A damage event on a player stores where they
 * stood, and the player's next move compares its destination with that spot. A distance of exactly
 * zero raises the player's count in flagged and calls flag with it.
 */
package elsa.checks.combat;

import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class AnitKB extends Check implements Listener {

	public AnitKB() {
		super("KB", CheckType.KB);

	}

	public static HashMap<Player, Location> hitLocation = new HashMap<>();
	public static HashMap<Player, Integer> flagged = new HashMap<>();
	
	
	@EventHandler
	public void onhit(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Player) {
			Player p = (Player) event.getEntity();
			// A second hit before any move clears the stored spot rather than refreshing it, so
			// the move that follows is not judged.
			if (hitLocation.containsKey(p)) {
				hitLocation.remove(p);
			} else {
				hitLocation.put(p, p.getLocation());
			}
		}
	}
	
	@EventHandler
	public void onmove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		Location loc = event.getTo();
		if (hitLocation.containsKey(p)) {
		double d = loc.toVector().distance(hitLocation.get(p).toVector());
		if (d == 0) {
			if (flagged.containsKey(p)) {
				hitLocation.remove(p);
				flag(p, CheckType.KB, flagged.get(p) + 1);
				flagged.put(p, flagged.get(p) + 1);
			} else {
				hitLocation.remove(p);
				flagged.put(p, 1);
				flag(p, CheckType.KB, 1);
			}
		}
		// Removes the spot after every judged move, so only the first move after a hit counts.
		hitLocation.remove(p);
	}
	}
}
