// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: loads the plug-in named by plugin.yml, holds the players and blocks, and turns
 * console lines (join, quit, move, click, hit, block, ping, fly, tick, as, or a command) into events.
 * Every line sent to the console or a player is kept in log, without colour codes.
 */
public class Server {
	public final List<String> log = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private final PrintStream echo;
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, Material> blocks = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();

	/** Loads the plug-in with its data folder in folder/plugins/NAME; echo, if not null, prints the log. */
	@SuppressWarnings("unchecked")
	public Server(File folder, PrintStream echo) throws Exception {
		this.echo = echo;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}

	public void print(String line) {
		line = line.replaceAll("\u00a7[0-9a-fk-or]", "");
		log.add(line);
		if (echo != null) {
			echo.println(line);
		}
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/**
	 * An unknown name throws IllegalArgumentException, which run turns into a cannot read line,
	 * whereas Bukkit's getPlayer returns null.
	 */
	public CraftPlayer getPlayer(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return players.get(name);
	}

	public Block getBlockAt(int x, int y, int z) {
		Material type = blocks.get(x + " " + y + " " + z);
		return new Block(type == null ? Material.AIR : type);
	}

	public void quit(CraftPlayer player) {
		if (players.remove(player.getName()) != null) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
		}
	}

	/** One console line; a line that cannot be read is answered with one line saying so. */
	public void run(String line) {
		String[] a = line.trim().split(" +");
		try {
			if (a[0].equals("join")) {
				CraftPlayer player = new CraftPlayer(this, a[1], a.length > 2 && a[2].equals("op"));
				// A second join under the same name replaces the first player object with no quit
				// event, while the real server disconnects the earlier session.
				players.put(a[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (a[0].equals("quit")) {
				quit(getPlayer(a[1]));
			} else if (a[0].equals("move")) {
				CraftPlayer player = getPlayer(a[1]);
				Location to = new Location(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				Location from = player.getLocation();
				player.location = to.clone();
				// The player already stands at the new spot while listeners run, and nothing reads
				// the event afterwards. Bukkit, by contrast, sends a player back when a
				// PlayerMoveEvent is cancelled.
				pluginManager.callEvent(new PlayerMoveEvent(player, from, to));
			} else if (a[0].equals("click")) {
				pluginManager.callEvent(new PlayerInteractEvent(getPlayer(a[1]), Action.LEFT_CLICK_AIR));
			} else if (a[0].equals("hit")) {
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(getPlayer(a[1]), getPlayer(a[2]));
				pluginManager.callEvent(hit);
				// No damage is applied here, and a hit only leaves [cancelled] in the log when a
				// listener cancelled it. Bukkit would otherwise damage the target.
				if (hit.isCancelled()) {
					print("[cancelled]");
				}
			} else if (a[0].equals("block")) {
				blocks.put(Integer.parseInt(a[1]) + " " + Integer.parseInt(a[2]) + " " + Integer.parseInt(a[3]), Material.valueOf(a[4]));
			} else if (a[0].equals("ping")) {
				getPlayer(a[1]).getHandle().ping = Integer.parseInt(a[2]);
			} else if (a[0].equals("fly")) {
				getPlayer(a[1]).allowFlight = true;
			} else if (a[0].equals("tick")) {
				for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
					scheduler.tick();
				}
			} else if (a[0].equals("as")) {
				command(getPlayer(a[1]), Arrays.copyOfRange(a, 2, a.length));
			} else {
				command(console, a);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			print("cannot read \"" + line + "\": " + e.getMessage());
		}
	}

	private void command(CommandSender sender, String[] words) {
		if (!commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// The executor's result is dropped, whereas Bukkit shows the command's usage text when
			// it is false.
			commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Loads the plug-in in the working folder, then runs standard input line by line. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.run(line);
			}
		}
	}
}
