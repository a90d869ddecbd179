// Stand-in for Bukkit's World; the stand-in server has no worlds.
package org.bukkit;

public interface World {
}
