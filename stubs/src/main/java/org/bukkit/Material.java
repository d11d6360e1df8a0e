// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, BED, BED_BLOCK, SPONGE, WOOL
}
