// Stand-in for Bukkit's YamlConfiguration on snakeyaml: nested maps read and written by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class YamlConfiguration implements ConfigurationSection {
    private Map<String, Object> map;

    public YamlConfiguration() { this(new LinkedHashMap<>()); }

    private YamlConfiguration(Map<String, Object> map) { this.map = map; }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            if (loaded != null && !(loaded instanceof Map)) throw new InvalidConfigurationException(file + " does not hold a map");
            map = loaded == null ? new LinkedHashMap<>() : (Map<String, Object>) loaded;
        } catch (org.yaml.snakeyaml.error.YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    /**
     * An empty map is written as {} here, where Bukkit writes an empty file.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(map, writer);
        }
    }

    /**
     * Ignores deep and lists top-level keys only; Bukkit's deep form also gives nested paths.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }
    public boolean contains(String path) { return get(path) != null; }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

    public YamlConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map ? new YamlConfiguration((Map<String, Object>) get(path)) : null;
    }

    public ConfigurationSection createSection(String path) {
        set(path, new LinkedHashMap<>());
        return getConfigurationSection(path);
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 2) {
            if (!(map.get(keys[0]) instanceof Map)) map.put(keys[0], new LinkedHashMap<>());
            getConfigurationSection(keys[0]).set(keys[1], value);
        } else if (value == null) map.remove(path);
        else map.put(path, value);
    }

    private Object get(String path) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 1) return map.get(path);
        YamlConfiguration section = getConfigurationSection(keys[0]);
        return section == null ? null : section.get(keys[1]);
    }
}
