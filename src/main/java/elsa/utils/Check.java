/*
 * Abstract base for detection checks that turns a detection into either a report or a punishment.
 * Subclasses pass a name and CheckType to the constructor, then call flag with the offending
 * player, a CheckType and an integer that is only printed in parentheses. flag first reads the
 * plugin's beta switch. In beta it sends a colored message to staff in elsa_command.notify and to
 * the console. Otherwise it compares the punishment config string and kicks, records a ban in
 * ConfigManager's player file, or reports. Each handled CheckType has its own block, so
 * AutoClicker or other makes flag do nothing.
 */
package elsa.utils;

import elsa.ELSA;
import elsa.commands.elsa_command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Implements Listener so subclasses can be registered for Bukkit events; no handler methods are
 * declared at this level.
 */
public abstract class Check implements Listener {

	/**
	 * Raw chat prefix with '&' color codes; each message built here passes through
	 * translateAlternateColorCodes, which turns those codes into colors. Being public and mutable,
	 * a change affects every later message from this instance.
	 */
	public String prefix = "&4&lElsa &r&7>> ";
	/**
	 * Set once by the constructor; flag never reads it.
	 */
	protected String name;
	/**
	 * Type given at construction and returned by getType; flag decides by its own type argument
	 * instead of this field.
	 */
	protected CheckType type;
	/**
	 * Looked up when the Check is constructed and used by flag for the beta switch and the
	 * punishment setting.
	 */
	private ELSA plugin = ELSA.getPlugin(ELSA.class);
	settings settings;

	public Check(String name, CheckType type) {
		this.name = name;
		this.type = type;
	}

	public CheckType getType() {
		return type;
	}

	/**
	 * Tests the type argument against each block in turn, and at most one block matches. For
	 * example, in beta, flag(p, Flight, 4) skips the Speed block and sends "<prefix>" + p's name +
	 * " was detected for Flight (4)", with colors, to each listed staff member and the console. It
	 * then falls through the remaining blocks without a match.
	 */
	public void flag(Player player, CheckType type, int info) {
		// In beta mode detections are only reported; otherwise the configured punishment applies
		if(plugin.getbeta()==true) {
			

			// Beta reports only need membership in elsa_command.notify; the non-beta report
			// branches below also require the elsa.notify permission.
			if (type.equals(CheckType.Speed)) {
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (elsa_command.notify.contains(staff)) {
						staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cSpeed &7(" + info + ")"));
					}
				}
				// The console copy is sent even when no staff member is listed or online.
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&c" + player.getName() + " &7was detected for &cSpeed &7(" + info + ")"));
			}
			if (type.equals(CheckType.Flight)) {
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (elsa_command.notify.contains(staff)) {
						staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cFlight &7(" + info + ")"));
					}
				}
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&c" + player.getName() + " &7was detected for &cFlight &7(" + info + ")"));
			}
			if (type.equals(CheckType.Reach)) {
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (elsa_command.notify.contains(staff)) {
						staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cReach &7(" + info + ")"));
					}
				}
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&c" + player.getName() + " &7was detected for &cReach &7(" + info + ")"));
			}
		
			if (type.equals(CheckType.KB)) {
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (elsa_command.notify.contains(staff)) {
						staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cKB &7(" + info + ")"));
					}
				}
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&c" + player.getName() + " &7was detected for &cKB &7(" + info + ")"));
			}
			if (type.equals(CheckType.WaterWalk)) {
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (elsa_command.notify.contains(staff)) {
						staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cWaterWalk &7(" + info + ")"));
					}
				}
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&c" + player.getName() + " &7was detected for &cWaterWalk &7(" + info + ")"));
			}
			
			if (type.equals(CheckType.KillAura)) {
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (elsa_command.notify.contains(staff)) {
						staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cKillAura &7(" + info + ")"));
					}
				}
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
						prefix + "&c" + player.getName() + " &7was detected for &cKillAura &7(" + info + ")"));
					// Leaves flag early after the KillAura report; as the last beta block this
					// changes nothing for other types.
					return;
				}
			}else {
		
		

			// The punishment string is fetched again for every comparison. A value other than
			// kick, ban, none or empty matches no branch, so the detection is neither punished nor
			// reported.
			if (type.equals(CheckType.Speed)) {
				if (plugin.getConfig().getString("punishment").equals("kick")) {
					// The two newlines in the reason put a blank line between the header and the
					// detection text on the disconnect screen.
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for Speed"));
					// The broadcast goes to all players, not just staff, and follows the kick, so
					// the kicked player does not receive it.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lKicked &r&7for using a &cSpeed"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("ban")) {
					// A ban kicks first and then writes the record, so the player is removed even
					// before the record is saved.
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for Speed"));

					// Stores the UUID string under the player's name, making the ban findable by
					// name as well as by UUID.
					ConfigManager.getInstance().getPlayerFile().set("Name_Banned." + player.getName(),
							player.getUniqueId().toString());

					// The per-UUID record gets three keys; for a UUID u they are
					// UUID_Banned.u.name, UUID_Banned.u.banned and UUID_Banned.u.reason.
					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".name", player.getName());

					ConfigManager.getInstance().getPlayerFile()
							.set("UUID_Banned." + player.getUniqueId().toString() + ".banned", true);

					// The reason stored is the detection label, here Speed.
					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".reason", "Speed");

					// One save after all four set calls covers the whole ban record.
					ConfigManager.getInstance().saveConfigs();

					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lBanned &r&7for using a &cSpeed"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("none")
						|| plugin.getConfig().getString("punishment").equalsIgnoreCase("")) {
					// In the report case the player stays online; each staff member must hold
					// elsa.notify and also be in elsa_command.notify to get the message.
					for (Player staff : Bukkit.getOnlinePlayers()) {
						if (staff.hasPermission("elsa.notify")) {
							if (elsa_command.notify.contains(staff)) {
								staff.sendMessage(ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cSpeed &7(" + info + ")"));
							}
						}
					}
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7was detected for &cSpeed &7(" + info + ")"));
				}
			}

			// Same kick, ban and report sequence as Speed, with Flight as the label and stored
			// reason.
			if (type.equals(CheckType.Flight)) {
				if (plugin.getConfig().getString("punishment").equals("kick")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for Flight"));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lKicked &r&7for using a &cFlight"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("ban")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for Flight"));

					ConfigManager.getInstance().getPlayerFile().set("Name_Banned." + player.getName(),
							player.getUniqueId().toString());

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".name", player.getName());

					ConfigManager.getInstance().getPlayerFile()
							.set("UUID_Banned." + player.getUniqueId().toString() + ".banned", true);

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".reason", "Flight");

					ConfigManager.getInstance().saveConfigs();

					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lBanned &r&7for using a &cFlight"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("none")
						|| plugin.getConfig().getString("punishment").equals("")) {
					for (Player staff : Bukkit.getOnlinePlayers()) {
						if (staff.hasPermission("elsa.notify")) {
							if (elsa_command.notify.contains(staff)) {
								staff.sendMessage(ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cFlight &7(" + info + ")"));
							}
						}
					}
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7was detected for &cFlight &7(" + info + ")"));
				}
			}

			// Same sequence again, with WaterWalk as the label and ban reason.
			if (type.equals(CheckType.WaterWalk)) {
				if (plugin.getConfig().getString("punishment").equals("kick")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for WaterWalk"));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lKicked &r&7for using a &cWaterWalk"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("ban")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for WaterWalk"));

					ConfigManager.getInstance().getPlayerFile().set("Name_Banned." + player.getName(),
							player.getUniqueId().toString());

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".name", player.getName());

					ConfigManager.getInstance().getPlayerFile()
							.set("UUID_Banned." + player.getUniqueId().toString() + ".banned", true);

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".reason", "WaterWalk");

					ConfigManager.getInstance().saveConfigs();

					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lBanned &r&7for using a &cWaterWalk"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("none")
						|| plugin.getConfig().getString("punishment").equals("")) {
					for (Player staff : Bukkit.getOnlinePlayers()) {
						if (staff.hasPermission("elsa.notify")) {
							if (elsa_command.notify.contains(staff)) {
								staff.sendMessage(ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cWaterWalk &7(" + info + ")"));
							}
						}
					}
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7was detected for &cWaterWalk &7(" + info + ")"));
				}
			}

			// Same sequence again with the KillAura label, which Reach shares.
			if (type.equals(CheckType.KillAura) || type.equals(CheckType.Reach)) {
				if (plugin.getConfig().getString("punishment").equals("kick")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for KillAura"));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lKicked &r&7for using a &cKillAura"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("ban")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for KillAura"));

					ConfigManager.getInstance().getPlayerFile().set("Name_Banned." + player.getName(),
							player.getUniqueId().toString());

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".name", player.getName());

					ConfigManager.getInstance().getPlayerFile()
							.set("UUID_Banned." + player.getUniqueId().toString() + ".banned", true);

					// Both KillAura and Reach store this one combined reason, so the record does
					// not show which of the two fired.
					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".reason", "killaura/Reach");

					ConfigManager.getInstance().saveConfigs();

					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lBanned &r&7for using a &cKillAura"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("none")
						|| plugin.getConfig().getString("punishment").equalsIgnoreCase("")) {
					for (Player staff : Bukkit.getOnlinePlayers()) {
						if (staff.hasPermission("elsa.notify")) {
							if (elsa_command.notify.contains(staff)) {
								staff.sendMessage(ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cKillAura &7(" + info + ")"));
							}
						}
					}
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7was detected for &cKillAura &7(" + info + ")"));
				}
			}

			// Last block of the non-beta path, using KB as the label and ban reason.
			if (type.equals(CheckType.KB)) {
				if (plugin.getConfig().getString("punishment").equals("kick")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for KB"));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lKicked &r&7for using a &cKB"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("ban")) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							"&cELSA AntiCheat\n\n&7You was detected for KB"));

					ConfigManager.getInstance().getPlayerFile().set("Name_Banned." + player.getName(),
							player.getUniqueId().toString());

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".name", player.getName());

					ConfigManager.getInstance().getPlayerFile()
							.set("UUID_Banned." + player.getUniqueId().toString() + ".banned", true);

					ConfigManager.getInstance().getPlayerFile().set(
							"UUID_Banned." + player.getUniqueId().toString() + ".reason", "KB");

					ConfigManager.getInstance().saveConfigs();

					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7Was &c&lBanned &r&7for using a &cKB"));
					return;
				} else if (plugin.getConfig().getString("punishment").equals("none")
						|| plugin.getConfig().getString("punishment").equalsIgnoreCase("")) {
					for (Player staff : Bukkit.getOnlinePlayers()) {
						if (staff.hasPermission("elsa.notify")) {
							if (elsa_command.notify.contains(staff)) {
								staff.sendMessage(ChatColor.translateAlternateColorCodes('&',
										prefix + "&c" + player.getName() + " &7was detected for &cKB &7(" + info + ")"));
							}
						}
					}
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
							prefix + "&c" + player.getName() + " &7was detected for &cKB &7(" + info + ")"));
					// This return ends the method at the same point falling through would, since
					// no block follows.
					return;
				}
			}
		}
	}
}
