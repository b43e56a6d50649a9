/*
 * Registers under the AutoClicker check type with a static per-player count map; its interact
 * handler only sends the player the message "ran" on each interact event.
 */
package elsa.checks.combat;

import elsa.utils.Check;
import elsa.utils.CheckType;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class AutoClicker extends Check implements Listener {

	public AutoClicker() {
		super("AutoClicker", CheckType.AutoClicker);
		
	}
	
	public static HashMap<Player, Integer> cps = new HashMap<>();
	
	@EventHandler
	public void onclick(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		p.sendMessage("ran");
	}

}
