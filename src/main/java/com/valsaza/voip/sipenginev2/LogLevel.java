package com.valsaza.voip.sipenginev2;

/**
 * Engine log verbosity.
 */
public enum LogLevel {
    None(0),
    Error(1),
    Warning(2),
    Info(3),
    Debug(4),
    Stack(5);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    /**
     * The value the native engine uses.
     */
    public int IntgerValue() {
        return value;
    }
}
