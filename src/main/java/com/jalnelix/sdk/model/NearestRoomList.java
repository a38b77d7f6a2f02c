package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class NearestRoomList {
    private String latelyRoomNumberId;
    private String records;

    public String getLatelyRoomNumberId() {
        return latelyRoomNumberId;
    }

    public void setLatelyRoomNumberId(String latelyRoomNumberId) {
        this.latelyRoomNumberId = latelyRoomNumberId;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
