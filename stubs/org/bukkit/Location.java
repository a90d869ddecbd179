// Stand-in for Bukkit's Location; the stand-in server has no positions.
package org.bukkit;

public class Location {
}
