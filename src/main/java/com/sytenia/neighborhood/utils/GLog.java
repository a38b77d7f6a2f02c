package com.sytenia.neighborhood.utils;

/** Logs a String.format pattern with its arguments. */
public class GLog {
    private static final String TAG = "GLog";

    public static void i(String format, Object... args) {
        Logger.i(TAG, String.format(format, args));
    }
}
