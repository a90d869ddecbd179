// Stand-in for the maker's storage library: a cache of records, one <key>.json file each in a data folder.
package net.selvalor.storageutils.utils;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class SaveLoadManager<T extends KeyToSave> {
    private final Map<String, T> cache = new ConcurrentHashMap<>();
    private final Gson gson;
    private final File folder;
    private final Class<T> type;

    public SaveLoadManager(JavaPlugin plugin, Gson gson, String folder, Class<T> type) {
        this.gson = gson;
        this.folder = new File(plugin.getDataFolder(), folder);
        this.type = type;
    }

    public void loadAll() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        try {
            for (File file : files == null ? new File[0] : files) {
                T record = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
                record.setKey(file.getName().substring(0, file.getName().length() - 5));
                addToCache(record);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveAll() {
        folder.mkdirs();
        try {
            for (T record : cache.values())
                Files.write(new File(folder, record.getKey() + ".json").toPath(), gson.toJson(record).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean containsKey(String key) { return cache.containsKey(key); }
    public void addToCache(T record) { cache.put(record.getKey(), record); }
    public T getFromCache(String key) { return cache.get(key); }
}
