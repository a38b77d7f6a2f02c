/*
 * Holds a push message with a nested Data payload; both classes implement Serializable, so the
 * whole object graph can go through Java serialization.
 */
package com.jalnelix.sdk.model;

import java.io.Serializable;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PushInfoData implements Serializable {
    private String cmd;
    private String title;
    private String content;
    private Data data;

    public static class Data implements Serializable {
        /**
         * room_id is an int: a missing key leaves 0, and a quoted "42" still parses to 42.
         */
        private int room_id;
        private String type;

        public int getRoom_id() {
            return room_id;
        }

        public String getType() {
            return type;
        }
    }

    public Data getData() {
        return data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
