// Stand-in for Bukkit's DyeColor, with the colour this plugin uses.
package org.bukkit;

public enum DyeColor {
    GRAY((byte) 7);

    private final byte data;

    DyeColor(byte data) { this.data = data; }

    public byte getData() { return data; }
}
