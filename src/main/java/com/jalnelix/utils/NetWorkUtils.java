package com.jalnelix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability checks on the active connection.
 */
public class NetWorkUtils {

    private NetWorkUtils() {
    }

    /**
     * The active network, or null when there is none.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetWorkEnable(Context context) {
        return isNetWorkEnable(getNetworkInfo(context));
    }

    public static boolean isNetWorkEnable(NetworkInfo info) {
        return info != null && info.isConnected();
    }
}
