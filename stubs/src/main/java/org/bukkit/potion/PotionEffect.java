// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
	private final int amplifier;

	/**
	 * Type and duration are ignored; only the amplifier is kept.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.amplifier = amplifier;
	}

	public int getAmplifier() {
		return amplifier;
	}
}
