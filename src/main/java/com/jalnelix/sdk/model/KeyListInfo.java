package com.jalnelix.sdk.model;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyListInfo {
    private String is_bluetooth;
    private List<KeyInfo> list;
    private String management_phone;

    public void setIs_bluetooth(String is_bluetooth) {
        this.is_bluetooth = is_bluetooth;
    }

    public void setList(List<KeyInfo> list) {
        this.list = list;
    }

    public void setManagement_phone(String management_phone) {
        this.management_phone = management_phone;
    }
}
