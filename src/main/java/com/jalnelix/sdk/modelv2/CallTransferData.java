package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class CallTransferData {
    private String isMobileNo;
    private String nationCode;
    private String permission;
    private String transferNumber;

    public String getIsMobileNo() {
        return isMobileNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getPermission() {
        return permission;
    }

    public String getTransferNumber() {
        return transferNumber;
    }
}
