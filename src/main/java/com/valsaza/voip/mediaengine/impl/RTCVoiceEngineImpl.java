/*
 * Each setter passes the stored native address and its arguments unchanged to the native method of
 * the same name. enable and mode are plain ints whose meaning is set by the native engine. No
 * settings are kept on the Java side, so they can't be read back here.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.RTCVoiceEngine;

/**
 * Java wrapper for the native voice engine.
 */
public class RTCVoiceEngineImpl implements RTCVoiceEngine {

    /**
     * Native voice engine address, such as the one returned by MediaEngineImpl.GetVoiceEngine,
     * fixed at construction.
     */
    protected final long nativePtr;

    public RTCVoiceEngineImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public void SetAECMode(int enable, int mode) {
        SetAECMode(nativePtr, enable, mode);
    }

    @Override
    public void SetAGCMode(int enable, int mode) {
        SetAGCMode(nativePtr, enable, mode);
    }

    @Override
    public void SetNSMode(int enable, int mode) {
        SetNSMode(nativePtr, enable, mode);
    }

    @Override
    public void SetLoudspeakerStatus(boolean enable) {
        SetLoudspeakerStatus(nativePtr, enable);
    }

    private native void SetAECMode(long p, int enable, int mode);

    private native void SetAGCMode(long p, int enable, int mode);

    private native void SetNSMode(long p, int enable, int mode);

    private native void SetLoudspeakerStatus(long p, boolean enable);
}
