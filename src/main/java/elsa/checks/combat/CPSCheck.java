/*
 * Keeps a running left-click tally per player in the public static cps map, which other code
 * reads. Only LEFT_CLICK_AIR and LEFT_CLICK_BLOCK count, and any other interaction returns at
 * once.
 */
package elsa.checks.combat;

import elsa.ELSA;
import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Counts left clicks for ELSA.CheckCPS. The click that creates a player's entry removes it 20 ticks
 * later, so an entry holds about one second of clicks.
 */
public class CPSCheck extends Check implements Listener {

	public CPSCheck() {
		super("AutoClicker", CheckType.AutoClicker);
	}
	
	public static HashMap<Player, Integer> cps = new HashMap<>();
	
	@EventHandler
	public void onclick(PlayerInteractEvent event) {
		if (event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() != Action.LEFT_CLICK_BLOCK) return;
		final Player p = event.getPlayer();
		if (cps.containsKey(p)) {
			cps.put(p, cps.get(p) + 1);
		} else {
			cps.put(p, 1);
			// Only the first click of a window schedules the removal, so later clicks never extend
			// it: 19 clicks still read 19 after 19 ticks, and the entry is gone on the 20th.
			Bukkit.getScheduler().runTaskLater(ELSA.getPlugin(ELSA.class), new Runnable() {
				
				@Override
				public void run() {
					cps.remove(p);
				}
			}, 20);
		}
	}
}
