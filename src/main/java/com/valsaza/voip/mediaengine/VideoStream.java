package com.valsaza.voip.mediaengine;

/**
 * The video channel of a call.
 */
public interface VideoStream {
    void RegisterVideoStreamObserver(VideoStreamObserver observer);

    void SetMediaDirection(MediaDirection direction);

    void ChangeCaptureRotation(int rotation);

    /**
     * Starts capture from that camera and rendering into the native renderer at the given size,
     * bitrate (kbps) and frame rate.
     */
    void SetupVideoStream(int cameraIndex, long videoSession, long nativeVideoRenderer, int rotation, int width, int height, int bitrate, int fps);

    CallStatistics GetCallStatistics();
}
