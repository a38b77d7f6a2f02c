/*
 * Holds call-transfer settings as four String fields: nation code, number type, permission and
 * transfer number, each set by its own setter.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class CallTransferData {
    /**
     * nationCode and transferNumber are kept as separate strings, so leading zeros or a plus sign
     * in either value are preserved.
     */
    private String nationCode;
    private String numberType;
    private String permission;
    private String transferNumber;

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }
}
