package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.MediaEngine;
import com.valsaza.voip.mediaengine.RTCVoiceEngine;
import com.valsaza.voip.mediaengine.RTCVideoEngine;

/**
 * Java wrapper for a native MediaEngine; every method forwards nativePtr to the matching native
 * method and wraps the pointer it returns.
 */
public class MediaEngineImpl implements MediaEngine {

    protected final long nativePtr;

    public MediaEngineImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public RTCVoiceEngine GetVoiceEngine() {
        return new RTCVoiceEngineImpl(GetVoiceEngine(nativePtr));
    }

    @Override
    public RTCVideoEngine GetVideoEngine() {
        return new RTCVideoEngineImpl(GetVideoEngine(nativePtr));
    }

    private native long GetVoiceEngine(long p);

    private native long GetVideoEngine(long p);
}
