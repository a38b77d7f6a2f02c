package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class AllDisturbData {
    private String callStatus;
    private String disturbStatus;

    public String getCallStatus() {
        return callStatus;
    }

    public String getDisturbStatus() {
        return disturbStatus;
    }
}
