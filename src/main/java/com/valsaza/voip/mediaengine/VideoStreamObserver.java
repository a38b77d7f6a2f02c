package com.valsaza.voip.mediaengine;

/**
 * Video channel events: rates in frames per second and bits per second, frame size in pixels.
 */
public interface VideoStreamObserver {
    void OnIncomingRate(int channel, int framerate, int bitrate);

    void OnOutgoingRate(int channel, int framerate, int bitrate);

    void OnVideoFrameSizeChanged(int videoChannel, int width, int height);
}
