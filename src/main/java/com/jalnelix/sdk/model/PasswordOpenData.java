/*
 * Holds a password reply: the password text, its destroy_time string, and a list of DoorStatus
 * entries that Gson builds by reading the element type from the List generic.
 */
package com.jalnelix.sdk.model;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PasswordOpenData {
    private String destroy_time;
    private List<DoorStatus> list;
    private String password;

    public String getDestroy_time() {
        return destroy_time;
    }

    public String getPassword() {
        return password;
    }

    public void setDestroy_time(String destroy_time) {
        this.destroy_time = destroy_time;
    }

    public void setList(List<DoorStatus> list) {
        this.list = list;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
