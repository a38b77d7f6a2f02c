package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PasswordOpenData {
    private String expiredAt;
    private String list;
    private String password;

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getList() {
        return list;
    }

    public String getPassword() {
        return password;
    }
}
