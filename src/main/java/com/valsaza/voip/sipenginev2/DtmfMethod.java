package com.valsaza.voip.sipenginev2;

/**
 * How DTMF digits are sent.
 */
public enum DtmfMethod {
    RFC2833(0),
    INFO(1),
    INBAND(2);

    private final int value;

    DtmfMethod(int value) {
        this.value = value;
    }

    /**
     * The value the native engine uses.
     */
    public int IntgerValue() {
        return value;
    }
}
