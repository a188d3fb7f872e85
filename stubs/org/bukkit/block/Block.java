/** Stand-in for Bukkit's block. */
package org.bukkit.block;

import org.bukkit.*;

public record Block(Location location) {
    public Location getLocation() { return location; }
    public World getWorld() { return location.world(); }
    /**
     * A location never set reads as STONE in this stub.
     */
    public Material getType() { return getWorld().types.getOrDefault(location, Material.STONE); }
    public void setType(Material type) { getWorld().types.put(location, type); }
}
