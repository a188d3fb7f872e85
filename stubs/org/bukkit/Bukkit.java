/** Stand-in for Bukkit's entry class; main is a plain stand-in game server. */
package org.bukkit;

import java.nio.file.*;
import java.util.Scanner;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static World world;
    public static Path dataFolder;
    private static PluginManager pluginManager;
    public static PluginManager getPluginManager() { return pluginManager; }
    public static Location location(Scanner in) { return new Location(world, in.nextInt(), in.nextInt(), in.nextInt()); }

    /**
     * Bukkit's real entry class has no main; here main loads plugin.yml, enables the plugin, then
     * reads console words: op, /label, look x y z and break x y z.
     */
    public static void main(String[] args) throws Exception {
        var yml = new org.bukkit.configuration.file.FileConfiguration(new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml")));
        pluginManager = new PluginManager();
        world = new World();
        dataFolder = Path.of(args.length > 0 ? args[0] : "plugins", yml.getString("name"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
        plugin.onEnable();
        Player player = new Player();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String word = in.next();
            if (word.equals("op")) {
                player.op = true;
            } else if (word.startsWith("/")) {
                String label = word.substring(1);
                if (!plugin.onCommand(player, () -> label, label, new String[0])) {
                    // Unlike Bukkit, the usage text is sent as is, without replacing <command>
                    // with the label.
                    player.sendMessage(yml.getString("commands." + label + ".usage"));
                }
            } else if (word.matches("look|break")) {
                Block block = new Block(location(in));
                if (word.equals("look")) {
                    player.target = block;
                } else {
                    var event = new BlockBreakEvent(block);
                    pluginManager.callEvent(event);
                    if (!event.isCancelled()) block.setType(Material.AIR);
                }
                System.out.println(block.getType() + " at " + block.getLocation());
            }
        }
        plugin.onDisable();
    }
}
