// Stand-in for the maker's utility library: colour text.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public class CC {
    public static String translate(String text) { return ChatColor.translateAlternateColorCodes('&', text); }
}
