package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DisturbInfo {
    private String appStatus;
    private String callStatus;
    private String roomId;

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
