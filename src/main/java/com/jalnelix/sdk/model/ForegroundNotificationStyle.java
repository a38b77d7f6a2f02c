package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class ForegroundNotificationStyle {
    public String contentIntent;
    public String contentText;
    public String contentTitle;
    public String icon;
}
