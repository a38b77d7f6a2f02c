package com.galvivik.xinghe.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks whether the app may post notifications and opens the system page where the user can
 * allow them.
 */
public class NotificationUtils {

    public interface CheckNotificationCallback {
        /** Whether the check may run now (e.g. the prompt has not been shown too often). */
        boolean allowToCheck();

        /** Called when notifications are off, so the caller can ask the user to turn them on. */
        void showOpenNotificationDialog();
    }

    public static void checkNotificationEnabled(Context context, CheckNotificationCallback callback) {
        if (callback == null || !callback.allowToCheck()) {
            return;
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            callback.showOpenNotificationDialog();
        }
    }

    /** The app's notification settings from Android 8 on, its details page before. */
    public static void openNotificationSettingActivity(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
