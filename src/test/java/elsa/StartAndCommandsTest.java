/*
 * Tests start-up, the notify and unban commands and the join and quit listeners through console
 * lines. It reads the Server log, and uses a second Server on the same folder to see what was
 * saved.
 */
package elsa;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import elsa.commands.elsa_command;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartAndCommandsTest extends ServerTest {
	static final String USAGE = "[console] Elsa >> Usage: /elsa notify | /elsa unban <name>";

	@Test
	void startPrintsTheBannerSavesConfigAndAnswersElsa() {
		expect("[console] Elsa AntiCheat Was Loaded!");
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(dir, "plugins/ELSA/config.yml"));
		assertEquals(20, config.getInt("MAX_CPS"));
		assertEquals("none", config.getString("punishment"));
		run("elsa");
		expect(USAGE);
	}

	@Test
	void notifyTogglesReportsForStaffOnly() {
		// Alice is op and subscribes. Bob is not op and the console is not a Player, so both are
		// refused.
		run("join Alice op", "join Bob", "as Alice elsa notify", "as Bob elsa notify", "elsa notify",
				"move Bob 0.5 64 0.78735");
		expect("[to Alice] Elsa >> Notify enabled");
		expect("[to Alice] Elsa >> Bob was detected for Speed (1)");
		expect("[to Bob] Elsa >> You can't use notify");
		expect("[console] Elsa >> You can't use notify");
		run("as Alice elsa notify", "move Bob 0.5 64 0.78735");
		expect("[to Alice] Elsa >> Notify disabled");
		// Once Alice unsubscribes, the next report still reaches the console, counted as the
		// second.
		expect("[console] Elsa >> Bob was detected for Speed (2)");
		never("[to Alice] Elsa >> Bob was detected for Speed (2)");
	}

	@Test
	void aBannedPlayerIsKickedOnJoinUntilUnbanned() throws Exception {
		punishment("ban");
		// Bob is banned for his Speed step and kicked. Joining again is refused by the join
		// listener, which quotes the stored reason.
		run("join Bob", "move Bob 0.5 64 0.78735", "join Bob");
		expect("[kick Bob] ELSA AntiCheat\n\nYou are banned for Speed");
		run("join Eve", "as Eve elsa unban Bob", "elsa unban Bob");
		expect("[to Eve] Elsa >> You can't use unban");
		expect("[console] Elsa >> Bob was unbanned");
		// A new Server on the same folder reloads players.yml from disk. Bob staying online
		// therefore shows that the unban was saved, since getPlayer throws for a player who is not
		// online.
		server = new Server(dir, null);
		run("join Bob");
		assertDoesNotThrow(() -> server.getPlayer("Bob"));
		// The second unban finds no name entry, and unban without a name falls through to the
		// usage line.
		run("elsa unban Bob", "elsa unban");
		expect("[console] Elsa >> Bob is not banned");
		expect(USAGE);
	}

	@Test
	void aPlayerWhoQuitsLeavesTheNotifyList() {
		run("join Alice op", "as Alice elsa notify");
		Player alice = server.getPlayer("Alice");
		run("quit Alice");
		assertFalse(elsa_command.notify.contains(alice));
	}
}
