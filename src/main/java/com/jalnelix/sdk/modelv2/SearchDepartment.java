/*
 * Read-only result row of a department search: every value is a String exposed by a getter, with
 * no setters, so it is filled only by deserialization and a key missing from the JSON leaves its
 * field null.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SearchDepartment {
    private String cityId;
    private String cityName;
    private String depId;
    private String depName;
    private String districtName;
    private String isSelfAuth;
    private String provinceName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getIsSelfAuth() {
        return isSelfAuth;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
