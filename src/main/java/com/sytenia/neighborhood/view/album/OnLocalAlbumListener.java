package com.sytenia.neighborhood.view.album;

import java.util.List;

/** Told on the main thread once the phone's albums are read. */
public interface OnLocalAlbumListener {
    void onAlbumLoaded(List<AlbumModel> list);
}
