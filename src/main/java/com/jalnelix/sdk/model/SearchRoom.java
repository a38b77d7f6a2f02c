/*
 * Holds one room search hit, keeping both an id and a name for its building, unit and department,
 * plus the room number and its id.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SearchRoom {
    /**
     * authType is kept as raw text; no allowed set is checked here, so an unexpected value is
     * stored just like a known one.
     */
    private String authType;
    private String buildingId;
    private String buildingName;
    private String depId;
    private String depName;
    private String depType;
    private String roomNumber;
    private String roomNumberId;
    /**
     * Stays null when the reply has no selfAuth object, so callers must check it before reading
     * its fields.
     */
    private SelfAuthInfo selfAuth;
    private String unitId;
    private String unitName;

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomNumberId(String roomNumberId) {
        this.roomNumberId = roomNumberId;
    }

    public void setSelfAuth(SelfAuthInfo selfAuth) {
        this.selfAuth = selfAuth;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
