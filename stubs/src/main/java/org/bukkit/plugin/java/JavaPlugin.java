// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;

	public void init(Server server, File dataFolder) throws Exception {
		this.server = server;
		// The data-folder file overrides the bundled defaults key by key; only flat lines parse,
		// unlike Bukkit's YAML.
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			config.load(in);
		}
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				config.load(in);
			}
		}
	}

	public abstract void onEnable();

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}
}
