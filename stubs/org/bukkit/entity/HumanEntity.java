// Stand-in for Bukkit's HumanEntity.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity extends InventoryHolder {
    PlayerInventory getInventory();
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
    boolean isSleeping();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
}
