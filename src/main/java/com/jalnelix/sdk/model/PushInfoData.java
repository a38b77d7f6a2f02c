package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PushInfoData {
    private String data;

    public String getData() {
        return data;
    }
}
