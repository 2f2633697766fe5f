// Stand-in for the server API: two enchantments with their level range.
package org.bukkit.enchantments;

public class Enchantment {
	
	public static final Enchantment DURABILITY = new Enchantment(1, 3);
	public static final Enchantment DAMAGE_ALL = new Enchantment(1, 5);
	
	private final int startLevel;
	private final int maxLevel;
	
	private Enchantment(int startLevel, int maxLevel) {
		this.startLevel = startLevel;
		this.maxLevel = maxLevel;
	}
	
	public int getStartLevel() {
		return startLevel;
	}
	
	public int getMaxLevel() {
		return maxLevel;
	}
	
}
