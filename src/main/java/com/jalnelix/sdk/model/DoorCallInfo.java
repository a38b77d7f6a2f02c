/*
 * Describes one incoming door call: ids, SIP number, expiry, caller image, topic and text. Eleven
 * fields are strings and incomingType is an int. Most fields have a getter and setter, but
 * content, title and incomingType have only setters.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DoorCallInfo {
    private String appRoomId;
    private String callerImg;
    private String content;
    private String doorId;
    private String doorSipNo;
    /**
     * expiredAt is text, so callers must parse it before comparing it with the current time.
     */
    private String expiredAt;
    /**
     * This is the only int field in the class; if it is never set it stays 0, which can't be told
     * apart from an explicit 0.
     */
    private int incomingType;
    private String jalnelixGuid;
    private String jalnelixName;
    private String title;
    private String topic;
    /**
     * Spelled transactionID with a capital "ID", unlike CallRecordInfo's transactionId, so filling
     * by name matches a differently spelled key.
     */
    private String transactionID;

    public String getAppRoomId() {
        return appRoomId;
    }

    public void setAppRoomId(String appRoomId) {
        this.appRoomId = appRoomId;
    }

    public String getCallerImg() {
        return callerImg;
    }

    public void setCallerImg(String callerImg) {
        this.callerImg = callerImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getDoorSipNo() {
        return doorSipNo;
    }

    public void setDoorSipNo(String doorSipNo) {
        this.doorSipNo = doorSipNo;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    /**
     * Stores any int without range checks.
     */
    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public String getJalnelixGuid() {
        return jalnelixGuid;
    }

    public void setJalnelixGuid(String jalnelixGuid) {
        this.jalnelixGuid = jalnelixGuid;
    }

    public String getJalnelixName() {
        return jalnelixName;
    }

    public void setJalnelixName(String jalnelixName) {
        this.jalnelixName = jalnelixName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Returns the stored string directly, or null if it was never set.
     */
    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
