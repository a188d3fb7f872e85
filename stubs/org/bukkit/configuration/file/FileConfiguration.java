/** Stand-in for Bukkit's YAML configuration, over the map SnakeYAML loads. */
package org.bukkit.configuration.file;

import java.util.*;
import org.bukkit.*;

public class FileConfiguration {
    public final Map<String, Object> map;
    public FileConfiguration(Map<String, Object> map) { this.map = map == null ? new LinkedHashMap<>() : map; }
    private Object get(String path) {
        Object o = map;
        for (String key : path.split("\\.")) {
            o = o instanceof Map<?, ?> m ? m.get(key) : null;
        }
        return o;
    }
    public List<?> getList(String path) {
        // Strings of three integers come back as Locations here; Bukkit returns stored strings
        // unchanged.
        return get(path) instanceof List<?> l ? l.stream().map(o -> o instanceof String s && s.matches("-?\\d+ -?\\d+ -?\\d+") ? Bukkit.location(new Scanner(s)) : o).toList() : null;
    }
    public void set(String path, Object value) {
        map.put(path, value instanceof List<?> l ? l.stream().map(o -> o instanceof Location ? o.toString() : o).toList() : value);
    }
    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map m ? new FileConfiguration(m) : null; }
    /**
     * deep is ignored; Bukkit adds nested paths when it is true.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    public String getString(String path) { Object o = get(path); return o == null ? null : o.toString(); }
}
