/*
 * Per-player record, stored under the player's UUID string, that holds the ids of unlocked titles
 * and the equipped Title, where null means none is equipped.
 */
package net.selvalor.chattitles.data;

import java.util.List;
import java.util.UUID;

import net.selvalor.chattitles.ChatTitlesPlugin;
import net.selvalor.storageutils.utils.KeyToSave;

public class TitlePlayer implements KeyToSave {

    private UUID playerUUID;

    /**
     * The constructor keeps the caller's list, so addTitle changes that same list in place.
     */
    private final List<String> titlesIDs;

    private Title currentTitle;

    public void setCurrentTitle(String title) {
        // Resolves the id through the title register and stores whatever that lookup returns.
        setCurrentTitle(ChatTitlesPlugin.getInstance().getTitleRegister().getTitle(title));
    }

    public void setCurrentTitle(Title title){
        this.currentTitle = title;
    }

    public void addTitle(String title){
        // Adds without checking for an existing entry.
        this.titlesIDs.add(title);
    }


    @Override
    public String getKey() {
        return this.playerUUID.toString();
    }

    @Override
    public void setKey(String s) {
        // UUID.fromString throws IllegalArgumentException for a malformed key.
        this.playerUUID = UUID.fromString(s);
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public List<String> getTitlesIDs() {
        return titlesIDs;
    }

    public Title getCurrentTitle() {
        return currentTitle;
    }

    public TitlePlayer(UUID playerUUID, List<String> titlesIDs, Title currentTitle) {
        this.playerUUID = playerUUID;
        this.titlesIDs = titlesIDs;
        this.currentTitle = currentTitle;
    }
}
