// Stand-in for CraftBukkit's inventory: slots of items that keep their tags, its holder, title and viewers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.*;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public CraftInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public int getSize() { return items.length; }
    public InventoryType getType() { return type; }
    public InventoryHolder getHolder() { return holder; }
    public String getTitle() { return title; }
    /**
     * This list starts empty and nothing in this class adds to it, whereas CraftBukkit returns the
     * players who have the inventory open.
     */
    public List<HumanEntity> getViewers() { return viewers; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item == null ? null : item.clone(); }
    public void clear() { Arrays.fill(items, null); }

    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) if (item.equals(items[i])) items[i] = null;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i].clone();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < items.length && item.getAmount() > 0; slot++) {
                    if (pass == 0 ? !item.isSimilar(items[slot]) : items[slot] != null) continue;
                    if (pass == 1) (items[slot] = item.clone()).setAmount(0);
                    int moved = Math.min(item.getAmount(), item.getMaxStackSize() - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    item.setAmount(item.getAmount() - moved);
                }
            }
            if (item.getAmount() > 0) leftover.put(i, item);
        }
        return leftover;
    }
}
