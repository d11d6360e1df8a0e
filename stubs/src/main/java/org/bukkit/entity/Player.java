// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity {
	private final Location location;
	private PotionEffect effect;

	public Player(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public void addPotionEffect(PotionEffect effect) {
		// Bukkit's Player holds effects of many types; this stub keeps one, replaced only by a
		// higher amplifier.
		if (this.effect == null || this.effect.getAmplifier() < effect.getAmplifier()) {
			this.effect = effect;
		}
	}

	public PotionEffect getPotionEffect() {
		return effect;
	}
}
