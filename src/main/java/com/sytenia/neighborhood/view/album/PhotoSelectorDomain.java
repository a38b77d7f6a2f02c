package com.sytenia.neighborhood.view.album;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Reads the phone's album list in the background. */
public class PhotoSelectorDomain {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PhotoSelectorDomain(Context context) {
        this.context = context;
    }

    /** Reads the albums ("全部" first) and hands them to listener on the main thread. */
    public void updateAlbum(final OnLocalAlbumListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<AlbumModel> list = AlbumController.getAlbumList(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAlbumLoaded(list);
                    }
                });
            }
        }).start();
    }
}
