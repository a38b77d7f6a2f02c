package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthInfo {
    private String applicationsCount;
    private boolean support;

    public static class HouseInfoBean {
    }

    public static class IdCardInfoBean {
    }

    public void setApplicationsCount(String applicationsCount) {
        this.applicationsCount = applicationsCount;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }
}
