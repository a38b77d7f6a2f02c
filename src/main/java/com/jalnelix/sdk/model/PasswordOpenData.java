package com.jalnelix.sdk.model;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PasswordOpenData {
    private List<DoorStatus> list;

    public void setList(List<DoorStatus> list) {
        this.list = list;
    }
}
