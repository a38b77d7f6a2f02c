package com.valsaza.voip.mediaengine;

/**
 * The audio channel of a call.
 */
public interface AudioStream {
    void MuteMic(boolean mute);

    CallStatistics GetCallStatistics();
}
