package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class RoomDisturbData {
    private String callStatus;
    private String disturbStatus;

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setDisturbStatus(String disturbStatus) {
        this.disturbStatus = disturbStatus;
    }
}
