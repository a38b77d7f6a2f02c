package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class CallRecordInfo {
    private String answerType;
    private String buildingName;
    private String callMobile;
    private String callResult;
    private String callTime;
    private String callType;
    private String callerImg;
    private String content;
    private String depName;
    private String doorGuid;
    private String doorName;
    private String mobileNo;
    private String openDoorstatus;
    private String roomId;
    private String roomNumber;
    private String title;
    private String transactionId;
    private String unitName;
    private String userName;

    public String getAnswerType() {
        return answerType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    public String getCallResult() {
        return callResult;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallerImg() {
        return callerImg;
    }

    public String getContent() {
        return content;
    }

    public String getDepName() {
        return depName;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOpenDoorstatus() {
        return openDoorstatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }
}
