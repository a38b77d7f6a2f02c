/*
 * Holds one call-answer record from a reply as sixteen read-only text fields. No member sets a
 * field, so every value comes from deserialization and stays as parsed.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class AnswerRecordInfo {
    /**
     * Each field is a String, so callTime and answerTime arrive unparsed; a JSON number such as 3
     * is kept as "3", and a key missing from the reply leaves its field null. No annotation
     * renames any field, so renaming one here changes which JSON key fills it.
     */
    private String answerTime;
    private String answerType;
    private String buildName;
    private String callMobile;
    private String callTime;
    private String callType;
    private String callerType;
    private String depName;
    private String doorGuid;
    private String doorName;
    private String mobileNo;
    private String roomId;
    private String roomNo;
    private String transactionId;
    private String unitName;
    private String userName;

    public String getAnswerTime() {
        return answerTime;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCallMobile() {
        return callMobile;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallerType() {
        return callerType;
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

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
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
