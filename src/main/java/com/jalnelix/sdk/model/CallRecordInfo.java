/*
 * Holds one call record in nineteen String fields. Each field has a plain getter and setter, so
 * unlike the setter-only beans every value can be read back. No method combines, converts or
 * validates fields.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class CallRecordInfo {
    /**
     * answerType and callResult are separate text codes, and nothing here checks that they agree
     * with each other.
     */
    private String answerType;
    private String buildingName;
    private String callMobile;
    private String callResult;
    private String callTime;
    private String callType;
    /**
     * callerImg is kept as a plain string; no method loads or checks what it points to.
     */
    private String callerImg;
    private String content;
    private String depName;
    private String doorGuid;
    private String doorName;
    private String mobileNo;
    /**
     * Note the lowercase "s" in openDoorstatus. The getter and setter names follow it, and filling
     * by name needs the incoming key spelled the same way.
     */
    private String openDoorstatus;
    private String roomId;
    private String roomNumber;
    private String title;
    /**
     * Spelled transactionId here, while DoorCallInfo uses transactionID, so the two beans match
     * differently spelled keys.
     */
    private String transactionId;
    private String unitName;
    private String userName;

    /**
     * Getters return the stored reference directly, and a field that was never set reads back as
     * null.
     */
    public String getAnswerType() {
        return answerType;
    }

    /**
     * Setters store the argument as is, including null or empty strings.
     */
    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    public void setCallMobile(String callMobile) {
        this.callMobile = callMobile;
    }

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    /**
     * callTime comes back as raw text, so callers must parse it before comparing or sorting
     * records by time.
     */
    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallerImg() {
        return callerImg;
    }

    public void setCallerImg(String callerImg) {
        this.callerImg = callerImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOpenDoorstatus() {
        return openDoorstatus;
    }

    public void setOpenDoorstatus(String openDoorstatus) {
        this.openDoorstatus = openDoorstatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * transactionId is the only field shown that could link this record to a specific call, but no
     * method here enforces that it is present or unique.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
