// Stand-in for Bukkit's InventoryType, with each type's size.
package org.bukkit.event.inventory;

public enum InventoryType {
    BREWING(4), CHEST(27), DISPENSER(9), HOPPER(5), PLAYER(36), WORKBENCH(10);

    private final int defaultSize;

    InventoryType(int defaultSize) { this.defaultSize = defaultSize; }

    public int getDefaultSize() { return defaultSize; }
}
