/*
 * Shows a door-entry notification for a broadcast carrying a PushInfoData under the "PUSH_DATA"
 * extra. onReceive first checks the camera and microphone permissions with XXPermissions. If they
 * are missing it requests them and builds the notification only once every one is granted;
 * otherwise it builds it at once. doNotification creates the "door_notification" channel on
 * Android 8.0 and later with the bundled accept sound. It then posts the notification under id 0,
 * and tapping it opens MainActivity.
 */
package com.sytenia.neighborhood.xpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalnelix.sdk.model.PushInfoData;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public class JalneLixSdkReceiver extends BroadcastReceiver{

    /**
     * Both permissions are checked and requested as a pair, so one missing permission triggers a
     * request for both.
     */
    private final String[] permissions = new String[]{
            Permission.CAMERA,
            Permission.RECORD_AUDIO};

    @Override
    public void onReceive(Context context, Intent intent){
        // When the request ends with all == false (denied or only partly granted), nothing is
        // posted and this broadcast's push is dropped.
        if(!XXPermissions.isGranted(context, permissions)){
            // The callback's own permissions parameter shadows the field; only the all flag is
            // read.
            XXPermissions.with(context)
                    .permission(permissions)
                    .request((permissions, all) -> {
                        if (all) {
                            //权限通过
                            doNotification(context,intent);
                        }
                    });
        }else{
            doNotification(context,intent);
        }
    }


    private void doNotification(Context context,Intent intent) {
        // The sender must supply a PushInfoData under "PUSH_DATA": its cmd is logged, and its
        // title and content become the notification text.
        PushInfoData data = (PushInfoData)intent.getSerializableExtra("PUSH_DATA");
        Log.i("xpush","收到多度门禁的推送==================>");
        Log.i("xpush",data.getCmd());
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            //响铃
            final Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.accept);

            // Re-creating a channel whose id already exists keeps the sound, lights and vibration
            // from its first creation, so changes to those settings only reach fresh installs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0适配
                //参数2  渠道名称
                //参数3  渠道重要程度
                NotificationChannel channel = new NotificationChannel("door_notification", "门禁通知", NotificationManager.IMPORTANCE_DEFAULT);
                //开启震动
                channel.enableVibration(true);
                channel.setLightColor(Color.GREEN);
                channel.enableLights(true);
                channel.setDescription("门禁对讲相关的通知消息");
                ///铃音
                channel.setSound(soundUri,new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                manager.createNotificationChannel(channel); //创建通知渠道
            }
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is used there. Older releases use FLAG_CANCEL_CURRENT, which replaces any earlier
            // pending intent with request code 1.
            int flags = PendingIntent.FLAG_CANCEL_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                flags = PendingIntent.FLAG_IMMUTABLE;
            }
            else{
                flags = PendingIntent.FLAG_CANCEL_CURRENT;
            }
            // Because the id is fixed at 0, each new push replaces the previous notification
            // instead of stacking. Priority, sound and vibration on the builder matter only below
            // 8.0, where no channel governs them.
            manager.notify(0,  //通知标识符 可以不同变更
                    new NotificationCompat.Builder(context, "door_notification") //设置渠道
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher)) //大图标
                            .setSmallIcon(R.drawable.ic_launcher) //小图标 必须设置否则不显示
                            .setTicker("SDK") //通知第一次出现在通知栏，提示消息
                            .setContentTitle(data.getTitle()) //通知标题
                            .setContentText(data.getContent())  //通知内容
                            .setWhen(System.currentTimeMillis())
                            .setPriority(Notification.PRIORITY_HIGH)  //优先级
                            .setAutoCancel(true) //设置点击自己消失，不设置会常驻
                            .setOngoing(false) //设置是否为不可清楚的 true，,,一直处于启动状态
                            .setSound(soundUri) //设置自定义铃声
                            .setVibrate(new long[] {100, 200, 300, 400}) //震动
                            .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, MainActivity.class), flags)) //点击 intent
                            .build()
            );
    }
}
