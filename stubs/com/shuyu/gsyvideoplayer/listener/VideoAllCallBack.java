// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose player needs native code: only the members this project calls.
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a player. */
public interface VideoAllCallBack {
    /** The video played to its end. */
    void onAutoComplete(String url, Object... objects);
}
