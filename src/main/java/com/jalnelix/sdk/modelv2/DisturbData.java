package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DisturbData {
    private String appStatus;
    private String callStatus;
    private List<DisturbInfo> roomDisturbList;

    public String getAppStatus() {
        return appStatus;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public List<DisturbInfo> getRoomDisturbList() {
        return roomDisturbList;
    }
}
