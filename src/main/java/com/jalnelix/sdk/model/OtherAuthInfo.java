/*
 * Holds a short authorization record, with the room location grouped into a nested HouseInfo read
 * from the JSON object under houseInfo.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthInfo {
    private String appAuthValidity;
    private String authType;
    private String createdAt;
    private OtherAuthInfo.HouseInfo houseInfo;
    private String mobileNo;
    private String nationCode;
    private String recordId;
    private String recordType;
    private String status;
    private String userName;

    /**
     * Being static, it can be created by Gson without an outer OtherAuthInfo instance; its public
     * fields are filled directly, and a missing houseInfo object leaves the outer field null, so
     * callers must check it before reading buildingName or roomNumber.
     */
    public static class HouseInfo {
        public String buildingName;
        public String depName;
        public String roomNumber;
        public String roomNumberId;
        public String unitName;
    }

    public void setAppAuthValidity(String appAuthValidity) {
        this.appAuthValidity = appAuthValidity;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Stores the given reference itself, so later changes to that HouseInfo show through this
     * record.
     */
    public void setHouseInfo(OtherAuthInfo.HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
