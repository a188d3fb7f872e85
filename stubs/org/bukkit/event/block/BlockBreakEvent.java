/** Stand-in for Bukkit's block break event. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit's event, it carries no breaking player.
 */
public class BlockBreakEvent {
    private final Block block;
    private boolean cancelled;
    public BlockBreakEvent(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
