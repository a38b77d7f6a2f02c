package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DoorStatus {
    private String door_guid;
    private String message;
    private String success;

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
