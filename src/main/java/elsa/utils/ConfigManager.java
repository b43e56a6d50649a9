/*
 * One shared instance whose setup must run before getPlayerFile or saveConfigs, since both use the
 * fields that setup fills. Changes made through getPlayerFile stay in memory until saveConfigs
 * writes the whole file back. A failed write is only passed to ELSA.consolelog.
 */
package elsa.utils;

import elsa.ELSA;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Sets up config.yml and holds players.yml, where Check.flag writes bans and elsa_command lifts them.
 */
public class ConfigManager {

	private static ConfigManager instance = new ConfigManager();
	
	public static ConfigManager getInstance() {
		return instance;
	}
	
	private File playerfile;
	private FileConfiguration players;
	
	public void setup(ELSA plugin) {
		plugin.saveDefaultConfig();
		playerfile = new File(plugin.getDataFolder(), "players.yml");
		players = YamlConfiguration.loadConfiguration(playerfile);
	}
	
	public FileConfiguration getPlayerFile() {
		return players;
	}
	
	public void saveConfigs() {
		try {
			players.save(playerfile);
		} catch (IOException e) {
			ELSA.consolelog("Could not save players.yml: " + e.getMessage());
		}
	}
}
