/*
 * Holds the details of one authorization binding: the same identity, contact and location fields
 * as OtherAuthApplicationDetail, plus an app authorization window, with recordId, status and
 * validity. Its twenty-three fields are read-only strings that only deserialization fills.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthBindDetail {
    /**
     * appAuthFrom and appAuthTo split the window into two strings, unlike the single appAuthFromTo
     * of OtherAuthInfo; appAuthTimeValid is a third independent string, so nothing here keeps it
     * consistent with the two ends.
     */
    private String appAuthFrom;
    private String appAuthTimeValid;
    private String appAuthTo;
    private String authType;
    private String birthday;
    private String buildName;
    private String cardNo;
    private String cityName;
    /**
     * createTime stays unparsed text, so ordering bindings by creation needs a parse, and a
     * missing key leaves null.
     */
    private String createTime;
    private String depName;
    private String gender;
    private String mobileNo;
    private String nation;
    /**
     * A country code sent as the JSON number 86 is kept as the text "86"; joining it with mobileNo
     * is left to the caller.
     */
    private String nationCode;
    private String recordId;
    /**
     * roomId is the key for matching this binding to a Room or OwnerRoom; roomNo, buildName and
     * unitName are display text and may repeat across buildings.
     */
    private String roomId;
    private String roomNo;
    private String sqType;
    private String status;
    private String trueName;
    private String unitName;
    private String userName;
    private String validity;

    public String getAppAuthFrom() {
        return appAuthFrom;
    }

    public String getAppAuthTimeValid() {
        return appAuthTimeValid;
    }

    public String getAppAuthTo() {
        return appAuthTo;
    }

    public String getAuthType() {
        return authType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepName() {
        return depName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNation() {
        return nation;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSqType() {
        return sqType;
    }

    public String getStatus() {
        return status;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidity() {
        return validity;
    }
}
