/*
 * Read-only record of one door event: door, room, user and image links plus how the door was
 * opened, every value a String. date, time and timestamp are three separate strings and none is
 * parsed, so any comparison or sorting is done on text by the caller; missing keys stay null.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class VisitorsInfo {
    private String date;
    private String doorGuid;
    private String doorName;
    private String id;
    private String imgUrl;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String isConnect;
    private String openType;
    private String openTypeInfo;
    private String ownerType;
    private String roomId;
    private String thumbnailUrl;
    private String time;
    private String timestamp;
    private String userName;

    public String getDate() {
        return date;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsConnect() {
        return isConnect;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenTypeInfo() {
        return openTypeInfo;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserName() {
        return userName;
    }
}
