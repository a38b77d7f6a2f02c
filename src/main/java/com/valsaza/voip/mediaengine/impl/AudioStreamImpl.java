/*
 * Forwards each call, with the stored native address as the first argument, to the native method
 * of the same name; GetCallStatistics returns whatever object the native side builds.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.AudioStream;
import com.valsaza.voip.mediaengine.CallStatistics;

/**
 * Java wrapper for a call's native audio channel.
 */
public class AudioStreamImpl implements AudioStream {

    /**
     * Native address of the audio channel, fixed at construction and passed as p to every native
     * call.
     */
    protected final long nativePtr;

    public AudioStreamImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public void MuteMic(boolean mute) {
        MuteMic(nativePtr, mute);
    }

    @Override
    public CallStatistics GetCallStatistics() {
        return GetCallStatistics(nativePtr);
    }

    private native void MuteMic(long p, boolean mute);

    private native CallStatistics GetCallStatistics(long p);
}
