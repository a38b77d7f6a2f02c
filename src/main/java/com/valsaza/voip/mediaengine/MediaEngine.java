package com.valsaza.voip.mediaengine;

/**
 * The engine's audio and video device control.
 */
public interface MediaEngine {
    RTCVoiceEngine GetVoiceEngine();

    RTCVideoEngine GetVideoEngine();
}
