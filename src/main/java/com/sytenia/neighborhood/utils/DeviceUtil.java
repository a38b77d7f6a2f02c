package com.sytenia.neighborhood.utils;

import android.content.Context;

/** The version pair sent in request headers; same values as AppUtils. */
public class DeviceUtil {

    public static int getAppVersionCode(Context context) {
        return AppUtils.getAppVersionCode(context);
    }

    public static String getAppVersionName(Context context) {
        return AppUtils.getAppVersionName(context);
    }
}
