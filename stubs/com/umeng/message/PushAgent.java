// Stand-in for Umeng push (com.umeng.message), which needs native code and Umeng's servers: only
// the members this project calls. Registration answers with a device token made and kept on this
// device; no network is used and no message ever arrives from outside.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Answers on a worker thread, as the SDK does, with this install's token. */
    public void register(final IUmengRegisterCallback callback) {
        new Thread(() -> callback.onSuccess(deviceToken()), "umeng-register").start();
    }

    private String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString("device_token", token).commit();
        }
        return token;
    }

    // With no push server, no message ever reaches this device: the options and handlers below
    // have nothing to act on.
    public void onAppStart() {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
