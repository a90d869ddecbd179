// Stand-in for Bukkit's Enchantment, with the one used to make items glow.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment();
}
