/*
 * Read-only department search row with the same kind of string values plus districtId and sqType,
 * all exposed through getters only, and a key absent from the reply leaves its field null.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SearchDepartmentNew {
    private String cityId;
    private String cityName;
    private String depId;
    private String depName;
    private String districtId;
    private String districtName;
    private String provinceName;
    /**
     * Filled from a nested JSON object rather than a flat string; it is null when the reply has no
     * selfAuth key, so check it before calling its getters.
     */
    private SelfAuthApplicationInfo selfAuth;
    private String sqType;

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

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public SelfAuthApplicationInfo getSelfAuth() {
        return selfAuth;
    }

    public String getSqType() {
        return sqType;
    }
}
