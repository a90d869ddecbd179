// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryEvent {
    private final int slot;
    private final ClickType click;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int slot, ClickType click, InventoryAction action) {
        super(view);
        this.slot = slot;
        this.click = click;
        this.action = action;
    }

    /**
     * Always the top inventory; Bukkit may give the bottom one or null.
     */
    public Inventory getClickedInventory() { return getInventory(); }
    public ItemStack getCurrentItem() { return getInventory().getItem(slot); }
    public int getSlot() { return slot; }
    public ClickType getClick() { return click; }
    public InventoryAction getAction() { return action; }
}
