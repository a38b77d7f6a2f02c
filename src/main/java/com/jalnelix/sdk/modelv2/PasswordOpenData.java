package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PasswordOpenData {
    private String expiredAt;
    private List<DoorStatus> list;
    private String password;

    public String getExpiredAt() {
        return expiredAt;
    }

    public List<DoorStatus> getList() {
        return list;
    }

    public String getPassword() {
        return password;
    }
}
