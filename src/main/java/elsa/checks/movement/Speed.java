/*
 * Judges each move by its three-dimensional length, for players who cannot fly and are not
 * descending. It flags moves in narrow ranges, at exact values, or above 0.76 under a solid block
 * with no Speed effect. Each flag raises the player's count in flagged, flags with it and
 * teleports the player back to the move's start. The order of the returns decides which tests a
 * move reaches.
 */
package elsa.checks.movement;

import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class Speed extends Check implements Listener {
	
	public Speed() {
		super("Speed", CheckType.Speed);
		
	}
	
	private static HashMap<Player, Integer> flagged = new HashMap<>();
	
	@EventHandler
	public void onmove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		Location from = event.getFrom();
		Location to = event.getTo();
		double speed = to.toVector().distance(from.toVector());
		
		
		if (p.getAllowFlight()) return;
		
		if (from.getY() > to.getY()) return;
		
		
		// Moves strictly between 0.56 and 0.58 skip every test below.
		if (speed > 0.56 && speed < 0.58) return;
		
		if (speed < 0.2874 && speed > 0.2873 || speed < 0.513105 && speed > 0.513104) {
		if (flagged.containsKey(p)) {
			flagged.put(p, flagged.get(p) + 1);
			flag(p, CheckType.Speed, flagged.get(p));
			p.teleport(from);
		} else {
			flagged.put(p, 1);
			flag(p, CheckType.Speed, flagged.get(p));
			p.teleport(from);
		}
		}
		
		// These are exact double comparisons. 0.5131046514322004 also lies in the second range
		// above, so such a move flags twice and the count rises by 2.
		if (speed == 0.6027448722893388 || speed == 0.28729999999999983 || speed == 0.5131046514322004 || speed == 0.4033518888749185) {
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Speed, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Speed, flagged.get(p));
				p.teleport(from);
			}
		}
		
		// From here on, only moves outside (0.27, 0.29) and (0.5, 0.56) reach the last two tests.
		if (speed < 0.56 && speed > 0.5) return;
		if (speed < 0.29 && speed > 0.27) return;
		
		if (speed < 0.6306 && speed > 0.6305) {
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Speed, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Speed, flagged.get(p));
				p.teleport(from);
			}
			
		}
		
		
		if (p.getLocation().add(0, 2, 0).getBlock().getType().isSolid() && speed > 0.76) {
			if (!p.hasPotionEffect(PotionEffectType.SPEED)) {
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Speed, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Speed, flagged.get(p));
				p.teleport(from);
			}
			}
		}
	}
	
	
	
	

}
