/*
 * Keeps a list of block locations, saved under the "lucky_blocks" config key, and turns those
 * blocks into loot sources. The list is loaded from the config when the plugin is enabled and
 * written back when it is disabled. The setluckyblock and removeluckyblock commands add or remove
 * the block the player is looking at. Breaking a listed block cancels the break and drops one
 * item, picked by the cumulative probabilities in the "drops" section.
 */
package com.branotec.luckyblock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Lucky Block plugin that awards players with loot when they break special blocks.
 */
public class LuckyBlock extends JavaPlugin implements Listener {

    /**
     * Shared by the commands, the break handler and the load and save steps. Lookups use Location
     * equality, so a match needs the same world and the same coordinates as the stored block
     * location.
     */
    private List<Location> luckyBlockLocations = new ArrayList<>();
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // Enable the plugin, set up default config, and register events
        saveDefaultConfig();
        // Must be assigned before loadLuckyBlocks runs, since loading reads from this field.
        config = getConfig();
        Bukkit.getPluginManager().registerEvents(this, this);
        loadLuckyBlocks();
    }

    @Override
    public void onDisable() {
        // Disable the plugin and save the configuration
        saveLuckyBlocks();
    }

    /**
     * Loads the lucky block locations from the configuration file.
     */
    private void loadLuckyBlocks() {
        // A missing key gives null, which leaves the list empty. Entries that are not Location
        // objects are skipped without notice.
        List<?> locations = config.getList("lucky_blocks");
        if (locations != null) {
            for (Object loc : locations) {
                if (loc instanceof Location) {
                    luckyBlockLocations.add((Location) loc);
                }
            }
        }
    }

    /**
     * Saves the lucky block locations to the configuration file.
     */
    private void saveLuckyBlocks() {
        // Replaces the whole stored list with the list held in memory, then writes the config to
        // disk.
        config.set("lucky_blocks", luckyBlockLocations);
        saveConfig();
    }

    /**
     * Handles commands for setting and removing lucky blocks.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player)
        {
            Player player = (Player) sender;

            if (command.getName().equalsIgnoreCase("setluckyblock"))
            {
                if (player.hasPermission("luckyblock.set"))
                {
                    // Finds the block the player is looking at within 5 blocks, or null if there
                    // is none.
                    Block targetBlock = player.getTargetBlockExact(5);
                    if (targetBlock != null)
                    {
                        Location location = targetBlock.getLocation();
                        // Prevents duplicate entries, but the block is still turned to gold even
                        // if it was already listed.
                        if (!luckyBlockLocations.contains(location))
                        {
                            luckyBlockLocations.add(location);
                        }
                        targetBlock.setType(Material.GOLD_BLOCK);
                        player.sendMessage("Block has been set as a lucky block!");
                    } else
                    {
                        player.sendMessage("You are not looking at any block!");
                    }
                    // Returns true only when a player with permission ran the command. All other
                    // cases fall through to false.
                    return true;
                }
            } else if (command.getName().equalsIgnoreCase("removeluckyblock"))
            {
                if (player.hasPermission("luckyblock.remove"))
                {
                    Block targetBlock = player.getTargetBlockExact(5);
                    if (targetBlock != null)
                    {
                        Location location = targetBlock.getLocation();
                        // Clears the block to air only if it was in the list, because remove
                        // returns true only then.
                        if (luckyBlockLocations.remove(location))
                        {
                            targetBlock.setType(Material.AIR);
                            player.sendMessage("Lucky block has been removed!");
                        } else
                        {
                            player.sendMessage("This block is not a lucky block!");
                        }
                    } else
                    {
                        player.sendMessage("You are not looking at any block!");
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Event handler for when a block is broken.
     * Awards players a random loot drop if the broken block is a lucky block.
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        Location location = block.getLocation();

        if (luckyBlockLocations.contains(location)) {
            // Cancelling keeps the gold block in place and stops its normal drop. The location
            // stays listed, so the block can be broken again.
            event.setCancelled(true);
            Random random = new Random();
            double rand = random.nextDouble();
            double cumulativeProbability = 0.0;

            // Adds up each drop's probability in key order, and the first drop whose running total
            // reaches rand wins. For example, with probabilities 0.3 and 0.5 and rand 0.6, the
            // total 0.3 fails and 0.8 succeeds, so the second drop is chosen. If rand is above the
            // final total, nothing drops.
            for (String key : config.getConfigurationSection("drops").getKeys(false)) {
                cumulativeProbability += config.getDouble("drops." + key + ".probability");
                if (rand <= cumulativeProbability) {
                    // Material.valueOf only accepts the exact name of a Material constant.
                    Material material = Material.valueOf(config.getString("drops." + key + ".material"));
                    block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(material));
                    break;
                }
            }
        }
    }
}
