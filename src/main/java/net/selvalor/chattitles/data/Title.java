/*
 * Holds a title's id, which is used for lookups and stored in player lists, and its colour-coded
 * display name; there are no setters, so any change means building a new Title.
 */
package net.selvalor.chattitles.data;

public class Title {

    private String id;
    private String fancyName;

    public String getId() {
        return id;
    }

    public String getFancyName() {
        return fancyName;
    }

    public Title(String id, String fancyName) {
        this.id = id;
        this.fancyName = fancyName;
    }
}
