package de.jalrotro.spigot.itemapi;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Runs on a server of its own, where the plug-in is not loaded.
 */
class NotLoadedTest {
	
	@Test
	void debugInventoryIsRefusedWhileNotLoaded() {
		assertThrows(IllegalArgumentException.class, () -> ItemAPI.debugInventory(new Player()));
	}
	
}
