package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DepartmentInfo {
    private String depId;
    private String depName;
    private String isSelfAuth;

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getIsSelfAuth() {
        return isSelfAuth;
    }
}
