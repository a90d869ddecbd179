/*
 * Keeps TitlePlayer records as Gson data under "data/", keyed by the player's UUID string, and
 * creates a blank record the first time a player is looked up.
 */
package net.selvalor.chattitles.data;

import java.util.ArrayList;
import java.util.UUID;

import net.selvalor.chattitles.ChatTitlesPlugin;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.utils.SaveLoadManager;

public class TitlePlayerManager extends SaveLoadManager<TitlePlayer> {

    public TitlePlayerManager(ChatTitlesPlugin plugin) {
        super(plugin, StorageUtils.getInstance().getGson(), "data/", TitlePlayer.class);
    }

    public TitlePlayer getTitlePlayer(UUID uuid){
        // An unknown player gets an empty unlocked list and no equipped title, added to the cache
        // so the getFromCache call below finds it.
        if (!containsKey(uuid.toString())){
            TitlePlayer titlePlayer = new TitlePlayer(uuid, new ArrayList<>(), null);
            addToCache(titlePlayer);
        }

        return getFromCache(uuid.toString());
    }

}
