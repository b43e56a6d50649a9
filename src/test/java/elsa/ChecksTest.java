/*
 * Drives a Server with console lines and asserts on its log for the Speed, Flight, WaterWalk, KB,
 * KillAura and AutoClicker checks. Each test either expects numbered console reports, often with a
 * teleport back, or asserts that none appear.
 */
package elsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import elsa.checks.combat.CPSCheck;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ChecksTest extends ServerTest {

	@Test
	void speedFlagsAMoveAndSendsThePlayerBack() {
		// Players join at 0.5 64 0.5, so this is a level step of 0.28735 along z, and Bob is then
		// sent back to the join spot.
		run("join Bob", "move Bob 0.5 64 0.78735");
		expect("[console] Elsa >> Bob was detected for Speed (1)");
		expect("[teleport Bob] 0.5 64.0 0.5");
	}

	@Test
	void speedSkipsFlyersAndFallingMoves() {
		// Cid drops the same 0.28735 straight down, which must not count.
		run("join Bob", "fly Bob", "move Bob 0.5 64 0.78735", "join Cid", "move Cid 0.5 63.71265 0.5");
		never("detected");
	}

	@Test
	void speedFlagsLongMovesUnderACeilingWithoutTheSpeedEffect() {
		// The move to 0.5 64 1.5 ends in column 0 1, with the stone two blocks above foot level.
		run("block 0 66 1 STONE", "join Bob", "join Cid");
		server.getPlayer("Cid").effects.add(PotionEffectType.SPEED);
		run("move Bob 0.5 64 1.5", "move Cid 0.5 64 1.5");
		expect("[console] Elsa >> Bob was detected for Speed (1)");
		never("Cid was detected");
	}

	@Test
	void flightFlagsALevelMoveOverAGap() {
		// With only 0 62 1 set, the block right under the landing spot, at y 63, is air.
		run("block 0 62 1 STONE", "join Bob", "move Bob 0.5 64 1.5");
		expect("[console] Elsa >> Bob was detected for Flight (1)");
		expect("[teleport Bob] 0.5 64.0 0.5");
	}

	@Test
	void flightSkipsCreativeAllowedFlightHighPingAndFastFalls() {
		run("block 0 62 1 STONE", "join Ann", "join Ben", "join Cat", "fly Ben", "ping Cat 200", "join Dan");
		server.getPlayer("Ann").gameMode = GameMode.CREATIVE;
		run("move Ann 0.5 64 1.5", "move Ben 0.5 64 1.5", "move Cat 0.5 64 1.5", "move Dan 0.5 66 1.5", "move Dan 0.5 64.9 1.5");
		never("detected");
	}

	@Test
	void waterWalkFlagsEverySixthDropOverWater() {
		run("block 0 62 0 WATER", "join Bob");
		for (int i = 0; i < 12; i++) {
			// Each round rises 0.2 above 64 and then drops 0.4 over the water column, so 12 drops
			// give reports 1 and 2.
			run("move Bob 0.5 64.2 0.5", "move Bob 0.5 63.8 0.5");
		}
		expect("[console] Elsa >> Bob was detected for WaterWalk (1)");
		expect("[teleport Bob] 0.5 64.2 0.5");
		expect("[console] Elsa >> Bob was detected for WaterWalk (2)");
		expect("[teleport Bob] 0.5 62.8 0.5");
	}

	@Test
	void knockbackFlagsAHitPlayerWhoDoesNotMove() {
		// Bob's move ends where he already stands, so each hit meets zero movement.
		run("join Alice", "join Bob", "hit Alice Bob", "move Bob 0.5 64 0.5", "hit Alice Bob", "move Bob 0.5 64 0.5");
		expect("[console] Elsa >> Bob was detected for KB (1)");
		expect("[console] Elsa >> Bob was detected for KB (2)");
	}

	@Test
	void knockbackPassesAnyMovementAndTwoHitsBeforeAMove() {
		run("join Alice", "join Bob", "hit Alice Bob", "move Bob 0.5 64 0.6", "hit Alice Bob", "hit Alice Bob",
				"move Bob 0.5 64 0.6");
		never("detected");
	}

	@Test
	void killAuraCancelsFarHitsAndFlagsEverySixth() {
		// Bob stands 5 blocks from Alice, and all 12 of his hits are cancelled. Alice's hit on
		// Cid, at distance 0, is not.
		run("join Alice", "join Bob", "join Cid", "move Bob 0.5 64 5.5");
		repeat(5, "hit Bob Alice");
		never("KillAura");
		run("hit Bob Alice");
		expect("[console] Elsa >> Bob was detected for KillAura (1)");
		repeat(6, "hit Bob Alice");
		expect("[console] Elsa >> Bob was detected for KillAura (2)");
		run("hit Alice Cid");
		assertEquals(12, count("[cancelled]"));
	}

	@Test
	void autoClickerBroadcastsClicksAtTheLimitAndDropsTheCount() {
		run("join Bob");
		repeat(20, "click Bob");
		// One tick after 20 clicks the entry is already gone, long before the 20-tick removal that
		// CPSCheck schedules.
		run("tick");
		expect("[broadcast] Elsa >> Bob Was detected for using a AutoClicker   CPS : 20 Ping: 0");
		assertFalse(CPSCheck.cps.containsKey(server.getPlayer("Bob")));
	}

	@Test
	void autoClickerSkipsFewClicksAndHighPingAndForgetsAfterASecond() {
		run("join Bob", "join Cat", "ping Cat 200");
		// 19 is one under the MAX_CPS of 20 that start-up writes to config.yml.
		repeat(19, "click Bob");
		repeat(25, "click Cat");
		Player bob = server.getPlayer("Bob");
		run("tick 19");
		assertEquals(19, CPSCheck.cps.get(bob));
		run("tick");
		assertFalse(CPSCheck.cps.containsKey(bob));
		never("AutoClicker");
	}
}
