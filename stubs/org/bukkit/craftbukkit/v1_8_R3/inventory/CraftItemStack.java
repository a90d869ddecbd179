// Stand-in for CraftBukkit 1.8's CraftItemStack: copies items to and from the server's own stacks, tags included.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
        return new net.minecraft.server.v1_8_R3.ItemStack(item.clone(), ((CraftMetaItem) item.getItemMeta()).tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        ItemStack item = original.getItem().clone();
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        meta.tag = original.hasTag() ? original.getTag().copy() : null;
        item.setItemMeta(meta);
        return item;
    }
}
