package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class MobilePhoneInfo {
    private String mobile_no;

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
