package com.valsaza.voip.sipenginev2;

/**
 * SIP signalling transport.
 */
public enum SipTransportType {
    UDP(0),
    TCP(1),
    TLS(2);

    private final int value;

    SipTransportType(int value) {
        this.value = value;
    }

    /**
     * The value the native engine uses.
     */
    public int IntgerValue() {
        return value;
    }

    /**
     * Matches the name ignoring case; anything else gives UDP.
     */
    public static SipTransportType fromString(String name) {
        for (SipTransportType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return UDP;
    }
}
