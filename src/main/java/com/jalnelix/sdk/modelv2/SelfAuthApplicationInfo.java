package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthApplicationInfo {
    private String applicationsCount;
    private String isSupport;

    public String getApplicationsCount() {
        return applicationsCount;
    }

    public String getIsSupport() {
        return isSupport;
    }
}
