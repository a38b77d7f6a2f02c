/*
 * Describes one room with its full location: ids, names and numbers for building and unit,
 * roomFullName and authType, as twelve read-only strings. It has buildNo, unitNo and roomFullName,
 * which OwnerRoom lacks, but no sqType.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class Room {
    private String authType;
    private String buildId;
    private String buildName;
    private String buildNo;
    private String depId;
    private String depName;
    /**
     * roomFullName arrives ready-made; nothing here builds it from the parts, so it need not match
     * buildName, unitName and roomNo.
     */
    private String roomFullName;
    private String roomId;
    private String roomNo;
    private String unitId;
    private String unitName;
    private String unitNo;

    public String getAuthType() {
        return authType;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getRoomFullName() {
        return roomFullName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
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
