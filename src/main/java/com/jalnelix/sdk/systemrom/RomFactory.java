/*
 * Defines a fixed set of ROM kinds as shared constants, each wrapping an int code that
 * getRomFactory logs and callers can compare. Equality and hashing rest solely on that code.
 */
package com.jalnelix.sdk.systemrom;

public class RomFactory {

    /**
     * The codes are 0 and 2 through 6; no constant uses 1.
     */
    public static final RomFactory OTHER  = new RomFactory(0);

    public static final RomFactory MIUI = new RomFactory(2);
    /**
     * 华为的rom
     */
    public static final RomFactory HUAWEI = new RomFactory(3);
    /**
     * 魅族的rom
     */
    public static final RomFactory MEIZU = new RomFactory(4);
    /**
     * Oppo的rom
     */
    public static final RomFactory OPPO = new RomFactory(5);
    /**
     * Vivo的rom
     */
    public static final RomFactory VIVO = new RomFactory(6);
    private final int value;
    private RomFactory(int newValue) {
        this.value = newValue;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else {
            if(other != null) {
                Class<?> object = other.getClass();
                // Requires an exact class match rather than instanceof, so only RomFactory objects
                // with the same code compare equal.
                if(RomFactory.class == object) {
                    RomFactory temp = (RomFactory)other;
                    return this.value != temp.value?false:true;
                }
            }

            return false;
        }
    }

}
