// Stand-in for Bukkit's Block: one of a column of types listed from the top down.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material[] column;
	private final int index;

	public Block(Material[] column, int index) {
		this.column = column;
		this.index = index;
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		return new Block(column, index + distance);
	}

	public Material getType() {
		return index < column.length ? column[index] : Material.AIR;
	}
}
