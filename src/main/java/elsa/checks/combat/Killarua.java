/*
 * Cancels every hit a player lands from farther than a fixed distance, measured in three
 * dimensions between the attacker's and the target's positions, and flags once such far hits add
 * up.
 */
package elsa.checks.combat;

import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Killarua extends Check implements Listener {

	public Killarua() {
		super("KillAura", CheckType.KillAura);
	}

	private static HashMap<Player, Integer> flagged = new HashMap<>();
	private static HashMap<Player, Integer> farHits = new HashMap<>();
	
	@EventHandler
	public void onhit(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Player) {
			
			Player p = (Player) event.getDamager();
			
			double d = p.getLocation().toVector().distance(event.getEntity().getLocation().toVector());
			
			if (d > 3.511029696556505) {
				// The far-hit counter starts at 1 and climbs to 5, and the next far hit flags and
				// resets it to 0. The first flag therefore comes on the sixth far hit and each
				// later one on every sixth after that, while hits within range leave the counter
				// unchanged.
				if (farHits.containsKey(p)) {
					if (farHits.get(p) == 5) {
						farHits.put(p, 0);
						if (flagged.containsKey(p)) {
							flagged.put(p, flagged.get(p) + 1);
							flag(p, CheckType.KillAura, flagged.get(p));
							event.setCancelled(true);
						} else {
							flagged.put(p, 1);
							flag(p, CheckType.KillAura, flagged.get(p));
							event.setCancelled(true);
						}
						event.setCancelled(true);
					} else {
						farHits.put(p, farHits.get(p) + 1);
						event.setCancelled(true);
					}
				} else {
					farHits.put(p, 1);
					event.setCancelled(true);
				}
			}
			
		}
	}
}
