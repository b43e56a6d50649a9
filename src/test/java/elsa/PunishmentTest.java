/*
 * Checks how the punishment value in config.yml changes what happens when a check fires. Kick and
 * ban remove the player with a broadcast instead of a report, and ban also records itself in
 * players.yml. None or an empty value reports, beta mode reports without punishing, and an unknown
 * value does nothing.
 */
package elsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elsa.commands.elsa_command;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class PunishmentTest extends ServerTest {

	@Test
	void kickKicksAndBroadcastsWithoutAReport() throws IOException {
		// The server is already running when config.yml is rewritten, and the new value still
		// applies.
		punishment("kick");
		run("join Alice op", "as Alice elsa notify", "join Bob", "move Bob 0.5 64 0.78735");
		expect("[kick Bob] ELSA AntiCheat\n\nYou was detected for Speed");
		expect("[broadcast] Elsa >> Bob Was Kicked for using a Speed");
		never("Bob was detected");
	}

	@Test
	void banKicksWritesPlayersYmlAndBroadcasts() throws IOException {
		punishment("ban");
		run("join Alice", "join Bob", "move Bob 0.5 64 5.5");
		repeat(6, "hit Bob Alice");
		expect("[kick Bob] ELSA AntiCheat\n\nYou was detected for KillAura");
		expect("[broadcast] Elsa >> Bob Was Banned for using a KillAura");
		// Reading players.yml from disk shows that the ban was saved, not only held in memory.
		FileConfiguration players = YamlConfiguration.loadConfiguration(new File(dir, "plugins/ELSA/players.yml"));
		String uuid = players.getString("Name_Banned.Bob");
		assertEquals("Bob", players.getString("UUID_Banned." + uuid + ".name"));
		assertTrue(players.getBoolean("UUID_Banned." + uuid + ".banned"));
		assertEquals("killaura/Reach", players.getString("UUID_Banned." + uuid + ".reason"));
	}

	@Test
	void noneAndEmptyReportToPermittedSubscribersAndTheConsole() throws IOException {
		run("block 0 62 1 STONE", "join Alice op", "as Alice elsa notify", "join Dave", "join Bob");
		// Dave joins the list without the permission check and, not being op, receives no report.
		elsa_command.notify.add(server.getPlayer("Dave"));
		run("move Bob 0.5 64 1.5");
		expect("[to Alice] Elsa >> Bob was detected for Flight (1)");
		expect("[console] Elsa >> Bob was detected for Flight (1)");
		// '' is the YAML empty string.
		punishment("''");
		run("hit Alice Bob", "move Bob 0.5 64 0.5");
		expect("[to Alice] Elsa >> Bob was detected for KB (1)");
		expect("[console] Elsa >> Bob was detected for KB (1)");
		never("[to Dave]");
	}

	@Test
	void betaReportsToTheNotifyListWithoutPunishing() throws IOException {
		ELSA.betaversion = true;
		punishment("kick");
		run("join Dave", "join Bob");
		// In beta mode even Dave, who is not op, gets the report.
		elsa_command.notify.add(server.getPlayer("Dave"));
		run("move Bob 0.5 64 0.78735");
		expect("[to Dave] Elsa >> Bob was detected for Speed (1)");
		expect("[console] Elsa >> Bob was detected for Speed (1)");
		never("[kick");
	}

	@Test
	void anUnknownPunishmentDoesNothing() throws IOException {
		punishment("warn");
		run("join Alice op", "as Alice elsa notify", "join Bob", "move Bob 0.5 64 0.78735");
		never("Bob was detected");
		never("[kick");
	}
}
