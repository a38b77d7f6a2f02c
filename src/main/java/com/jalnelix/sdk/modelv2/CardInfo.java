/*
 * Holds one card record: its number, a type code with its text, depName, owner, a start and end
 * time, a status code with its text, and memo and remark. Values are only set by deserialization.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class CardInfo {
    private String cardNumber;
    private String cardType;
    private String cardTypeInfo;
    private String depName;
    /**
     * startTime and endTime stay unparsed, so nothing here ensures startTime precedes endTime;
     * either is null when its key is missing.
     */
    private String endTime;
    private String memo;
    private String ownerName;
    private String remark;
    private String startTime;
    private String statusCode;
    private String statusInfo;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeInfo() {
        return cardTypeInfo;
    }

    public String getDepName() {
        return depName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMemo() {
        return memo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }
}
