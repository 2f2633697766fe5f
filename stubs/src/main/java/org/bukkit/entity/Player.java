// Stand-in for the server API: a player with a 36-slot inventory, a held slot and a cursor.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player {
	
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private ItemStack cursor;
	private Inventory openInventory;
	
	public Inventory getInventory() {
		return inventory;
	}
	
	/**
	 * The held item is slot 0 of the inventory.
	 */
	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}
	
	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}
	
	public ItemStack getItemOnCursor() {
		return cursor;
	}
	
	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}
	
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}
	
	public Inventory getOpenInventory() {
		return openInventory;
	}
	
}
