/** Stand-in for Bukkit's world. */
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
    public final Map<Location, Material> types = new HashMap<>();
    /**
     * Only prints a line here, unlike Bukkit, which spawns an item entity.
     */
    public void dropItemNaturally(Location l, ItemStack item) { System.out.println("Dropped " + item.type() + " at " + l); }
}
