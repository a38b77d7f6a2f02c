package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class SelfAuthRoom {
    private String isOpenCard;
    private String roomId;
    private String roomNo;

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }
}
