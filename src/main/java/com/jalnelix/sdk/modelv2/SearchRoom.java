/*
 * Room found by a search, carrying its building, unit and department ids and names as strings
 * through getters only; no value is converted, so ids and roomNo stay text and missing keys leave
 * null.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SearchRoom {
    private String authType;
    private String buildId;
    private String buildName;
    private String depId;
    private String depName;
    private String roomId;
    private String roomNo;
    /**
     * Nested object that is null when the JSON has no selfAuth key, so check it before calling
     * getIsSupport or getApplicationsCount.
     */
    private SelfAuthApplicationInfo selfAuth;
    private String sqType;
    private String unitId;
    private String unitName;

    public String getAuthType() {
        return authType;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public SelfAuthApplicationInfo getSelfAuth() {
        return selfAuth;
    }

    public String getSqType() {
        return sqType;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}
