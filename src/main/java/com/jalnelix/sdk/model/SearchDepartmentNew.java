package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SearchDepartmentNew {
    private SelfAuthInfo selfAuth;

    public void setSelfAuth(SelfAuthInfo selfAuth) {
        this.selfAuth = selfAuth;
    }
}
