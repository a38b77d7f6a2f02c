package com.valsaza.voip.mediaengine;

/**
 * The media of one call.
 */
public interface MediaStream {
    AudioStream GetAudioStream();

    VideoStream GetVideoStream();
}
