/*
 * Holds one self-authorization application: its state and times at top level, the chosen room in a
 * nested HouseInfo and the identity card values in a nested IDCardInfo, each read from its own
 * JSON object.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthApplicationRecordInfo {
    private String authType;
    private String createdAt;
    private SelfAuthApplicationRecordInfo.HouseInfo houseInfo;
    private SelfAuthApplicationRecordInfo.IDCardInfo idCardInfo;
    private String recordId;
    private String review;
    private String status;
    private String userName;

    /**
     * Static nested classes need no outer instance, so Gson can build HouseInfo and IDCardInfo on
     * their own; their public fields are written directly, without setters.
     */
    public static class HouseInfo {
        public String buildingName;
        public String cityName;
        public String depName;
        public String depType;
        public String managerTel;
        public String roomNumber;
        public String roomNumberId;
        public String unitName;
    }

    public static class IDCardInfo {
        public String birthday;
        public String cardNo;
        public String gender;
        public String nation;
        public String validity;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Either nested object stays null when its JSON key is absent, so callers must check houseInfo
     * and idCardInfo before reading them.
     */
    public void setHouseInfo(SelfAuthApplicationRecordInfo.HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setIdCardInfo(SelfAuthApplicationRecordInfo.IDCardInfo idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
