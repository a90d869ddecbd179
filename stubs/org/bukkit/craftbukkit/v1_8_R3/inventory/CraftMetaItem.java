// Stand-in for CraftBukkit 1.8's item meta: name, lore, enchantments, flags and the item's other NBT tags.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.*;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private final List<String> lore = new ArrayList<>();
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Set<ItemFlag> flags = new HashSet<>();
    NBTTagCompound tag;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return new ArrayList<>(lore); }
    public boolean hasEnchants() { return !enchants.isEmpty(); }
    public void addItemFlags(ItemFlag... flags) { this.flags.addAll(Arrays.asList(flags)); }

    public void setLore(List<String> lore) {
        this.lore.clear();
        this.lore.addAll(lore);
    }

    /**
     * The level range is never checked, so ignoreLevelRestriction has no effect; Bukkit refuses a
     * level outside the enchantment's range when it is false.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
    }

    public CraftMetaItem clone() {
        CraftMetaItem clone = new CraftMetaItem();
        clone.displayName = displayName;
        clone.lore.addAll(lore);
        clone.enchants.putAll(enchants);
        clone.flags.addAll(flags);
        clone.tag = tag == null ? null : tag.copy();
        return clone;
    }

    private List<Object> fields() { return Arrays.asList(displayName, lore, enchants, flags, tag); }

    @Override
    public boolean equals(Object other) { return other instanceof CraftMetaItem && fields().equals(((CraftMetaItem) other).fields()); }

    @Override
    public int hashCode() { return fields().hashCode(); }
}
