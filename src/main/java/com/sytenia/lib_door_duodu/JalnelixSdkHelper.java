/*
 * Process-wide access point to the SDK's API manager. init sets timeouts and debug mode,
 * initialises the SDK, configures the foreground notification that opens MainActivity, stores the
 * manager and installs a global RxJava error handler. The public wrappers forward calls to the
 * stored manager, and some add logging or a caller callback.
 */
package com.sytenia.lib_door_duodu;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.ForegroundNotificationStyle;
import com.jalnelix.sdk.model.Room;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.main.MainActivity;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;

/**
 * Holder-class singleton: the JVM creates INSTANCE on first getInstance, exactly once. Until init
 * runs, jalnelixAPIManager is null and every wrapper below returns without acting or calling its
 * callback.
 */
public class JalnelixSdkHelper {
    private static class OpenDoorHelperHolder {
        private static final JalnelixSdkHelper INSTANCE = new JalnelixSdkHelper();
    }

    private JalnelixSdkHelper() {
    }

    public static JalnelixSdkHelper getInstance() {
        return OpenDoorHelperHolder.INSTANCE;
    }

    private IJalnelixAPIManager jalnelixAPIManager;

    public IJalnelixAPIManager getJalnelixAPIManager() {
        return jalnelixAPIManager;
    }

    /**
     * Call order inside matters: timeout and debug settings come before initSDK, and the
     * notification style is applied after initSDK but before the manager is fetched. Calling init
     * again repeats every step and replaces the global Rx handler.
     */
    public void init(Context context) {
        /*
          在初始化SDK之前配置 http 请求超时
         */
        JalnelixSDKManager.setTimeout(5, 15, 15);
        JalnelixSDKManager.setDebug(false);

        JalnelixSDKManager.initSDK(context);
        // From API 31 a PendingIntent must declare mutability. FLAG_IMMUTABLE replaces
        // FLAG_CANCEL_CURRENT rather than adding to it, so older devices get cancel-current and
        // newer ones get immutable only.
        int pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        ForegroundNotificationStyle foregroundNotificationStyle = new ForegroundNotificationStyle();
        foregroundNotificationStyle.icon = R.drawable.ic_launcher;
        foregroundNotificationStyle.contentTitle = context.getString(com.lihang.R.string.app_name);
        foregroundNotificationStyle.contentText = context.getString(R.string.app_notification_content);
        // Request code 1 identifies this PendingIntent; tapping the notification opens
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                new Intent(context, MainActivity.class), pendingIntentFlags);
        foregroundNotificationStyle.contentIntent = pendingIntent;
        // 先配置通知样式再设置
        JalnelixSDKManager.setForegroundNotificationStyle(foregroundNotificationStyle);
        // Set only after SDK setup, so the wrappers stay inactive until the notification is
        // configured.
        jalnelixAPIManager = JalnelixSDKManager.getJalnelixAPIManager();
        /*
         * 全局处理 RxJava 无法投递的异常，避免数据流提前终止
         */
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // Unwrapped one level so the checks below classify the real cause.
                e = e.getCause();
            }
            if ((e instanceof IOException) || (e instanceof SocketException)) {
                // fine, irrelevant network problem or API that throws on cancellation
                return;
            }
            if (e instanceof InterruptedException) {
                // fine, some blocking code was interrupted by a dispose call
                return;
            }
            // These go to the thread's uncaught-exception handler, which by default ends the
            // process.
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // that's likely a bug in the application
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                // that's a bug in RxJava or in a custom operator
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            // Any other type is only logged as a warning and then dropped.
            Log.w("galaxy", "Undeliverable exception received, not sure what to do , e=>" + e + "");
        });
    }

    public void getRoomList(JalnelixAPICallBack<List<Room>> jalnelixAPICallBack) {
        if (jalnelixAPIManager == null) return;
        jalnelixAPIManager.getRoomList(jalnelixAPICallBack);
    }

    public void startSendBluetoothOpenDoor(int sleepTime) {
        if (jalnelixAPIManager == null) return;
        // sleepTime is passed through unchanged; pair this with stopSendBluetoothOpenDoor.
        jalnelixAPIManager.startSendBluetoothOpenDoor(sleepTime);
    }

    public void stopSendBluetoothOpenDoor() {
        if (jalnelixAPIManager == null) return;
        jalnelixAPIManager.stopSendBluetoothOpenDoor();
    }

    public void initUserInfo(String userId, UserInfoCallback callback) {
        if (jalnelixAPIManager == null) return;
        // Sends the fixed "86" with a null third argument. The caller's callback runs before the
        // log line, so an exception thrown from the callback skips the log.
        jalnelixAPIManager.initUserInfo("86", userId, null, new JalnelixAPICallBack<String>() {

            @Override
            public void onResponse(String object) {
                callback.onSuccess(object);
                Log.d("Jalnelix", "initUserInfo onResponse  =" + object);
            }

            @Override
            public void onFailure(CustomerThrowable customerThrowable) {
                callback.onFailure(customerThrowable);
                Log.d("Jalnelix", "initUserInfo onFailure customerThrowable code =" + customerThrowable.getCode() + ",customerThrowable msg = " + customerThrowable.getMessage());
            }

        });
    }

    public void appOpen(String registrationId, String pushType) {
        if (jalnelixAPIManager == null) return;
        // Sends the fixed "2". The outcome is only logged, and the caller gets no callback.
        jalnelixAPIManager.appOpen(registrationId, pushType, "2", new JalnelixAPICallBack<String>() {

            @Override
            public void onResponse(String object) {
                Log.d("galaxy", "appOpen onResponse  =" + object);
            }

            @Override
            public void onFailure(CustomerThrowable customerThrowable) {
                Log.d("Jalnelix", "initUserInfo onFailure customerThrowable code =" + customerThrowable.getCode() + ",customerThrowable msg = " + customerThrowable.getMessage());
            }

        });
    }

    public void quit() {
        if (jalnelixAPIManager == null) return;
        // The result is only logged, and the caller is not notified.
        jalnelixAPIManager.quit(new JalnelixAPICallBack<String>() {

            @Override
            public void onResponse(String object) {
                Log.d("Jalnelix", "quit onResponse  =" + object);
            }

            @Override
            public void onFailure(CustomerThrowable customerThrowable) {
                Log.d("Jalnelix", "quit onFailure customerThrowable code =" + customerThrowable.getCode() + ",customerThrowable msg = " + customerThrowable.getMessage());
            }

        });
    }

    /**
     * Receives initUserInfo's outcome: onSuccess with the SDK response string or onFailure with
     * the SDK error.
     */
    public interface UserInfoCallback {

        void onFailure(CustomerThrowable throwable);

        void onSuccess(String s);
    }
}
