package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyListInfo {
    private String isBluetooth;
    public String list;
    private String managementPhone;

    public String getIsBluetooth() {
        return isBluetooth;
    }

    public String getManagementPhone() {
        return managementPhone;
    }
}
