/*
 * Summarizes one authorization record: who (userName, mobileNo, nationCode), what (authType,
 * recordType, status, appAuthFromTo), when (createdAt) and for which room through a nested
 * HouseInfo. Every value is read-only and set only by deserialization.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthInfo {
    private String appAuthFromTo;
    private String authType;
    private String createdAt;
    /**
     * Null when the reply has no houseInfo object, so getHouseInfo().getRoomNo() must be guarded.
     */
    private HouseInfo houseInfo;
    private String mobileNo;
    private String nationCode;
    private String recordId;
    private String recordType;
    private String status;
    private String userName;

    /**
     * A nested object with five read-only strings; unlike the flat detail classes, the room fields
     * sit one level down here, so code moving between them must unwrap this first.
     */
    public static class HouseInfo {
        private String buildName;
        private String depName;
        private String roomId;
        private String roomNo;
        private String unitName;

        public String getBuildName() {
            return buildName;
        }

        public String getDepName() {
            return depName;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getUnitName() {
            return unitName;
        }
    }

    public String getAppAuthFromTo() {
        return appAuthFromTo;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public HouseInfo getHouseInfo() {
        return houseInfo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }
}
