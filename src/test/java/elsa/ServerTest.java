/*
 * Gives every test a fresh Server in a JUnit temporary folder, plus helpers over its log. Expect
 * and count match whole lines, while never rejects any line that contains the text.
 */
package elsa;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server, which loads the plug-in from plugin.yml, on a temporary folder. */
abstract class ServerTest {
	@TempDir
	File dir;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Building the server loads and enables the plug-in, which writes the default config.yml
		// into dir.
		server = new Server(dir, null);
	}

	@AfterEach
	void leaveBeta() {
		// betaversion is static, so a test that turns it on would otherwise leave later tests in
		// beta mode.
		ELSA.betaversion = false;
	}

	void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	void repeat(int times, String line) {
		for (int i = 0; i < times; i++) {
			server.run(line);
		}
	}

	void punishment(String value) throws IOException {
		// Overwrites the whole file, so only MAX_CPS 20 and the given punishment remain.
		Files.write(new File(dir, "plugins/ELSA/config.yml").toPath(),
				("MAX_CPS: 20\npunishment: " + value + "\n").getBytes(StandardCharsets.UTF_8));
	}

	long count(String line) {
		return server.log.stream().filter(line::equals).count();
	}

	void expect(String line) {
		assertTrue(server.log.contains(line), line + " not in " + server.log);
	}

	void never(String text) {
		assertFalse(server.log.stream().anyMatch(line -> line.contains(text)), text + " in " + server.log);
	}
}
