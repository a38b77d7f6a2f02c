/*
 * Opens the device's SMS composer with the body filled in and no recipient, and does nothing when
 * no app can take the request.
 */
package com.sytenia.neighborhood.doormaster.function;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 短信分享：打开系统短信编辑界面，正文预先填好，收件人由用户选择。
 */
public class SmsShareManager {

    public static void sendSms(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no SMS app on this device
        }
    }
}
