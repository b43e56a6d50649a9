/*
 * Copies MAX_CPS and punishment from the plugin config into fields once, when each instance is
 * created.
 */
package elsa.utils;

import elsa.ELSA;

public class settings {

	private static ELSA plugin = ELSA.getPlugin(ELSA.class);

	public int MAX_CPS = plugin.getConfig().getInt("MAX_CPS");
	public String punishment = plugin.getConfig().getString("punishment");

	
}
