// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and hands it events.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;
import java.util.stream.Stream;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Bukkit's Server is an interface; this class loads the plug-in named by plugin.yml itself and
 * fires events through move and damage.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public Server(File pluginsFolder) throws Exception {
		Properties description = new Properties();
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.getProperty("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player move(Material... below) throws Exception {
		// The player's block is index -1 of the column, so one block down is the first listed
		// material.
		Player player = new Player(new Location(new Block(below, -1)));
		pluginManager.callEvent(new PlayerMoveEvent(player));
		return player;
	}

	public boolean damage(Entity entity, DamageCause cause) throws Exception {
		EntityDamageEvent event = new EntityDamageEvent(entity, cause);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Player player = server.move(Stream.of(args).map(Material::valueOf).toArray(Material[]::new));
		PotionEffect effect = player.getPotionEffect();
		System.out.println(effect == null ? "no bounce" : "jump boost " + effect.getAmplifier());
		System.out.println(server.damage(player, DamageCause.FALL) ? "fall damage cancelled" : "fall damage taken");
	}
}
