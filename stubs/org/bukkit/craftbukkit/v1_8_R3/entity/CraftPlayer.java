// Stand-in for CraftBukkit's player: an offline-mode player whose messages and sounds are printed after its name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class CraftPlayer implements Player {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new CraftInventoryPlayer(this);
    private InventoryView openInventory;
    private int heldItemSlot;

    public CraftPlayer(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    /**
     * Grants every permission to ops and none to others; Bukkit resolves each one through
     * attachments and defaults.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + ": (sound " + sound + ")"); }
    /**
     * A new default location each call, not the player's position.
     */
    public Location getLocation() { return new Location(); }
    public boolean isSleeping() { return false; }
    /**
     * Does nothing here; Bukkit resends the inventory to the client.
     */
    public void updateInventory() {}
    public PlayerInventory getInventory() { return inventory; }
    public InventoryView getOpenInventory() { return openInventory; }
    public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
    public ItemStack getItemInHand() { return inventory.getItem(heldItemSlot); }
    public void setItemInHand(ItemStack item) { inventory.setItem(heldItemSlot, item); }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        InventoryOpenEvent event = new InventoryOpenEvent(new InventoryView(inventory));
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        inventory.getViewers().add(this);
        return openInventory = event.getView();
    }

    public void closeInventory() {
        if (openInventory == null) return;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
        openInventory.getTopInventory().getViewers().remove(this);
        openInventory = null;
    }

    private static class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
        CraftInventoryPlayer(InventoryHolder holder) { super(holder, InventoryType.PLAYER, 36, "container.inventory"); }
    }
}
