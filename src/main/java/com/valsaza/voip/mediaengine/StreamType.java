package com.valsaza.voip.mediaengine;

/**
 * Kind of media stream the engine reports ready.
 */
public enum StreamType {
    AudioStream(0),
    VideoStream(1);

    private final int value;

    StreamType(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }

    /**
     * The type with that value; anything else counts as audio.
     */
    public static StreamType fromInt(int value) {
        for (StreamType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return AudioStream;
    }
}
