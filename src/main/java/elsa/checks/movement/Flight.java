/*
 * Checks moves of players who cannot fly, are not in creative or spectator mode, have ping at most
 * 150 and are not rising. The player must stand where the block one below is air and the one two
 * below is solid. The move's length is then tested against fixed bands. Each match raises the
 * player's count in flagged, flags with that count and teleports the player back to the move's
 * start, and the count only grows in this class.
 */
package elsa.checks.movement;

import elsa.ELSA;
import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Flight extends Check implements Listener {

	public Flight() {
		super("Flight", CheckType.Flight);
	}
	private static HashMap<Player, Integer> flagged = new HashMap<>();
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		// Straight-line length of the move in three dimensions, so vertical motion adds to it.
		double d = event.getTo().toVector().distance(event.getFrom().toVector());
		
		
		Location from = event.getFrom();
		
		if (p.getAllowFlight()) return;
		if (p.getGameMode() == GameMode.CREATIVE || p.getGameMode() == GameMode.SPECTATOR) return;
		if (!(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.AIR)) return;
		if (!(ELSA.getPing(p) <= 150)) return;
		if (!p.getLocation().subtract(0, 2, 0).getBlock().getType().isSolid()) return;
		// Moves in (0.24, 0.248), or in (0.527, 0.539) except exactly 0.53, return here before any
		// band below is tested.
		if (d > 0.24 && d < 0.248) return;
		if (d > 0.527 && d < 0.53 || d > 0.53 && d < 0.539) return;
		// Only level or falling moves go on; any rise in height returns here.
		if (!(from.getY() >= event.getTo().getY())) return;
		
		// Every band repeats the same step: raise the player's count, flag with the new count, and
		// send the player back to the move's start. Over 0.9 only a level move counts, as a fall
		// near the ground is that fast too.
		if (d > 0.9 && from.getY() == event.getTo().getY()) {
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			}
		}
		
		if (d > 0.248 && d < 0.25) {
			
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			}
			
		} 
		
		// Because of the early returns above, the second range only catches moves from 0.539 up to
		// 0.54. A move of exactly 0.53 passes the early return yet fits neither strict range.
		if (d > 0.57 && d < 0.58 || d > 0.53 && d < 0.54) {
			
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			}
			
		} 
		
		// None of the bands overlap, so a single move flags at most once in this method.
		if (d > 0.2873 && d < 0.2874 || d > 0.2815540054 && d < 0.2815540055) {
			
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			}
			
		}
		
		
		if (d > 0.3069 && d < 0.307) {
			if (flagged.containsKey(p)) {
				flagged.put(p, flagged.get(p) + 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			} else {
				flagged.put(p, 1);
				flag(p, CheckType.Flight, flagged.get(p));
				p.teleport(from);
			}
		}
		
		
	}
	
}
