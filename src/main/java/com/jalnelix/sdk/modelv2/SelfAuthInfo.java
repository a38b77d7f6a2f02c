/*
 * Read-only self-authorisation record: top-level strings plus two nested objects, houseInfo and
 * idCardInfo, each mapped from a JSON object of its own. Nothing is parsed, so createdAt, status
 * and review stay as the text the reply sent, and any missing key or object leaves null.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthInfo {
    private String authType;
    private String createdAt;
    /**
     * Null when the reply has no houseInfo object, so check it before calling its getters.
     */
    private HouseInfoBean houseInfo;
    private IdCardInfoBean idCardInfo;
    private String review;
    private String status;
    private String usaId;
    private String userName;

    /**
     * Static, so it can be created on its own without an enclosing SelfAuthInfo instance; it holds
     * the record's room, building and department strings.
     */
    public static class HouseInfoBean {
        private String buildName;
        private String cityName;
        private String depName;
        private String managerTel;
        private String roomId;
        private String roomNo;
        private String sqType;
        private String unitName;

        public String getBuildName() {
            return buildName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDepName() {
            return depName;
        }

        public String getManagerTel() {
            return managerTel;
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

        public String getUnitName() {
            return unitName;
        }
    }

    /**
     * Static like HouseInfoBean; birthday and validity are kept as text with no date parsing, so
     * any date handling is left to the caller.
     */
    public static class IdCardInfoBean {
        private String birthday;
        private String cardNo;
        private String gender;
        private String nation;
        private String validity;

        public String getBirthday() {
            return birthday;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getValidity() {
            return validity;
        }
    }

    public String getAuthType() {
        return authType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public IdCardInfoBean getIdCardInfo() {
        return idCardInfo;
    }

    public String getReview() {
        return review;
    }

    public String getStatus() {
        return status;
    }

    public String getUsaId() {
        return usaId;
    }

    public String getUserName() {
        return userName;
    }
}
