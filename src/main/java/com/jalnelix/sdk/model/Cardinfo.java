/*
 * Holds one access card's details in eleven String fields that are written only through setters.
 * Validity times and status are stored as text with no parsing or checks.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class Cardinfo {
    /**
     * cardNumber is a String, so leading zeros survive and no length or digit check is applied.
     */
    private String cardNumber;
    /**
     * cardType and cardTypeInfo are set independently, so nothing keeps the code and its
     * description in step.
     */
    private String cardType;
    private String cardTypeInfo;
    private String depName;
    /**
     * startTime and endTime are plain text; nothing here checks that the start comes before the
     * end.
     */
    private String endTime;
    private String memo;
    private String ownerName;
    private String remark;
    private String startTime;
    /**
     * statusCode and statusInfo form a pair that the setters never reconcile.
     */
    private String statusCode;
    private String statusInfo;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeInfo(String cardTypeInfo) {
        this.cardTypeInfo = cardTypeInfo;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }
}
