package de.jalrotro.spigot.itemapi;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemAPI extends JavaPlugin {
	
	
	// Main class stuff //
	
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("\u00a79|ItemAPI| Version "+ this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("\u00a79|ItemAPI| Thank you for using the ItemAPI by SampleAuthor");
		Bukkit.getConsoleSender().sendMessage("\u00a79|ItemAPI| \u00a7cNote! This is an API, so it does nothing on your server!");
		
		super.onEnable();
	}
	
	
	// Basic item stuff //
	
	/**
	 * Sets a custom item in a players inventory.
	 * @param material Name of the item material
	 * @param amount Amount of the item
	 * @param type Id of the item
	 * @param name Item meta display name
	 * @param lore Item meta lore
	 * @param player Player
	 * @param slot Slot of the inventory where to put the item
	 */
	@SuppressWarnings("deprecation")
	public static void setItem(Material material, int amount, int type, String name, String lore, Player player, int slot) {
		ArrayList<String> itemlore = new ArrayList<String>();
		itemlore.add(lore);
		
		// The type is cast to the short damage value. Values outside -32768 to 32767 wrap, so
		// 32768 becomes -32768.
		ItemStack item = new ItemStack(material, amount, (short) type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// The list already holds the lore, even a null one, but it is only applied when lore is
		// set. Null leaves the item without lore; any other text gives exactly one lore line.
		if(lore != null) {
			meta.setLore(itemlore);
		}
		item.setItemMeta(meta);
		// Overwrites whatever is already in the slot.
		player.getInventory().setItem(slot, item);
	}
	
	/**
	 * Adds a custom item in a players inventory.
	 * @param material Name of the item material
	 * @param amount Amount of the item
	 * @param type Id of the item
	 * @param name Item meta display name
	 * @param lore Item meta lore
	 * @param player Player
	 */
	@SuppressWarnings("deprecation")
	public static void addItem(Material material, int amount, int type, String name, String lore, Player player) {
		ArrayList<String> itemlore = new ArrayList<String>();
		itemlore.add(lore);
		
		ItemStack item = new ItemStack(material, amount, (short) type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		if(lore != null) {
			meta.setLore(itemlore);
		}
		item.setItemMeta(meta);
		// addItem fills matching stacks first. Whatever does not fit in a full inventory is not
		// given to the player.
		player.getInventory().addItem(item);
	}
	
	
	// Enchantment stuff //
	
	/**
	 * Sets an enchanted item in a players inventory.
	 * @param material Name of the item material
	 * @param amount Amount of the item
	 * @param type Id of the item
	 * @param name Item meta display name
	 * @param lore Item meta lore
	 * @param enchantment Enchantment
	 * @param level Enchantment level
	 * @param ignoreLevelRestriction Is usage overlevel
	 * @param player Player
	 * @param slot Slot of the inventory where to put the item
	 */
	@SuppressWarnings("deprecation")
	public static void setEnchantedItem(Material material, int amount, int type, String name, String lore, Enchantment enchantment, int level, boolean ignoreLevelRestriction, Player player, int slot) {
		ArrayList<String> itemlore = new ArrayList<String>();
		itemlore.add(lore);
		
		ItemStack item = new ItemStack(material, amount, (short) type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// With ignoreLevelRestriction false, a level outside the enchantment's normal range is
		// refused and the item stays unenchanted.
		meta.addEnchant(enchantment, level, ignoreLevelRestriction);
		if(lore != null) {
			meta.setLore(itemlore);
		}
		item.setItemMeta(meta);
		player.getInventory().setItem(slot, item);
	}
	
	/**
	 * Adds an enchanted item in a players inventory.
	 * @param material Name of the item material
	 * @param amount Amount of the item
	 * @param type Id of the item
	 * @param name Item meta display name
	 * @param lore Item meta lore
	 * @param enchantment Enchantment
	 * @param level Enchantment level
	 * @param ignoreLevelRestriction Is usage overlevel
	 * @param player Player
	 */
	@SuppressWarnings("deprecation")
	public static void addEnchantedItem(Material material, int amount, int type, String name, String lore, Enchantment enchantment, int level, boolean ignoreLevelRestriction, Player player) {
		ArrayList<String> itemlore = new ArrayList<String>();
		itemlore.add(lore);
		
		ItemStack item = new ItemStack(material, amount, (short) type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.addEnchant(enchantment, level, ignoreLevelRestriction);
		if(lore != null) {
			meta.setLore(itemlore);
		}
		item.setItemMeta(meta);
		player.getInventory().addItem(item);
	}
	
	
	// Head stuff //
	
	/**
	 * Sets a player skull in a players inventory.
	 * @param skullowner Name of the head owner.
	 * @param player Player
	 * @param slot Slot of the inventory where to put the item
	 */
	public static void setPlayerSkull(String skullowner, Player player, int slot) {
		// Data value 3 selects the player head variant of the skull item, which setOwner then ties
		// to the given name.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwner(skullowner);
		meta.setDisplayName("\u00a7f" + skullowner + "'s head");
		item.setItemMeta(meta);
		player.getInventory().setItem(slot, item);
	}
	
	/**
	 * Adds a player skull in a players inventory.
	 * @param skullowner Name of the head owner.
	 * @param player Player
	 */
	public static void addPlayerSkull(String skullowner, Player player) {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwner(skullowner);
		meta.setDisplayName("\u00a7f" + skullowner + "'s head");
		item.setItemMeta(meta);
		player.getInventory().addItem(item);
	}
	
	
	// Inventory stuff //
	
	/**
	 * Makes a inventory open for a player.
	 * @param size Size of the inventory
	 * @param player Player
	 * @param title Title of the inventory
	 */
	public static void createInventory(int size, Player player, String title) {
		// No holder is given. For this chest-type inventory the size must be a positive multiple
		// of 9, for example 27 for three rows, or Bukkit throws.
		Inventory inv = Bukkit.createInventory(null, size, title);
		player.openInventory(inv);
	}
	
	/**
	 * Checks if a player has a specific item in his inventory.
	 * @param player Player
	 * @param material Material of the item you want to check
	 * @return true or false
	 */
	@SuppressWarnings("deprecation")
	public static boolean checkItem(Player player, Material material) {
		if (player.getInventory().contains(material)) return true;
		return false;
	}
	
	/**
	 * Checks if a player has a specific named item in his inventory.
	 * @param player Player
	 * @param material Material of the item you want to check
	 * @param name Name of the item you want to check
	 * @return true or false
	 */
	@SuppressWarnings("deprecation")
	public static boolean checkNamedItem(Player player, Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		// The type, the display name and all other meta must match, in any amount. A named item
		// that also has lore or enchantments is therefore not found.
		if (player.getInventory().containsAtLeast(item, 1)) return true;
		return false;
	}
	
	/**
	 * Checks the amount of a specific item in a players inventory.
	 * @param player Player
	 * @param material Material of the item you want to check
	 * @return Total amount of the item in all slots
	 */
	@SuppressWarnings("deprecation")
	public static int checkItemAmount(Player player, Material material) {
		int amount = 0;
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null && item.getType() == material) amount += item.getAmount();
		}
		return amount;
	}
	
	/**
	 * Checks if a player has a specific item in his inventory and then removes this item.
	 * @param player Player
	 * @param material Material of the item you want to check
	 */
	@SuppressWarnings("deprecation")
	public static void removeItem(Player player, Material material) {
		player.getInventory().remove(material);
	}
	
	/**
	 * Checks if a player has a specific named item in his inventory and then removes this item.
	 * @param player Player
	 * @param material Material of the item you want to check
	 * @param name Name of the item you want to check
	 */
	@SuppressWarnings("deprecation")
	public static void removeNamedItem(Player player, Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		// Every stack that checkNamedItem finds is removed, whatever its amount.
		Inventory inv = player.getInventory();
		for (int i = 0; i < inv.getSize(); i++) {
			if (item.isSimilar(inv.getItem(i))) inv.setItem(i, null);
		}
	}
	
	/**
	 * Sets a custom item in one of the players hands.
	 * @param player Player
	 * @param material Name of the item material
	 * @param name Item meta display name
	 */
	@Deprecated
	public static void setItemInHand(Player player, Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		player.setItemInHand(item);
	}
	
	/**
	 * Removes an item in a players hand.
	 * @param player Player
	 */
	@Deprecated
	public static void removeItemInHand(Player player) {
		player.setItemInHand(null);
	}
	
	/**
	 * Sets the maximum stack size for a player's item.
	 * @param player Player
	 * @param size Size of stack
	 */
	public static void setMaxStackSize(Player player, int size) {
		// Applies to every slot of the inventory, not to a single item.
		player.getInventory().setMaxStackSize(size);
	}
	
	/**
	 * Clears the player's inventory now and then again every second.
	 * @param player Player
	 */
	public static void debugInventory(Player player) {
		player.getInventory().clear();
		// The plugin is looked up by the name "ItemAPI", so it must be loaded under that name. The
		// first clear runs at once, then every 20 ticks, which is about one second at the normal
		// tick rate. The returned task id is not kept.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin("ItemAPI"), new Runnable() {
			public void run() {
				player.getInventory().clear();
			}
		}, 0L, 20L);
	}
	
	/**
	 * Clears the inventory of a player.
	 * @param player Player
	 */
	public static void clearInventory(Player player) {
		player.getInventory().clear();
	}
	
	/**
	 * Returns the number of slots in a player's inventory that hold an item.
	 * @param player Player
	 * @return Number of filled slots
	 */
	public static int getItemsInInventory(Player player) {
		int i = 0;
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null) i++;
		}
		return i;
	}
	
	/**
	 * Checks the size of a player's inventory in slots.
	 * @param player Player
	 * @return Inventory size in slots
	 */
	public static int checkInventorySize(Player player) {
		return player.getInventory().getSize();
	}
	
	/**
	 * Sets a custom item in a players cursor.
	 * @param player Player
	 * @param material Name of the item material
	 * @param name Item meta display name
	 */
	public static void setItemOnCursor(Player player, Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		player.setItemOnCursor(item);
	}
	
	/**
	 * Removes the item on a players cursor.
	 * @param player Player
	 */
	public static void removeItemOnCursor(Player player) {
		player.setItemOnCursor(null);
	}
	
	/**
	 * Replaces a named item in a players inventory for another named item.
	 * @param player Player
	 * @param material Name of the item material
	 * @param name Current item name
	 * @param newname New item name
	 * @param slot Slot of the inventory where the item is
	 */
	@Deprecated
	public static void renameItem(Player player, Material material, String name, String newname, int slot) {
		ItemStack olditem = new ItemStack(material);
		ItemMeta oldmeta = olditem.getItemMeta();
		oldmeta.setDisplayName(name);
		olditem.setItemMeta(oldmeta);
		
		ItemStack newitem = new ItemStack(material);
		ItemMeta newmeta = newitem.getItemMeta();
		newmeta.setDisplayName(newname);
		newitem.setItemMeta(newmeta);
		if(player.getInventory().contains(olditem)) {
			// Every matching stack is removed, wherever it is. The renamed item then replaces
			// whatever is in the given slot, which need not be the slot the old item came from.
			player.getInventory().remove(olditem);
			player.getInventory().setItem(slot, newitem);
		}
	}
	
	/**
	 * Replaces an old item in a players inventory for another new item.
	 * @param player Player
	 * @param olditem Old item in inventory
	 * @param newitem New item for inventory
	 * @param slot Slot of the inventory where to put the new item
	 */
	public static void replaceItem(Player player, ItemStack olditem, ItemStack newitem, int slot) {
		// The new item is placed even when no old stack was found, and it overwrites whatever is
		// in the slot.
		player.getInventory().remove(olditem);
		player.getInventory().setItem(slot, newitem);
	}
	
}
