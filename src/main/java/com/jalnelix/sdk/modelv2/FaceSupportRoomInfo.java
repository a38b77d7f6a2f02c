/*
 * Describes one room with its face-related settings as fifteen read-only strings: location ids
 * (depId, buildId, unitId, roomId), authorization fields, payment fields (isFacePay,
 * pricePerMonth, freeDays, facePaidFromTo) and a status with buttonAction.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class FaceSupportRoomInfo {
    /**
     * appAuthFromTo and facePaidFromTo each hold a whole range in one string; this class never
     * splits them, so callers parse whatever format they receive.
     */
    private String appAuthFromTo;
    private String authType;
    private String buildId;
    private String buttonAction;
    private String depId;
    private String depName;
    private String faceAuth;
    private String facePaidFromTo;
    private String freeDays;
    private String isFacePay;
    private String location;
    /**
     * pricePerMonth and freeDays are text: a JSON 30 arrives as "30", and arithmetic needs an
     * explicit parse that copes with null or non-numeric values.
     */
    private String pricePerMonth;
    private String roomId;
    private String status;
    private String unitId;

    public String getAppAuthFromTo() {
        return appAuthFromTo;
    }

    public String getAuthType() {
        return authType;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getFaceAuth() {
        return faceAuth;
    }

    public String getFacePaidFromTo() {
        return facePaidFromTo;
    }

    public String getFreeDays() {
        return freeDays;
    }

    public String getIsFacePay() {
        return isFacePay;
    }

    public String getLocation() {
        return location;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitId() {
        return unitId;
    }
}
