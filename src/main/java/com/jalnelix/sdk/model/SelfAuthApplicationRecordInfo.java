package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthApplicationRecordInfo {
    private SelfAuthApplicationRecordInfo.HouseInfo houseInfo;
    private SelfAuthApplicationRecordInfo.IDCardInfo idCardInfo;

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

    public void setHouseInfo(SelfAuthApplicationRecordInfo.HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setIdCardInfo(SelfAuthApplicationRecordInfo.IDCardInfo idCardInfo) {
        this.idCardInfo = idCardInfo;
    }
}
