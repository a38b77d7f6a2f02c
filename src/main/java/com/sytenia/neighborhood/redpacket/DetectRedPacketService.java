/*
 * IntentService that asks the server whether a red packet is available and, if one is, opens
 * RedPacketActivity with the first item. Callers start it with an intent that carries a type
 * string and an optional delay flag. onHandleIntent runs on the service's worker thread, waits two
 * seconds when asked, then queues a request through HttpManager, and the request's callback
 * launches the activity. The static showRedPacket flag lets other code suppress the popup while
 * detection keeps running.
 */
package com.sytenia.neighborhood.redpacket;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.redpacket.RpDataBean;
import com.sytenia.neighborhood.model.redpacket.RpItem;
import com.sytenia.neighborhood.volley.HttpManager;

import java.util.List;

public class DetectRedPacketService extends IntentService {
    /**
     * Evaluated once, when the class is first initialized, so it keeps the user id from that
     * moment; the NeighborApplication instance must already exist by then.
     */
    public static final String ZFB_UID = "zfb_uid" + NeighborApplication.getInstance().getUserId_2();

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DELAY = "delay";

    /**
     * Mutable global that the success callback reads; while it is false, successful responses are
     * dropped.
     */
    public static boolean showRedPacket = true;

    private static final String CHANNEL_ID = "channel_red_packet";
    private static final String CHANNEL_NAME = "red_packet";

    private HttpManager mHttpManager;

    public DetectRedPacketService() {
        super("DetectRedPacketService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, which runs before any intent is handled, so detectRedPacket can rely on
        // it.
        mHttpManager = HttpManager.getInstance(this);
    }

    /**
     * On Android O and later, creates a low-importance channel without lights or vibration and
     * moves the service to the foreground with notification id 1. Below O it does nothing.
     */
    private void initChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            manager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setAutoCancel(true);
            startForeground(1, builder.build());
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String type = intent.getStringExtra(EXTRA_TYPE);
            // A missing delay extra counts as false, so there is no wait.
            boolean delay = intent.getBooleanExtra(EXTRA_DELAY, false);
            if (delay) {
                try {
                    // Blocks only the service's worker thread; an interrupt ends the wait early
                    // and detection still runs.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    //do nothing.
                }
            }
            detectRedPacket(type);
        }
    }

    private void detectRedPacket(String type) {
        // The type extra, which may be null, is passed unchanged to the request factory; failures
        // reach onFail, which ignores them.
        JsonThread detectRedPacketThread = JsonThreadFactory.getDetectRedPacketThread(mHttpManager.getRequestQueue(), type, new ICallBack<RpDataBean>() {
            @Override
            public void onSuccess(RpDataBean result) {
                if (result.isResult()) {
                    if (showRedPacket) {
                        List<RpItem> data = result.getData();
                        if (data != null && !data.isEmpty()) {
                            // Only the first item is shown even when the list holds several; a
                            // null or empty list shows nothing.
                            RpItem item = data.get(0);
                            Intent intent = new Intent(DetectRedPacketService.this, RedPacketActivity.class);
                            // NEW_TASK is required because the activity is started from a service
                            // context, not from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("rpItem", item);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
        mHttpManager.startHttpThread(detectRedPacketThread);
    }
}
