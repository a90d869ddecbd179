// Stand-in for NBT-API's NBTItem: reads and writes NBT tags on a copy of an item.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final net.minecraft.server.v1_8_R3.ItemStack item;

    public NBTItem(ItemStack item) { this.item = CraftItemStack.asNMSCopy(item); }

    public boolean hasNBTData() { return item.hasTag(); }
    public boolean hasKey(String key) { return item.hasTag() && item.getTag().hasKey(key); }
    public String getString(String key) { return item.hasTag() ? item.getTag().getString(key) : ""; }

    public void setString(String key, String value) {
        if (!item.hasTag()) item.setTag(new NBTTagCompound());
        item.getTag().setString(key, value);
    }

    public ItemStack getItem() { return CraftItemStack.asBukkitCopy(item); }
}
