package com.sytenia.neighborhood.utils;

/** Phone description attached to door-opening records. */
public class DeviceUtils {

    public static String cellectPhoneInfo() {
        return AppUtils.getDeviceBrand() + " " + AppUtils.getSystemModel() + " Android " + AppUtils.getSystemVersion();
    }
}
