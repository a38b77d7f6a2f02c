package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthCountInfo {
    private String count;

    public void setCount(String count) {
        this.count = count;
    }
}
