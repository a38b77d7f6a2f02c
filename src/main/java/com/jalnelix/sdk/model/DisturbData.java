package com.jalnelix.sdk.model;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DisturbData {
    private String appStatus;
    private String callStatus;
    private List<DisturbInfo> roomDisturbList;

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setRoomDisturbList(List<DisturbInfo> roomDisturbList) {
        this.roomDisturbList = roomDisturbList;
    }
}
