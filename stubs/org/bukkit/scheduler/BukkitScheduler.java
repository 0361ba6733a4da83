// Stand-in for Bukkit's BukkitScheduler: runs tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler{
	private Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private int lastId;
	private long ticks;
	
	/**
	 * The plugin argument is ignored, and tasks run only when tick() is called.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		long[] due = {ticks + delay};
		tasks.put(++lastId, () -> {
			if(ticks >= due[0]){
				due[0] += period;
				task.run();
			}
		});
		return lastId;
	}
	
	public void cancelTask(int id){
		tasks.remove(id);
	}
	
	public void tick(){
		for(Runnable task: new ArrayList<>(tasks.values())){
			task.run();
		}
		ticks++;
	}
}
