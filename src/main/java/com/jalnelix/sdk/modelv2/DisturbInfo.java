package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DisturbInfo {
    private String appStatus;
    private String callStatus;
    private String roomId;

    public String getAppStatus() {
        return appStatus;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public String getRoomId() {
        return roomId;
    }
}
