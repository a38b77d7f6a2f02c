package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class TopicAndRoomList {
    private List<Room> records;
    private List<String> topic;

    public List<Room> getRecords() {
        return records;
    }

    public List<String> getTopic() {
        return topic;
    }
}
