// Stand-in of the Minecraft server (Bukkit API), written for the ELSA plug-in: not the real API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks when the server ticks; the "asynchronous" ones too. */
public class BukkitScheduler {
	/** Each task with its next tick and its period (0: runs once). */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	/** First run delay ticks from now (0: the next tick), then every period ticks. */
	public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Scheduling the same Runnable again replaces its entry, where Bukkit would run both; no
		// task handle is returned.
		tasks.put(task, new long[] { tick + Math.max(delay, 1), period });
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		runTaskTimerAsynchronously(plugin, task, delay, 0);
	}

	public void tick() {
		tick++;
		for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
			long[] time = task.getValue();
			if (time[0] <= tick) {
				if (time[1] > 0) {
					time[0] += time[1];
				} else {
					tasks.remove(task.getKey());
				}
				task.getKey().run();
			}
		}
	}
}
