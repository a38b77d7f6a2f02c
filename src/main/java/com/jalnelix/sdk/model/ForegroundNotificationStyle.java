package com.jalnelix.sdk.model;

import android.app.PendingIntent;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class ForegroundNotificationStyle {
    public PendingIntent contentIntent;
    public String contentText;
    public String contentTitle;
    public int icon;
}
