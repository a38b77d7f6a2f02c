package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyListInfo {
    private String isBluetooth;
    public List<KeyInfo> list;
    private String managementPhone;

    public String getIsBluetooth() {
        return isBluetooth;
    }

    public String getManagementPhone() {
        return managementPhone;
    }
}
