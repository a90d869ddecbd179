// Stand-in for Bukkit's InventoryEvent, with the cancel and result of its click events.
package org.bukkit.event.inventory;

import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryEvent extends Event implements Cancellable {
    private final InventoryView view;
    private Result result = Result.DEFAULT;

    public InventoryEvent(InventoryView view) { this.view = view; }

    public InventoryView getView() { return view; }
    public Inventory getInventory() { return view.getTopInventory(); }
    public boolean isCancelled() { return result == Result.DENY; }
    /**
     * Uncancelling gives DEFAULT here, where Bukkit sets ALLOW.
     */
    public void setCancelled(boolean cancel) { result = cancel ? Result.DENY : Result.DEFAULT; }
    public void setResult(Result result) { this.result = result; }
}
