/*
 * Watches moves between 0.35 and 0.8 blocks long, at ping up to 150, while the block under the
 * player is liquid, ignoring players allowed to fly. It counts the moves that drop to a lower
 * block level, unless they start and end in liquid or go from liquid into air. A per-player
 * counter is set to 0 on the first counted move and flags on reaching 5, which is the sixth
 * counted move, then is cleared.
 */
package elsa.checks.movement;

import elsa.ELSA;
import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WaterWalk extends Check implements Listener {

	public WaterWalk() {
		super("WaterWalk", CheckType.WaterWalk);
	}
	
	public static HashMap<Player, Integer> checking = new HashMap<>();
	public static HashMap<Player, Integer> flagged = new HashMap<>();
	
	
	@EventHandler
	public void onmove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		
		Location to = event.getTo();
		Location from = event.getFrom();
		
		double v = from.toVector().distance(to.toVector());
		
		if (v < 0.35 || v > 0.8) return;
		if (!(ELSA.getPing(p) <= 150)) return;
		
		if (p.getLocation().subtract(0, 1, 0).getBlock().isLiquid()) {
			if (to.getBlock().isLiquid() && from.getBlock().isLiquid()) return;
			if (to.getBlockY() >= from.getBlockY()) return;
			if (to.getBlockY() + 1 == from.getBlockY() + 1) return;
			if (from.getBlock().isLiquid() && to.getBlock().getType() == Material.AIR) return;
			if (p.getAllowFlight()) return;
			if (!checking.containsKey(p)) {
				checking.put(p, 0);
			} else {
				
			checking.put(p, checking.get(p) + 1);
			if (checking.get(p) == 5) {
				if (flagged.containsKey(p)) {
					flagged.put(p, flagged.get(p) + 1);
					flag(p, CheckType.WaterWalk, flagged.get(p));
					// Repeat flags move the player one block down from the current position,
					// whereas the first flag sends them back to the move's start.
					p.teleport(p.getLocation().subtract(0, 1, 0));
				} else {
					flagged.put(p, 1);
					flag(p, CheckType.WaterWalk, flagged.get(p));
					p.teleport(from);
				}
				checking.remove(p);
			}
			
			}
		}
		
	}
	
}
