package com.valsaza.voip.sipenginev2;

/**
 * Whether a call was placed by this side or received.
 */
public enum Direction {
    Outgoing(0),
    Incoming(1);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    /**
     * The value the native engine uses.
     */
    public int IntgerValue() {
        return value;
    }
}
