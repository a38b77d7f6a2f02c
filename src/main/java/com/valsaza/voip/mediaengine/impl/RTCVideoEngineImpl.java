/*
 * Passes the stored native address and the camera index to the native GetCameraOrientation and
 * returns its result unchanged.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.RTCVideoEngine;

/**
 * Java wrapper for the native video engine.
 */
public class RTCVideoEngineImpl implements RTCVideoEngine {

    /**
     * Native engine address, such as the one returned by MediaEngineImpl.GetVideoEngine.
     */
    protected final long nativePtr;

    public RTCVideoEngineImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public int GetCameraOrientation(int cameraIndex) {
        return GetCameraOrientation(nativePtr, cameraIndex);
    }

    private native int GetCameraOrientation(long p, int cameraIndex);
}
