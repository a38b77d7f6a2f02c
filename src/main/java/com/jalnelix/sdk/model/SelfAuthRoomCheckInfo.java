/*
 * Holds the checks for one room as text flags such as allowOwnerAuth; none is converted to
 * boolean, so a reply value of true is stored as "true" and a missing key as null.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthRoomCheckInfo {
    private String allowFamilyAuthOnly;
    private String allowOtherAuth;
    private String allowOwnerAuth;
    private String departmentType;

    public void setAllowFamilyAuthOnly(String allowFamilyAuthOnly) {
        this.allowFamilyAuthOnly = allowFamilyAuthOnly;
    }

    public void setAllowOtherAuth(String allowOtherAuth) {
        this.allowOtherAuth = allowOtherAuth;
    }

    public void setAllowOwnerAuth(String allowOwnerAuth) {
        this.allowOwnerAuth = allowOwnerAuth;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }
}
