/*
 * Starts the anticheat: on enable it binds the elsa command, registers the combat and movement
 * check listeners and the join/leave listener, starts a repeating click-rate task, then sets up
 * configuration and prints a banner. The repeating task reads the per-player click counts held in
 * CPSCheck's static map and removes each entry it broadcasts. Static helpers let other classes log
 * to the console and read a player's ping.
 */
package elsa;

import elsa.checks.combat.AnitKB;
import elsa.checks.combat.CPSCheck;
import elsa.checks.combat.Killarua;
import elsa.checks.movement.Flight;
import elsa.checks.movement.Speed;
import elsa.checks.movement.WaterWalk;
import elsa.commands.elsa_command;
import elsa.events.JoinAndLeaveEvent;
import elsa.utils.ConfigManager;
import elsa.utils.settings;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ELSA extends JavaPlugin implements Listener {
	
	public static boolean betaversion = false;
	
	public boolean getbeta() {
		return betaversion;
	}
	
	settings settings;
	static ELSA main;
	public void onEnable() {
		
		getCommand("elsa").setExecutor(new elsa_command());
		
		Bukkit.getPluginManager().registerEvents(new Speed(), this);
		Bukkit.getPluginManager().registerEvents(new WaterWalk(), this);
		Bukkit.getPluginManager().registerEvents(new AnitKB(), this);
		Bukkit.getPluginManager().registerEvents(new Killarua(), this);
		Bukkit.getPluginManager().registerEvents(new CPSCheck(), this);
		Bukkit.getPluginManager().registerEvents(new Flight(), this);
		
		Bukkit.getPluginManager().registerEvents(new JoinAndLeaveEvent(), this);
		
		runcpscheck();
		
		ConfigManager.getInstance().setup(this);
		consolelog("");
		consolelog("==============================");
		consolelog("");
		consolelog("Elsa AntiCheat Was Loaded!");
		consolelog("");
		consolelog("==============================");
		consolelog("");
		
		
	}
	
	public static void consolelog(String message) {
		Bukkit.getConsoleSender().sendMessage(message);
	}
	public void kick(Player p, String message) {
		p.kickPlayer(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	/**
	 * Casts to the CraftBukkit player and reads the ping field of its server handle, so a Player
	 * that is not a CraftPlayer throws ClassCastException. The movement checks skip players whose
	 * value here is above 150.
	 */
	public static int getPing(Player p) {
	    CraftPlayer cp = (CraftPlayer) p;
	    EntityPlayer ep = cp.getHandle();
	    return ep.ping;
	}
	//CPS
	
	private static String prefix = "&4&lElsa &r&7>> ";
	
	/**
	 * Broadcasts to everyone each online player whose recorded count is at least MAX_CPS while
	 * ping is at most 150, then drops that entry so the same count is not reported on the next
	 * run. Example: with MAX_CPS 15, a count of 18 at ping 80 is broadcast and removed, while the
	 * same count at ping 200 stays stored untouched.
	 */
	public void CheckCPS() {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			if (CPSCheck.cps.containsKey(player)) {
			if (CPSCheck.cps.get(player) >= this.getConfig().getInt("MAX_CPS")) {
			if (getPing(player) <= 150) {
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&c" + player.getName() + " &7Was detected for using a &cAutoClicker " + "  " + "&7CPS : &c" + CPSCheck.cps.get(player) + " &7Ping: &c" + getPing(player)));
			CPSCheck.cps.remove(player);
			}
			}
			}
			
			
		}
	}
	public void runcpscheck() {
		BukkitScheduler s = Bukkit.getScheduler();
		// Runs off the main thread with no initial delay and repeats every 20 ticks.
		s.runTaskTimerAsynchronously(this, new Runnable() {
			
			@Override
			public void run() {
				CheckCPS();
				
			}
		}, 0, 20);
	}
}
