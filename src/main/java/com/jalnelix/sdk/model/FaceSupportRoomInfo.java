/*
 * Holds one room's face-authorization details in fifteen String fields with setters only. Values
 * that read like numbers or flags, such as freeDays, pricePerMonth, isFacePay and faceAuth, are
 * kept as text.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class FaceSupportRoomInfo {
    private String appAuthValidity;
    private String authType;
    private String buildingId;
    private String buttonAction;
    private String depId;
    private String depName;
    private String faceAuth;
    /**
     * appAuthValidity and faceAuthValidity are separate text values; neither is derived from or
     * checked against the other.
     */
    private String faceAuthValidity;
    /**
     * freeDays and pricePerMonth are strings, so any arithmetic needs a conversion by the caller,
     * and a non-numeric value would fail there, not here.
     */
    private String freeDays;
    /**
     * isFacePay and faceAuth are strings rather than booleans, so whatever text arrives is stored
     * without being interpreted.
     */
    private String isFacePay;
    private String location;
    private String pricePerMonth;
    private String roomId;
    private String status;
    private String unitId;

    /**
     * Setters assign directly, so null or empty values are stored as given.
     */
    public void setAppAuthValidity(String appAuthValidity) {
        this.appAuthValidity = appAuthValidity;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setFaceAuth(String faceAuth) {
        this.faceAuth = faceAuth;
    }

    public void setFaceAuthValidity(String faceAuthValidity) {
        this.faceAuthValidity = faceAuthValidity;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public void setIsFacePay(String isFacePay) {
        this.isFacePay = isFacePay;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
