/** Stand-in for Bukkit's player. */
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public boolean op;
    public Block target;
    /**
     * Any permission equals op status here, unlike Bukkit's permission system.
     */
    public boolean hasPermission(String name) { return op; }
    public Block getTargetBlockExact(int range) { return target == null || target.getType() == Material.AIR ? null : target; }
    public void sendMessage(String message) { System.out.println(message); }
}
