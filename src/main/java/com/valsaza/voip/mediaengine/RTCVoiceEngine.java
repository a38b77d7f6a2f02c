package com.valsaza.voip.mediaengine;

/**
 * Audio processing and routing: echo cancellation, gain control, noise suppression, speaker.
 */
public interface RTCVoiceEngine {
    void SetAECMode(int enable, int mode);

    void SetAGCMode(int enable, int mode);

    void SetNSMode(int enable, int mode);

    void SetLoudspeakerStatus(boolean enable);
}
