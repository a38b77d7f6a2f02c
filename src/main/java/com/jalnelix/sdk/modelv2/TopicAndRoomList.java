package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class TopicAndRoomList {
    private String records;
    private String topic;

    public String getRecords() {
        return records;
    }

    public String getTopic() {
        return topic;
    }
}
