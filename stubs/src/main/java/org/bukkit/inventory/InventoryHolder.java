// Stand-in for the server API: what may own an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
