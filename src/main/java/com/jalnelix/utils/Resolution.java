/*
 * Maps five resolution names to lowercase string codes and looks them up again from those codes.
 */
package com.jalnelix.utils;

public enum Resolution{

    QCIF("qcif"),
    QVGA("qvga"),
    CIF("cif"),
    VGA("vga"),
    HD("hd");

    private String value;

    Resolution(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching uses equals against each code, so it is exact and case-sensitive. Any other input,
     * including null or "HD", falls back to QVGA, so this never returns null.
     */
    public static Resolution fromValue(String value) {
        Resolution result = null;

        if(QCIF.getValue().equals(value)) {
            result = QCIF;
        } else if(QVGA.getValue().equals(value)) {
            result = QVGA;
        } else if(CIF.getValue().equals(value)) {
            result = CIF;
        } else if(VGA.getValue().equals(value)) {
            result = VGA;
        } else if(HD.getValue().equals(value)) {
            result = HD;
        } else {
            result = QVGA; //default
        }

        return result;
    }
}
