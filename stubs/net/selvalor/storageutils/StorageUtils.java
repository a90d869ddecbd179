// Stand-in for the maker's storage library: the shared Gson.
package net.selvalor.storageutils;

import com.google.gson.*;

public class StorageUtils {
    private static final StorageUtils instance = new StorageUtils();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static StorageUtils getInstance() { return instance; }

    public Gson getGson() { return gson; }
}
