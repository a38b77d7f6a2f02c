// Stand-in for Umeng push (com.umeng.message): only the members this project calls.
package com.umeng.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/** What a tap on a push notification does. */
public class UmengNotificationClickHandler {

    static int notificationId(UMessage msg) {
        return msg.getRaw().toString().hashCode();
    }

    /** A tap on the notification: the message's after_open says what opens (go_activity, go_custom, else the app). */
    public void handleMessage(Context context, UMessage msg) {
        if ("go_activity".equals(msg.after_open)) {
            openActivity(context, msg);
        } else if ("go_custom".equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
        // The message names no screen of its own here; the app's override decides.
    }

    public void launchApp(Context context, UMessage msg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    public void dismissNotification(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId(msg));
    }
}
