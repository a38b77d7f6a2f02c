package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.MediaStream;
import com.valsaza.voip.mediaengine.AudioStream;
import com.valsaza.voip.mediaengine.VideoStream;

/**
 * Java wrapper for a native MediaStream; every method forwards nativePtr to the matching native
 * method and wraps the pointer it returns.
 */
public class MediaStreamImpl implements MediaStream {

    protected final long nativePtr;

    public MediaStreamImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public AudioStream GetAudioStream() {
        return new AudioStreamImpl(GetAudioStream(nativePtr));
    }

    @Override
    public VideoStream GetVideoStream() {
        return new VideoStreamImpl(GetVideoStream(nativePtr));
    }

    private native long GetAudioStream(long p);

    private native long GetVideoStream(long p);
}
