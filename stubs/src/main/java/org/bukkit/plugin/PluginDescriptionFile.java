// Stand-in for the server API: name, version and main class read from a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PluginDescriptionFile {
	
	private final Properties values = new Properties();
	
	/**
	 * Reads the plain "key: value" lines of a plugin.yml.
	 */
	public PluginDescriptionFile(InputStream stream) throws IOException {
		values.load(stream);
	}
	
	public String getName() {
		return values.getProperty("name");
	}
	
	public String getVersion() {
		return values.getProperty("version");
	}
	
	public String getMain() {
		return values.getProperty("main");
	}
	
}
