/*
 * Each method passes the stored native address and its arguments to the native method of the same
 * name. Only SetMediaDirection converts anything, turning the enum into the engine's int (SendRecv
 * 0, Inactive 3). The registered observer object is passed to native code, which then calls its
 * rate and frame-size methods.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.VideoStream;
import com.valsaza.voip.mediaengine.VideoStreamObserver;

/**
 * Java wrapper for a call's native video channel.
 */
public class VideoStreamImpl implements VideoStream {

    /**
     * Native video channel address, such as the one returned by MediaStreamImpl.GetVideoStream,
     * fixed at construction.
     */
    protected final long nativePtr;

    public VideoStreamImpl(long inNativePtr) {
        nativePtr = inNativePtr;
    }

    @Override
    public void RegisterVideoStreamObserver(VideoStreamObserver observer) {
        RegisterVideoStreamObserver(nativePtr, observer);
    }

    @Override
    public void SetMediaDirection(MediaDirection direction) {
        // direction must not be null, since its int value is read before the native call.
        SetMediaDirection(nativePtr, direction.IntgerValue());
    }

    @Override
    public void ChangeCaptureRotation(int rotation) {
        ChangeCaptureRotation(nativePtr, rotation);
    }

    @Override
    public void SetupVideoStream(int cameraIndex, long videoSession, long nativeVideoRenderer, int rotation, int width, int height, int bitrate, int fps) {
        SetupVideoStream(nativePtr, cameraIndex, videoSession, nativeVideoRenderer, rotation, width, height, bitrate, fps);
    }

    @Override
    public CallStatistics GetCallStatistics() {
        return GetCallStatistics(nativePtr);
    }

    private native void RegisterVideoStreamObserver(long p, VideoStreamObserver observer);

    private native void SetMediaDirection(long p, int direction);

    private native void ChangeCaptureRotation(long p, int rotation);

    private native void SetupVideoStream(long p, int cameraIndex, long videoSession, long nativeVideoRenderer, int rotation, int width, int height, int bitrate, int fps);

    private native CallStatistics GetCallStatistics(long p);
}
