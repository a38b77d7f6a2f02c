package com.valsaza.voip.mediaengine;

/**
 * Which way media flows on a stream.
 */
public enum MediaDirection {
    SendRecv(0),
    Inactive(3);

    private final int value;

    MediaDirection(int value) {
        this.value = value;
    }

    /**
     * The value the native engine uses.
     */
    public int IntgerValue() {
        return value;
    }
}
