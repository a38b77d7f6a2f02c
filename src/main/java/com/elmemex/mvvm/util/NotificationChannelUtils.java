/*
 * Builds a high-priority app notification that opens MainActivity when tapped. The public entry
 * point first checks the permission list, then delegates to the private builder. The builder
 * registers the notification channel on Android O and later, picks PendingIntent flags by API
 * level and returns the built Notification. It does not post it: the caller must hand it to a
 * notification manager or a foreground service.
 */
package com.elmemex.mvvm.util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.hjq.permissions.XXPermissions;

public class NotificationChannelUtils {
    /**
     * Permissions that must all be granted before any notification is built; the check is against
     * this exact array.
     */
    private static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Returns null when XXPermissions does not report these permissions as granted, so callers
     * must handle a null Notification.
     */
    public static Notification getAppNotification(Context context, String title, String text) {
        if (XXPermissions.isGranted(context, permissions)) {
            return doNotification(context, title, text);
        }
        return null;
    }

    /**
     * Rebuilds the channel and notification on every call; nothing is cached between calls.
     */
    private static Notification doNotification(Context context, String title, String text) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Sound URI made from the app's package name and a fixed numeric resource id; the same URI
        // is used for the channel and for the builder.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820546");
        String CHANNEL_ID = "app_notification";
        CharSequence CHANNEL_NAME = "APP通知";
        // Used only as the PendingIntent request code, not as a notification id.
        int mNotifyId = 1;
        NotificationChannel channel;
        Notification notification;
        // Channels exist only from API 26. Recreating an existing channel id keeps its earlier
        // sound, light and vibration settings, so changes here do not reach installs that already
        // created the channel.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManagerCompat.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setLightColor(Color.GREEN);
            channel.enableLights(true);
            channel.setDescription("APP使用过程中产生用户通知");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(uri, audioAttributes);
            manager.createNotificationChannel(channel);
        }
        // On API 31 and later a mutability flag is required, so FLAG_IMMUTABLE is used there;
        // older versions use FLAG_CANCEL_CURRENT.
        int request = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;
        // On versions before O the channel id is ignored, and priority, sound and vibration on the
        // builder take effect instead. The vibrate pattern alternates off and on times in
        // milliseconds: wait 100, vibrate 200, wait 300, vibrate 400.
        notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_launcher)//设置小图标
                .setTicker("SDK")
                .setContentTitle(title)
                .setContentText(text)
                //设置消息发送时间
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSound(uri)//声音
                .setVibrate(new long[]{100L, 200L, 300L, 400L})//震动
                .setContentIntent(PendingIntent.getActivity(context, mNotifyId, new Intent(context, MainActivity.class), request))
                .build();
        return notification;
    }

}
