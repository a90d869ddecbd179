// Stand-in for Bukkit's Material, with the materials this plugin uses.
package org.bukkit;

public enum Material {
    AIR, ARROW, BARRIER, BOOK_AND_QUILL, PAPER, REDSTONE, STAINED_GLASS_PANE, SUGAR;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
