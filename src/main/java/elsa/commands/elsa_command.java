/*
 * Handles /elsa in two branches. Notify toggles the sender in the static notify list that other
 * code reads when reporting. Unban finds the UUID stored under Name_Banned.<name> in players.yml,
 * clears its banned flag, drops the name entry and saves. Anything else, including unban without a
 * name, gets the usage line.
 */
package elsa.commands;

import elsa.utils.ConfigManager;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /elsa notify toggles the sender's alert subscription. /elsa unban <name> lifts a ban that
 * Check.flag wrote to players.yml.
 */
public class elsa_command implements CommandExecutor {

	public static ArrayList<Player> notify = new ArrayList<>();
	
	private String prefix = "&4&lElsa &r&7>> ";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length > 0 && args[0].equalsIgnoreCase("notify")) {
			// The console is refused because the list holds only Players.
			if (!(sender instanceof Player) || !sender.hasPermission("elsa.notify")) {
				send(sender, "&cYou can't use notify");
			} else if (notify.contains(sender)) {
				notify.remove(sender);
				send(sender, "&7Notify &cdisabled");
			} else {
				notify.add((Player) sender);
				send(sender, "&7Notify &aenabled");
			}
		} else if (args.length > 1 && args[0].equalsIgnoreCase("unban")) {
			String uuid = ConfigManager.getInstance().getPlayerFile().getString("Name_Banned." + args[1]);
			if (!sender.hasPermission("elsa.unban")) {
				send(sender, "&cYou can't use unban");
			} else if (uuid == null) {
				send(sender, "&c" + args[1] + " &7is not banned");
			} else {
				// Only the flag changes and the name and reason under the UUID stay, which is
				// enough for JoinAndLeaveEvent, since it checks the flag alone.
				ConfigManager.getInstance().getPlayerFile().set("UUID_Banned." + uuid + ".banned", false);
				// Setting null removes the key, so a repeated unban finds no UUID and answers that
				// the name is not banned.
				ConfigManager.getInstance().getPlayerFile().set("Name_Banned." + args[1], null);
				ConfigManager.getInstance().saveConfigs();
				send(sender, "&c" + args[1] + " &7was unbanned");
			}
		} else {
			send(sender, "&7Usage: /elsa notify | /elsa unban <name>");
		}
		return true;
	}
	
	private void send(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
	}
}
