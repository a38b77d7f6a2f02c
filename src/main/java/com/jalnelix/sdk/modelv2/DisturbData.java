package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DisturbData {
    private String appStatus;
    private String callStatus;
    private int roomDisturbList;

    public String getAppStatus() {
        return appStatus;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public int getRoomDisturbList() {
        return roomDisturbList;
    }
}
