// Stand-in for Bukkit's Sound, with the 1.8 sounds this plugin plays.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, CHEST_OPEN, SUCCESSFUL_HIT
}
