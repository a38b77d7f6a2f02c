/*
 * Holds one answer record in sixteen String fields, each written by a matching setter. Setters
 * copy the value straight in with no conversion, so times, types and ids stay in the text form
 * they arrive in.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class AnswerRecordInfo {
    /**
     * answerTime and callTime are separate text fields; any parsing, comparison or sorting of
     * these times is left to whoever reads them.
     */
    private String answerTime;
    private String answerType;
    private String buildingName;
    private String callMobile;
    private String callTime;
    /**
     * callType, callerType and answerType are three distinct text codes; no allowed values are
     * checked here.
     */
    private String callType;
    private String callerType;
    private String depName;
    private String doorGuid;
    private String doorName;
    private String mobileNo;
    private String roomId;
    private String roomNumber;
    private String transactionId;
    private String unitName;
    private String userName;

    /**
     * None of the setters validate, so null or empty input is stored exactly as given.
     */
    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCallMobile(String callMobile) {
        this.callMobile = callMobile;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
