package com.galvivik.xinghe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.ComplaintServer;
import com.galvivik.xinghe.standin.DoorServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sytenia.neighborhood.NeighborApplication;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Shared set-up of the job tests. One app server, one door server and one complaints server for the whole run (the app and the door SDK
 * keep their clients, and with them the server address, once made), with the server settings pointed at them.
 * Tests that change data make their own users, rooms and bills through the servers' test API.
 */
public final class JobTestSupport {
    public static final AppServer APP = new AppServer();
    public static final DoorServer DOOR = new DoorServer();
    public static final ComplaintServer TW = new ComplaintServer();

    static {
        try {
            APP.start();
            DOOR.start();
            TW.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.server.base", APP.baseUrl());
        System.setProperty("door.server.base", DOOR.baseUrl());
        System.setProperty("tw.server.base", TW.baseUrl());
    }

    private JobTestSupport() {}

    /** Call first in every job test class (in @Before): makes sure the servers run and the settings point at them. */
    public static void servers() {}

    /**
     * Logs the user in on the server and hands the reply to the app as its login screen does
     * (NeighborApplication.handleLogin), so the app starts from a saved login.
     */
    public static void loggedIn(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(APP.baseUrl() + "user/newUserLogin").openConnection();
        c.setDoOutput(true);
        byte[] form = ("username=" + URLEncoder.encode(phone, "UTF-8") + "&password="
                + com.sytenia.neighborhood.utils.MD5.md5sumString(password)).getBytes(StandardCharsets.UTF_8);
        try (OutputStream os = c.getOutputStream()) { os.write(form); }
        String reply = URLDecoder.decode(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
        JsonObject json = new Gson().fromJson(reply, JsonObject.class);
        if (!json.get("result").getAsBoolean()) throw new IllegalStateException(reply);
        NeighborApplication.getInstance().handleLogin(json.get("data").toString());
    }

    /** Runs the main looper until cond holds or the time is up (network replies come on other threads). */
    public static boolean waitFor(java.util.function.BooleanSupplier cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return cond.getAsBoolean();
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Every visible text under the view, joined by newlines (what the screen shows). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** Idles the main looper for the given time (delayed posts fall due). */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
