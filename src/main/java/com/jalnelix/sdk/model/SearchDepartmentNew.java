/*
 * Holds one department search hit with place names and ids, adding depType and districtId beyond
 * what SearchDepartment keeps.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SearchDepartmentNew {
    private String cityId;
    private String cityName;
    private String depId;
    private String depName;
    private String depType;
    private String districtId;
    private String districtName;
    private String provinceName;
    /**
     * Gson builds a SelfAuthInfo from the nested JSON object under selfAuth; if that key is
     * missing or null the field stays null, and a plain string in its place makes parsing fail
     * with a JsonSyntaxException.
     */
    private SelfAuthInfo selfAuth;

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

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelfAuth(SelfAuthInfo selfAuth) {
        this.selfAuth = selfAuth;
    }
}
