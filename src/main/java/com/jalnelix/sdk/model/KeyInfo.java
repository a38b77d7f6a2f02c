/*
 * Describes one door entry and is the element type of KeyListInfo's list, with every value kept as
 * a String. Only setters are declared, so outside code can reach the values only through
 * reflection. Field names must match the reply keys exactly, including the mixed styles of roomId
 * beside door_id.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyInfo {
    private String door_alias;
    private String door_guid;
    private String door_id;
    private String door_name;
    private String door_sip_no;
    private String door_type;
    private String door_version_describe;
    private String door_version_type;
    /**
     * Flags such as is_online stay as text; Gson's String adapter also keeps a JSON number or
     * boolean as its text, so true arrives as "true".
     */
    private String is_online;
    private String is_support_token;
    private String roomId;
    private String ssid;
    private String ssid_pwd;
    private String ssid_secretkey;
    /**
     * Time and length values are not parsed: a reply of 6 yields "6", and arithmetic needs
     * Integer.parseInt by the caller, which throws on null or non-numeric text.
     */
    private String totp_expires_time;
    private String totp_pin_length;
    private String totp_token;

    public void setDoor_alias(String door_alias) {
        this.door_alias = door_alias;
    }

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public void setDoor_id(String door_id) {
        this.door_id = door_id;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public void setDoor_sip_no(String door_sip_no) {
        this.door_sip_no = door_sip_no;
    }

    public void setDoor_type(String door_type) {
        this.door_type = door_type;
    }

    public void setDoor_version_describe(String door_version_describe) {
        this.door_version_describe = door_version_describe;
    }

    public void setDoor_version_type(String door_version_type) {
        this.door_version_type = door_version_type;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setIs_support_token(String is_support_token) {
        this.is_support_token = is_support_token;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsid_pwd(String ssid_pwd) {
        this.ssid_pwd = ssid_pwd;
    }

    public void setSsid_secretkey(String ssid_secretkey) {
        this.ssid_secretkey = ssid_secretkey;
    }

    public void setTotp_expires_time(String totp_expires_time) {
        this.totp_expires_time = totp_expires_time;
    }

    public void setTotp_pin_length(String totp_pin_length) {
        this.totp_pin_length = totp_pin_length;
    }

    public void setTotp_token(String totp_token) {
        this.totp_token = totp_token;
    }
}
