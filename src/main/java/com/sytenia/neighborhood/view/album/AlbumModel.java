package com.sytenia.neighborhood.view.album;

/** One album (a media-store bucket) of the phone: its name, picture count and latest picture. */
public class AlbumModel {
    private final String name;
    private int count;
    private final String recent;

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    void increaseCount() {
        count++;
    }

    /** Path of the newest picture, shown as the cover. */
    public String getRecent() {
        return recent;
    }
}
