// Stand-in for Umeng push (com.umeng.message), which needs native code and Umeng's servers: only
// the members this project calls. Registration answers with a device token made and kept on this
// device; no network is used. It keeps the message and click handlers the app registers; a test
// delivers a message (deliver) and taps its notification (click) through them, as the SDK does.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        } else if (context.getApplicationContext() != null) {
            instance.context = context.getApplicationContext(); // the running app's (a new one per Robolectric test)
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

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;

    public void onAppStart() {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** Test API: a message (Umeng's JSON) arrives; the app's message handler shows it, as the SDK does. */
    public void deliver(String json) throws org.json.JSONException {
        com.umeng.message.entity.UMessage msg = new com.umeng.message.entity.UMessage(new org.json.JSONObject(json));
        UmengMessageHandler handler = messageHandler != null ? messageHandler : new UmengMessageHandler();
        if ("notification".equals(msg.display_type)) {
            handler.dealWithNotificationMessage(context, msg);
        } else {
            handler.dealWithCustomMessage(context, msg);
        }
    }

    /** Test API: the user taps the message's notification; the app's click handler takes it. */
    public void click(String json) throws org.json.JSONException {
        UmengNotificationClickHandler handler = clickHandler != null ? clickHandler : new UmengNotificationClickHandler();
        handler.handleMessage(context, new com.umeng.message.entity.UMessage(new org.json.JSONObject(json)));
    }
}
