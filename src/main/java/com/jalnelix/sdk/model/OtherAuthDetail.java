/*
 * Holds the full record of one authorization entry: a time window, identity card values, the room
 * it covers and its review state, all flattened into String fields. OtherAuthInfo carries a
 * shorter record of the same kind with the room in a nested HouseInfo, so moving between the two
 * means copying fields by name. Every member is a private field with a setter, and no getter is
 * declared.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthDetail {
    /**
     * The three appAuthTime values are stored as given with no date parsing, so nothing here ties
     * From to To or checks validity against the current time.
     */
    private String appAuthTimeFrom;
    private String appAuthTimeTo;
    private String appAuthTimeValid;
    private String authType;
    private String birthday;
    private String buildingName;
    private String cardName;
    private String cardNo;
    private String cityName;
    private String createTime;
    private String depName;
    private String depType;
    private String gender;
    /**
     * Numbers held as strings keep leading zeros that an int or long field would drop; for example
     * "0571" stays four characters.
     */
    private String managerNumber;
    private String mobileNo;
    private String nation;
    private String nationCode;
    private String recordId;
    /**
     * review and status are kept raw; no set of allowed values is enforced, so any string from the
     * reply, including an empty one, is stored as is.
     */
    private String review;
    private String roomNumber;
    private String roomNumberId;
    private String status;
    private String unitName;
    private String userName;
    private String validity;

    public void setAppAuthTimeFrom(String appAuthTimeFrom) {
        this.appAuthTimeFrom = appAuthTimeFrom;
    }

    public void setAppAuthTimeTo(String appAuthTimeTo) {
        this.appAuthTimeTo = appAuthTimeTo;
    }

    public void setAppAuthTimeValid(String appAuthTimeValid) {
        this.appAuthTimeValid = appAuthTimeValid;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setManagerNumber(String managerNumber) {
        this.managerNumber = managerNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomNumberId(String roomNumberId) {
        this.roomNumberId = roomNumberId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
