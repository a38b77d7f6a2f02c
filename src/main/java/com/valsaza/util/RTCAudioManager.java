package com.valsaza.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the phone's audio into call mode for the length of a call and routes it to the earpiece
 * or the loudspeaker.
 */
public class RTCAudioManager {

    public enum AudioDevice {
        EARPIECE,
        SPEAKER_PHONE
    }

    /**
     * Device a new call starts with; the last choice is kept for the next call.
     */
    public static AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;

    private final AudioManager audioManager;
    private final Runnable onDeviceChanged;
    private int savedMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphone;
    private boolean initialized;

    private RTCAudioManager(Context context, Runnable onDeviceChanged) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.onDeviceChanged = onDeviceChanged;
    }

    /**
     * @param onDeviceChanged run after each device change; may be null
     */
    public static RTCAudioManager create(Context context, Runnable onDeviceChanged) {
        return new RTCAudioManager(context, onDeviceChanged);
    }

    /**
     * Saves the current audio mode, switches to communication mode and selects the default device.
     */
    public void init() {
        if (initialized) {
            return;
        }
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        initialized = true;
        setAudioDevice(defaultAudioDevice);
    }

    public void setAudioDevice(AudioDevice device) {
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (onDeviceChanged != null) {
            onDeviceChanged.run();
        }
    }

    /**
     * Restores the mode and speaker state saved by init.
     */
    public void close() {
        if (!initialized) {
            return;
        }
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        initialized = false;
    }
}
