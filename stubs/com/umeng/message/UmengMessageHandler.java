// Stand-in for Umeng push (com.umeng.message): only the members this project calls.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Turns an arrived message into a status-bar notification; subclasses supply the Notification. */
public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(UmengNotificationClickHandler.notificationId(msg), notification);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
        // A custom message carries data only: the app reads it in its override.
    }
}
