/*
 * Makes players bounce off beds, sponges and, if enabled, wool: each move over such a block gives
 * a short jump boost and marks the player. The damage handler cancels a marked player's next fall
 * damage and clears the mark.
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

	// Set when a bounce is applied; the next player fall damage is cancelled
	Set<Player> bounced = new HashSet<>();

	/**
	 * Read once at construction and used as the jump amplifier, where 0 is level I.
	 */
	int BounceHeight;
	boolean WoolBounce;

	public PluginListener(BouncyBed plugin) {
		BounceHeight = plugin.getConfig().getInt("BounceHeight");
		WoolBounce = plugin.getConfig().getBoolean("WoolBounce");

	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerMove(PlayerMoveEvent event) {

		// Tests the block under the player's feet, so every move while standing there reapplies
		// the effect.
		if (event.getPlayer().getLocation().getBlock()
				.getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK
				|| event.getPlayer().getLocation().getBlock()
						.getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK
				|| event.getPlayer().getLocation().getBlock()
						.getRelative(BlockFace.DOWN).getType() == Material.SPONGE) {

			// Duration is 10 ticks, half a second at 20 ticks per second.
			event.getPlayer().addPotionEffect(
					new PotionEffect(PotionEffectType.JUMP, 10, BounceHeight));
			bounced.add(event.getPlayer());

		}
		if (WoolBounce
				&& event.getPlayer().getLocation().getBlock()
						.getRelative(BlockFace.DOWN).getType() == Material.WOOL) {

			event.getPlayer().addPotionEffect(
					new PotionEffect(PotionEffectType.JUMP, 10, BounceHeight));
			bounced.add(event.getPlayer());

		}

	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onEntityDamage(EntityDamageEvent event) {

		if (bounced.contains(event.getEntity())) {
			if (!(event.getEntity() instanceof Player)) {
				return;
			}
			if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
				event.setCancelled(true);
			}
			// Any damage clears the mark, so only the first hit after a bounce is checked.
			bounced.remove(event.getEntity());
		}
	}

}
