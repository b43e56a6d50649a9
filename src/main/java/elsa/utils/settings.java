package elsa.utils;

import elsa.ELSA;

/**
 * Values are read from the plugin config once, when an instance is created.
 */
public class settings {

	private static ELSA cm = ELSA.getPlugin(ELSA.class);

	public int MAX_CPS = cm.getConfig().getInt("MAX_CPS");
	public String punishment = cm.getConfig().getString("punishment");

	
}
