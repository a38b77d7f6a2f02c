package com.jalnelix.sdk.model;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyListInfo {
    private List<KeyInfo> list;

    public void setList(List<KeyInfo> list) {
        this.list = list;
    }
}
