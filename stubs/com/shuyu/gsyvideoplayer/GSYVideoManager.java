// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose player needs native code: only the members this project calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Keeps track of the players in use. */
public final class GSYVideoManager {
    private static final List<WeakReference<ListGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static void register(ListGSYVideoPlayer player) {
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        for (WeakReference<ListGSYVideoPlayer> ref : PLAYERS) {
            ListGSYVideoPlayer player = ref.get();
            if (player != null) player.release();
        }
        PLAYERS.clear();
    }
}
