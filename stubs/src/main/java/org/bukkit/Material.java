// Stand-in for the server API: the materials that ItemAPI and its callers use.
package org.bukkit;

public enum Material {
	SKULL_ITEM(64), STONE(64), DIAMOND(64), DIAMOND_SWORD(1);
	
	private final int maxStackSize;
	
	private Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}
	
	public int getMaxStackSize() {
		return maxStackSize;
	}
	
}
