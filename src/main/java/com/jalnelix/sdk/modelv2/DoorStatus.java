package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DoorStatus {
    private String doorGuid;
    private String message;
    private String status;

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
