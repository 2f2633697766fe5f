// Stand-in for the server API: slots of item stacks with a title and a max stack size.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
	
	private final ItemStack[] slots;
	private final String title;
	private int maxStackSize = 64;
	
	public Inventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}
	
	public int getSize() {
		return slots.length;
	}
	
	public String getTitle() {
		return title;
	}
	
	public ItemStack getItem(int index) {
		return slots[index];
	}
	
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}
	
	public ItemStack[] getContents() {
		return slots.clone();
	}
	
	public void clear() {
		Arrays.fill(slots, null);
	}
	
	/**
	 * Fills similar stacks first, then empty slots, up to the lower of the material's and this
	 * inventory's max stack size. What does not fit is not kept.
	 */
	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			int limit = Math.min(item.getType().getMaxStackSize(), maxStackSize);
			int left = item.getAmount();
			for(int slot = 0; slot < slots.length && left > 0; slot++) {
				if(item.isSimilar(slots[slot]) && slots[slot].amount < limit) {
					int moved = Math.min(left, limit - slots[slot].amount);
					slots[slot].amount += moved;
					left -= moved;
				}
			}
			for(int slot = 0; slot < slots.length && left > 0; slot++) {
				if(slots[slot] == null) {
					slots[slot] = item.clone();
					slots[slot].amount = Math.min(left, limit);
					left -= slots[slot].amount;
				}
			}
		}
	}
	
	/**
	 * Whether a stack equal to the item, amount included, is in a slot.
	 */
	public boolean contains(ItemStack item) {
		return Arrays.asList(slots).contains(item);
	}
	
	/**
	 * Whether a stack of the material is in a slot.
	 */
	public boolean contains(Material material) {
		for(ItemStack stack : slots) {
			if(stack != null && stack.getType() == material) return true;
		}
		return false;
	}
	
	/**
	 * Whether the stacks similar to the item hold at least that amount together.
	 */
	public boolean containsAtLeast(ItemStack item, int amount) {
		for(ItemStack stack : slots) {
			if(item.isSimilar(stack)) amount -= stack.amount;
		}
		return amount <= 0;
	}
	
	/**
	 * Empties every slot that holds the material.
	 */
	public void remove(Material material) {
		for(int slot = 0; slot < slots.length; slot++) {
			if(slots[slot] != null && slots[slot].getType() == material) slots[slot] = null;
		}
	}
	
	/**
	 * Empties every slot whose stack equals the item, amount included.
	 */
	public void remove(ItemStack item) {
		for(int slot = 0; slot < slots.length; slot++) {
			if(slots[slot] != null && slots[slot].equals(item)) {
				slots[slot] = null;
			}
		}
	}
	
	public void setMaxStackSize(int size) {
		maxStackSize = size;
	}
	
}
