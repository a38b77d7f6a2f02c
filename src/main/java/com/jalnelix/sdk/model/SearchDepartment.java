/*
 * Holds one department search hit with its place names, all as strings. isSelfAuth is a flat text
 * flag, while SearchDepartmentNew carries the same idea as a nested SelfAuthInfo object, so the
 * two classes fit different reply shapes.
 */
package com.jalnelix.sdk.model;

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

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setIsSelfAuth(String isSelfAuth) {
        this.isSelfAuth = isSelfAuth;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
