/*
 * Holds one visit or door-opening record: which door, when, how it was opened, by whom and for
 * which room, plus image links. Every value is a String named after its snake_case reply key, and
 * only setters are declared.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class VisitorsInfo {
    private String date;
    private String description;
    private String door_guid;
    private String door_name;
    private String id;
    /**
     * img_url, img_fullurl and thumbnail_url are three independent keys; none is derived from
     * another here, so a reply may fill any subset and the rest stay null.
     */
    private String img_fullurl;
    private String img_url;
    private String is_connect;
    private String open_type;
    private String open_type_info;
    private String owner_type;
    private String room_id;
    private String thumbnail_url;
    /**
     * date, time and timestamp are separate strings with no parsing or cross-check, so they are
     * stored as given even when they disagree; a numeric timestamp arrives as its digits in text.
     */
    private String time;
    private String timestamp;
    private String user_name;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_fullurl(String img_fullurl) {
        this.img_fullurl = img_fullurl;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_connect(String is_connect) {
        this.is_connect = is_connect;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public void setOpen_type_info(String open_type_info) {
        this.open_type_info = open_type_info;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
