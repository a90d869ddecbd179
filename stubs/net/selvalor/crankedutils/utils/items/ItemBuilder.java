// Stand-in for the maker's utility library: builds an item with a name, lore and a glow.
package net.selvalor.crankedutils.utils.items;

import java.util.*;
import net.selvalor.crankedutils.utils.CC;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material material) { this(material, 1, (short) 0, null); }

    public ItemBuilder(Material material, String name, String... lore) { this(material, 1, (short) 0, name, lore); }

    public ItemBuilder(Material material, int amount, short data, String name, String... lore) {
        item = new ItemStack(material, amount, data);
        meta = item.getItemMeta();
        setName(name).setLore(lore);
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(String... lore) { return setLore(Arrays.asList(lore)); }

    public ItemBuilder setLore(List<String> lore) {
        meta.setLore(lore);
        return this;
    }

    public ItemBuilder addLoreLine(String line) {
        List<String> lore = meta.getLore();
        lore.add(line);
        return setLore(lore);
    }

    public ItemBuilder colorize() {
        if (meta.getDisplayName() != null) setName(CC.translate(meta.getDisplayName()));
        List<String> lore = meta.getLore();
        lore.replaceAll(CC::translate);
        return setLore(lore);
    }

    public ItemBuilder setGlowing() {
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item.clone();
    }
}
