/*
 * Runs the plugin end to end through the stub server: each test feeds space-separated console
 * words to Bukkit.main and compares everything printed to standard output. Each call to main
 * builds a new world and plugin, yet in setThenRemove the second run still finds and removes the
 * lucky block at 1 2 3 set in the first run.
 */
package com.branotec.luckyblock;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LuckyBlockTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Passes the temporary folder as the data root, so the plugin's config.yml lives at that root,
     * then the plugin name, then config.yml.
     */
    private String run(String words) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setIn(new ByteArrayInputStream(words.getBytes()));
        System.setOut(new PrintStream(out));
        Bukkit.main(new String[] {folder.getRoot().getPath()});
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void setThenRemove() throws Exception {
        assertEquals("/setluckyblock\nYou are not looking at any block!\nSTONE at 1 2 3\nBlock has been set as a lucky block!\n"
                + "STONE at 4 5 6\nThis block is not a lucky block!\nSTONE at 1 2 3\nLucky block has been removed!\nAIR at 1 2 3\n",
                run("/setluckyblock op /setluckyblock look 1 2 3 /setluckyblock")
                + run("op look 4 5 6 /removeluckyblock look 1 2 3 /removeluckyblock look 1 2 3"));
    }

    @Test
    public void breakDropsLoot() throws Exception {
        // The config is written before main runs, so saveDefaultConfig, which copies the default
        // only when the file is missing, keeps it; the expected output shows only the IRON_INGOT
        // drop.
        Files.writeString(folder.newFolder("LuckyBlock").toPath().resolve("config.yml"),
                "drops: {a: {material: DIAMOND, probability: 0}, b: {material: IRON_INGOT, probability: 1}}");
        // Trace: breaking lucky 1 2 3 drops loot and leaves GOLD_BLOCK, so the break was
        // cancelled; ordinary 4 5 6 turns to AIR; after set and remove, breaking 1 2 3 gives AIR
        // with no drop.
        assertEquals("STONE at 1 2 3\nBlock has been set as a lucky block!\nDropped IRON_INGOT at 1 2 3\nGOLD_BLOCK at 1 2 3\nAIR at 4 5 6\n"
                + "Block has been set as a lucky block!\nLucky block has been removed!\nAIR at 1 2 3\n",
                run("op look 1 2 3 /setluckyblock break 1 2 3 break 4 5 6 /setluckyblock /removeluckyblock break 1 2 3"));
    }
}
