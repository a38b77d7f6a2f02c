/*
 * Describes one building-and-unit pair as seven read-only strings: ids, names, numbers and a
 * combined fullName.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class BuildingInfo {
    /**
     * Ids and numbers are text, so an id sent as the JSON number 12 reads back as "12"; compare
     * them with equals, not ==.
     */
    private String buildId;
    private String buildName;
    private String buildNo;
    private String fullName;
    private String unitId;
    private String unitName;
    private String unitNo;

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNo() {
        return unitNo;
    }
}
