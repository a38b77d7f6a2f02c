/*
 * Creates the foreground-service notification channel once and caches its ID, so later calls
 * return the same ID without going back to the system.
 */
package com.jalnelix.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelHelper {

    private static String channelId = null;

    public static String ensureChannel(Context context) {
        // Only the first call does any work; later calls return the cached ID.
        if (channelId == null) {
            final String channelId = "DoorVideoChannel";
            // Notification channels exist only from Android O onward. On older versions no channel
            // is created, but the ID is still cached and returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // If the manager is null, no channel is created, yet the ID below is still cached,
                // so creation is not tried again.
                if (notificationManager != null) {
                    NotificationChannel channel = new NotificationChannel(channelId, "前台服务", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
            }
            NotificationChannelHelper.channelId = channelId;
        }
        return channelId;
    }

}
