/*
 * Holds a building's id, name and number together with its unit's id, name and number, plus a full
 * name, all as text set by plain setters.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class BuildingInfo {
    private String buildingId;
    private String buildingName;
    private String buildingNo;
    /**
     * fullName is stored on its own and is never built from the building and unit parts, so it can
     * disagree with them.
     */
    private String fullName;
    private String unitId;
    private String unitName;
    private String unitNo;

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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
