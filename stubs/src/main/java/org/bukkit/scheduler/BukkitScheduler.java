// Stand-in for the Spigot 1.8.8 server's scheduler: a task runs once its delay in ticks has passed,
// and the clock moves only when tick is called.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> due = new ArrayList<Long>();
	private long now;

	/**
	 * Returns nothing, unlike Bukkit, which returns a cancellable BukkitTask.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(now + delay);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		runTaskLater(plugin, task, delay);
	}

	/** Moves the clock on tick by tick, running the tasks that are due; a task's exception is printed. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (int t = 0; t < tasks.size(); t++) {
				if (due.get(t) <= now) {
					Runnable task = tasks.remove(t);
					due.remove(t--);
					try {
						task.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
