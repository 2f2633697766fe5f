/*
 * Exercises the static ItemAPI helpers against the plug-in built into target/classes. The plug-in
 * is loaded and enabled once for the whole class, with console output captured for the start-up
 * check, while each test works on its own player and 36-slot inventory. Expected stacks are built
 * with named and compared by equals, which matches type, damage value, meta and amount, so a stray
 * lore line or enchantment fails a check. The last test advances the shared scheduler tick by tick
 * to time a repeating task.
 */
package de.jalrotro.spigot.itemapi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs, called on the stand-in server after it has loaded and enabled the plug-in.
 */
class ItemAPITest {
	
	/**
	 * Static and filled by loadAndEnable, so every test sees the same enabled plug-in and the text
	 * it printed on enabling.
	 */
	static JavaPlugin plugin;
	static String console;
	/**
	 * Instance fields: JUnit Jupiter makes a new test instance per test method by default, so each
	 * test starts with an empty inventory.
	 */
	Player player = new Player();
	Inventory inventory = player.getInventory();
	
	@BeforeAll
	static void loadAndEnable() throws Exception {
		// The console sender prints to System.out, so output is redirected into the buffer while
		// the plug-in is enabled and restored before the text is read.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		// The folder must hold a plugin.yml; its name entry is what getPlugin looks up in start.
		plugin = Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
		Bukkit.getPluginManager().enablePlugin(plugin);
		System.setOut(out);
		console = buffer.toString("UTF-8");
	}
	
	/**
	 * Builds the expected form of a stack ItemAPI makes with a name and no lore: damage 0, display
	 * name set, no lore, no enchantments.
	 */
	static ItemStack named(Material material, int amount, String name) {
		ItemStack item = new ItemStack(material, amount, (short) 0);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	@Test
	void start() {
		// The message ends in a newline because the console sender uses println.
		assertTrue(console.contains("\u00a79|ItemAPI| Version 1.0\n"), console);
		assertSame(plugin, Bukkit.getPluginManager().getPlugin("ItemAPI"));
	}
	
	@Test
	void setItem() {
		inventory.setItem(4, new ItemStack(Material.STONE));
		ItemAPI.setItem(Material.DIAMOND, 5, 2, "Gem", "Shiny", player, 4);
		ItemStack item = inventory.getItem(4);
		assertEquals(Material.DIAMOND, item.getType());
		assertEquals(5, item.getAmount());
		assertEquals(2, item.getDurability());
		assertEquals("Gem", item.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Shiny"), item.getItemMeta().getLore());
	}
	
	@Test
	void addItemFillsSimilarStackAndDropsOverflow() {
		// The first call puts 60 into slot 0; the second tops slot 0 up to 64 (4 moved) and puts
		// the other 6 in slot 1.
		ItemAPI.addItem(Material.DIAMOND, 60, 0, "Gem", null, player);
		ItemAPI.addItem(Material.DIAMOND, 10, 0, "Gem", null, player);
		assertEquals(named(Material.DIAMOND, 64, "Gem"), inventory.getItem(0));
		assertEquals(6, inventory.getItem(1).getAmount());
		
		inventory.clear();
		// Swords stack to 1, so 36 calls fill all 36 slots and the diamond has nowhere to go and
		// is lost.
		for(int slot = 0; slot < 36; slot++) {
			ItemAPI.addItem(Material.DIAMOND_SWORD, 1, 0, "Blade", null, player);
		}
		ItemAPI.addItem(Material.DIAMOND, 1, 0, "Gem", null, player);
		assertFalse(Arrays.asList(inventory.getContents()).contains(named(Material.DIAMOND, 1, "Gem")));
	}
	
	@Test
	void enchantLevelOutsideRangeIsRefusedUnlessIgnored() {
		// Sharpness here ranges 1 to 5: level 5 is kept in slot 0, level 6 is dropped but the
		// sword still lands in slot 1, and unbreaking 10 is kept because the range check is
		// ignored.
		ItemAPI.setEnchantedItem(Material.DIAMOND_SWORD, 1, 0, "Blade", null, Enchantment.DAMAGE_ALL, 5, false, player, 0);
		ItemAPI.addEnchantedItem(Material.DIAMOND_SWORD, 1, 0, "Blade", null, Enchantment.DAMAGE_ALL, 6, false, player);
		ItemAPI.addEnchantedItem(Material.DIAMOND_SWORD, 1, 0, "Blade", null, Enchantment.DURABILITY, 10, true, player);
		assertEquals(5, inventory.getItem(0).getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL));
		assertEquals(0, inventory.getItem(1).getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL));
		assertEquals(10, inventory.getItem(2).getItemMeta().getEnchantLevel(Enchantment.DURABILITY));
	}
	
	@Test
	void playerSkull() {
		ItemAPI.setPlayerSkull("Steve", player, 3);
		// Slot 0 is the first empty slot, so the added head goes there.
		ItemAPI.addPlayerSkull("Alex", player);
		ItemStack head = inventory.getItem(3);
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals("Steve", ((SkullMeta) head.getItemMeta()).getOwner());
		assertEquals("\u00a7fAlex's head", inventory.getItem(0).getItemMeta().getDisplayName());
	}
	
	@Test
	void createInventoryRefusesSizeNotMultipleOfNine() {
		ItemAPI.createInventory(27, player, "Shop");
		assertEquals(27, player.getOpenInventory().getSize());
		assertEquals("Shop", player.getOpenInventory().getTitle());
		// 10 % 9 is 1, so creating the chest inventory throws.
		assertThrows(IllegalArgumentException.class, () -> ItemAPI.createInventory(10, player, "Bad"));
	}
	
	@Test
	void checkItemsInAnyAmount() {
		inventory.setItem(0, new ItemStack(Material.DIAMOND, 5, (short) 0));
		inventory.setItem(1, named(Material.DIAMOND, 3, "Gem"));
		ItemAPI.setItem(Material.STONE, 1, 0, "Rock", "Lore", player, 2);
		assertTrue(ItemAPI.checkItem(player, Material.DIAMOND));
		assertFalse(ItemAPI.checkItem(player, Material.SKULL_ITEM));
		assertTrue(ItemAPI.checkNamedItem(player, Material.DIAMOND, "Gem"));
		// The stone carries the lore line "Lore" and meta equality compares lore, so matching on
		// the name alone finds nothing.
		assertFalse(ItemAPI.checkNamedItem(player, Material.STONE, "Rock"));
		// 5 plain plus 3 named diamonds: the count goes by material only.
		assertEquals(8, ItemAPI.checkItemAmount(player, Material.DIAMOND));
		assertEquals(0, ItemAPI.checkItemAmount(player, Material.SKULL_ITEM));
	}
	
	@Test
	void removeItemsInAnyAmount() {
		inventory.setItem(0, new ItemStack(Material.STONE, 5, (short) 0));
		inventory.setItem(1, named(Material.DIAMOND, 2, "Gem"));
		inventory.setItem(2, new ItemStack(Material.DIAMOND, 3, (short) 0));
		ItemAPI.removeItem(player, Material.STONE);
		ItemAPI.removeNamedItem(player, Material.DIAMOND, "Gem");
		assertNull(inventory.getItem(0));
		assertNull(inventory.getItem(1));
		// The unnamed diamonds in slot 2 differ from the named stack, so they stay.
		assertNotNull(inventory.getItem(2));
	}
	
	@Test
	void setItemInHandAndOnCursor() {
		ItemAPI.setItemInHand(player, Material.DIAMOND_SWORD, "Blade");
		ItemAPI.setItemOnCursor(player, Material.STONE, "Rock");
		assertEquals(named(Material.DIAMOND_SWORD, 1, "Blade"), player.getItemInHand());
		assertEquals(named(Material.STONE, 1, "Rock"), player.getItemOnCursor());
	}
	
	@Test
	void removeItemInHandAndOnCursorLeaveInventory() {
		ItemAPI.setItemInHand(player, Material.STONE, "Rock");
		ItemAPI.setItemOnCursor(player, Material.STONE, "Rock");
		// The held item is slot 0; slot 5 gets the same stack, and clearing the hand must empty
		// slot 0 only.
		inventory.setItem(5, player.getItemInHand());
		ItemAPI.removeItemInHand(player);
		ItemAPI.removeItemOnCursor(player);
		assertNull(player.getItemInHand());
		assertNull(player.getItemOnCursor());
		assertNotNull(inventory.getItem(5));
	}
	
	@Test
	void renameAndReplaceItem() {
		inventory.setItem(3, named(Material.DIAMOND, 1, "Old"));
		ItemAPI.renameItem(player, Material.DIAMOND, "Old", "New", 5);
		assertNull(inventory.getItem(3));
		assertEquals(named(Material.DIAMOND, 1, "New"), inventory.getItem(5));
		
		// The slot is overwritten even though no stack in the inventory matches the old item.
		ItemAPI.replaceItem(player, named(Material.DIAMOND, 1, "Absent"), new ItemStack(Material.STONE), 5);
		assertEquals(new ItemStack(Material.STONE), inventory.getItem(5));
	}
	
	@Test
	void maxStackSizeIsKeptByAddItem() {
		ItemAPI.setMaxStackSize(player, 16);
		ItemAPI.addItem(Material.STONE, 20, 0, "Rock", null, player);
		assertEquals(16, inventory.getItem(0).getAmount());
		// 20 stone with a limit of 16: 16 in slot 0, 4 in slot 1.
		assertEquals(4, inventory.getItem(1).getAmount());
		assertEquals(36, ItemAPI.checkInventorySize(player));
	}
	
	@Test
	void getItemsInInventoryCountsFilledSlots() {
		assertEquals(0, ItemAPI.getItemsInInventory(player));
		ItemAPI.addItem(Material.STONE, 5, 0, "Rock", null, player);
		ItemAPI.addItem(Material.DIAMOND_SWORD, 1, 0, "Blade", null, player);
		// Counts filled slots, not items: 5 stone in one slot and one sword make 2.
		assertEquals(2, ItemAPI.getItemsInInventory(player));
	}
	
	@Test
	void debugInventoryClearsNowAndEveryTwentyTicks() {
		ItemAPI.setItemInHand(player, Material.STONE, "Rock");
		ItemAPI.debugInventory(player);
		// Cleared during the call itself, since tasks run only on a tick.
		assertNull(player.getItemInHand());
		Bukkit.getScheduler().tick();
		// Put back after the first tick, so a run on that tick is not seen; the assertions need
		// the next run exactly 20 ticks later.
		ItemAPI.setItemInHand(player, Material.STONE, "Rock");
		for(int tick = 1; tick < 20; tick++) {
			Bukkit.getScheduler().tick();
		}
		assertNotNull(player.getItemInHand());
		Bukkit.getScheduler().tick();
		assertNull(player.getItemInHand());
		
		ItemAPI.setItemInHand(player, Material.STONE, "Rock");
		ItemAPI.clearInventory(player);
		assertNull(player.getItemInHand());
	}
	
}
