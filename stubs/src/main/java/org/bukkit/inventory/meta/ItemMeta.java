// Stand-in for the server API: an item's display name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String name) {
		displayName = name;
	}
	
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}
	
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}
	
	/**
	 * @return false, adding nothing, when the level is outside the enchantment's range and the
	 * restriction is not ignored
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		if(!ignoreLevelRestriction && (level < enchantment.getStartLevel() || level > enchantment.getMaxLevel())) {
			return false;
		}
		enchants.put(enchantment, level);
		return true;
	}
	
	/**
	 * @return The level, 0 when the enchantment is absent
	 */
	public int getEnchantLevel(Enchantment enchantment) {
		Integer level = enchants.get(enchantment);
		return level == null ? 0 : level;
	}
	
	@Override
	public boolean equals(Object other) {
		if(other == null || other.getClass() != getClass()) return false;
		ItemMeta meta = (ItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && enchants.equals(meta.enchants);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, enchants);
	}
	
	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = getLore();
			copy.enchants = new HashMap<Enchantment, Integer>(enchants);
			return copy;
		} catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
	
}
