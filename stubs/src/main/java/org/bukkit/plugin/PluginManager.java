// Stand-in for the server API: loads, registers and enables plug-ins.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	// Each plug-in's loader has the one before as its parent, so a plug-in sees the classes of those loaded earlier.
	private ClassLoader lastLoader = PluginManager.class.getClassLoader();
	
	/**
	 * Loads a plug-in jar or class folder by its plugin.yml and registers it under its name.
	 */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, lastLoader);
		URL yml = loader.findResource("plugin.yml");
		if(yml == null) {
			throw new IllegalArgumentException(file + " has no plugin.yml");
		}
		PluginDescriptionFile description;
		try(InputStream stream = yml.openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.setDescription(description);
		plugins.put(description.getName(), plugin);
		lastLoader = loader;
		return plugin;
	}
	
	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}
	
	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}
	
}
