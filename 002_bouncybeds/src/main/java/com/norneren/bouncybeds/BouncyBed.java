/*
 * Registers a PluginListener, built with this plugin, with the server when enabled.
 */
package com.norneren.bouncybeds;

import org.bukkit.plugin.java.JavaPlugin;

public class BouncyBed extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new PluginListener(this), this);
	}
}
