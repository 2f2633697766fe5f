// Stand-in for the server API: runs repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	
	/**
	 * Runs the task delay ticks after the next tick, then every period ticks.
	 * @return Task id
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		if(plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		tasks.add(new Task(runnable, currentTick + 1 + delay, period));
		return tasks.size();
	}
	
	/**
	 * Advances one tick and runs the tasks due.
	 */
	public void tick() {
		currentTick++;
		for(Task task : new ArrayList<Task>(tasks)) {
			if(task.nextTick == currentTick) {
				task.nextTick += task.period;
				task.runnable.run();
			}
		}
	}
	
	private static class Task {
		final Runnable runnable;
		final long period;
		long nextTick;
		
		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}
	
}
