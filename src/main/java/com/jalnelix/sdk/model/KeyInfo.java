package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class KeyInfo {
    private <nulltype> door_version_describe;
    private String roomId;
    private <nulltype> ssid;
    private <nulltype> ssid_pwd;
    private <nulltype> ssid_secretkey;

    public void setDoor_version_describe(<nulltype> door_version_describe) {
        this.door_version_describe = door_version_describe;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSsid(<nulltype> ssid) {
        this.ssid = ssid;
    }

    public void setSsid_pwd(<nulltype> ssid_pwd) {
        this.ssid_pwd = ssid_pwd;
    }

    public void setSsid_secretkey(<nulltype> ssid_secretkey) {
        this.ssid_secretkey = ssid_secretkey;
    }
}
