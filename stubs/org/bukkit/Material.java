/** Stand-in for Bukkit's material. */
package org.bukkit;

public enum Material { AIR, STONE, GOLD_BLOCK, DIAMOND, IRON_INGOT }
