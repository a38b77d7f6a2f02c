/*
 * Holds one building unit with its id, number and name plus the building and department names, all
 * as strings set straight from the reply with no checks.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class UnitInfo {
    private String buildingName;
    private String depName;
    private String unitId;
    private String unitName;
    private String unitNo;

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }
}
