// Stand-in for the server API: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	
	private PluginDescriptionFile description;
	
	/**
	 * Called by the plug-in manager when it loads the plug-in.
	 */
	public final void setDescription(PluginDescriptionFile description) {
		this.description = description;
	}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	public void onEnable() {
	}
	
}
