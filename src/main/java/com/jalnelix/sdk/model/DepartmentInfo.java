package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class DepartmentInfo {
    private String depId;
    private String depName;
    private String isSelfAuth;

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setIsSelfAuth(String isSelfAuth) {
        this.isSelfAuth = isSelfAuth;
    }
}
