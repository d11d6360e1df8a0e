/*
 * Gives players a short jump-boost effect when they move while standing on a bed, a sponge or, if
 * enabled, wool, and spares them one fall's damage afterwards. The move handler applies the effect
 * and records the player in a shared set. The damage handler checks that set, cancels fall damage
 * for a recorded player and then drops the entry. Settings are read from the plugin config once,
 * at construction.
 */
package com.norneren.bouncybeds;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PluginListener implements Listener {

	// Players given a bounce, so that their next fall damage is cancelled
	Set<Player> bounced = new HashSet<>();
	/**
	 * Jump amplifier; the bed-over-sponge case doubles it, so 3 becomes 6.
	 */
	int BounceHeight;
	boolean WoolBounce;

	/**
	 * Config values are copied here, so a later config reload does not reach this listener.
	 */
	public PluginListener(BouncyBed plugin) {
		BounceHeight = plugin.getConfig().getInt("BounceHeight");
		WoolBounce = plugin.getConfig().getBoolean("WoolBounce");

	}

	/**
	 * Runs on every movement update, so a player standing on a bouncy block is re-added each time;
	 * the set keeps a single entry per player.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerMove(PlayerMoveEvent event) {
		// Check for sponge to super bounce
		if (((event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED)
				|| (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK))
				&& (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN, 2).getType() == Material.SPONGE)) {
			// Duration 10 is in server ticks, half a second at the usual 20 ticks per second.
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 10, BounceHeight * 2));
			bounced.add(event.getPlayer());
		}

		// Do normal bounce
		if ((event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK)
				|| (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK)
				|| (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.SPONGE)) {
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 10, BounceHeight));
			bounced.add(event.getPlayer());
		}

		// Wool Bounce
		if ((WoolBounce == true)
				&& (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.WOOL)) {
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 10, BounceHeight));
			bounced.add(event.getPlayer());
		}
		
		
		
		if ((event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK)
				|| (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK)
				|| (event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.SPONGE)) {
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 10, BounceHeight));
			bounced.add(event.getPlayer());
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onEntityDamage(EntityDamageEvent event) {
		if (!bounced.contains(event.getEntity())) {
			return;
		}
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		// Only fall damage is cancelled; other causes pass through unchanged.
		if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
			event.setCancelled(true);
		}
		// Removal happens for any cause, so a non-fall hit also uses up the pending protection.
		bounced.remove(event.getEntity());
	}
}
