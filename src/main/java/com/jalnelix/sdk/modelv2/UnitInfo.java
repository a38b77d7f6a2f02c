package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class UnitInfo {
    private String buildName;
    private String depName;
    private String unitId;
    private String unitName;
    private String unitNo;

    public String getBuildName() {
        return buildName;
    }

    public String getDepName() {
        return depName;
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
