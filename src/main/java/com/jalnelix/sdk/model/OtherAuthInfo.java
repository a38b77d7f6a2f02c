package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class OtherAuthInfo {
    private OtherAuthInfo.HouseInfo houseInfo;

    public static class HouseInfo {
        public String buildingName;
        public String depName;
        public String roomNumber;
        public String roomNumberId;
        public String unitName;
    }

    public void setHouseInfo(OtherAuthInfo.HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }
}
