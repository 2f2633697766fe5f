// Stand-in for the server API: the server's static entry point, and a main that does the server's part.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	
	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	
	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
	
	/**
	 * Creates a chest inventory; the holder is not kept.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		if(size <= 0 || size % 9 != 0) {
			throw new IllegalArgumentException("Chest inventory size must be a positive multiple of 9, not " + size);
		}
		return new Inventory(size, title);
	}
	
	/**
	 * Loads the plug-in jars in order, each able to use the classes of the ones before, enables them
	 * and then ticks 20 times a second until the process is stopped.
	 */
	public static void main(String[] args) throws Exception {
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
		for(String jar : args) {
			plugins.add(pluginManager.loadPlugin(new File(jar)));
		}
		for(JavaPlugin plugin : plugins) {
			pluginManager.enablePlugin(plugin);
		}
		while(true) {
			scheduler.tick();
			Thread.sleep(50L);
		}
	}
	
}
