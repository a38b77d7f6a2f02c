package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class AuthRoomCheckInfo {
    private String allowFamilyAuthOnly;
    private String allowOtherAuth;
    private String allowOwnerAuth;
    private String departmentType;

    public String getAllowFamilyAuthOnly() {
        return allowFamilyAuthOnly;
    }

    public String getAllowOtherAuth() {
        return allowOtherAuth;
    }

    public String getAllowOwnerAuth() {
        return allowOwnerAuth;
    }

    public String getDepartmentType() {
        return departmentType;
    }
}
