/** Stand-in for Bukkit's location. */
package org.bukkit;

public record Location(World world, int x, int y, int z) {
    public String toString() { return x + " " + y + " " + z; }
}
