/*
 * Writes debug and info logs through Logger, under the tag "Neighborhood" unless the caller passes
 * its own tag.
 */
package com.sytenia.neighborhood.utils;

public class LogUtil {
    private static final String TAG = "Neighborhood";

    public static void d(String msg) {
        Logger.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void i(String msg) {
        Logger.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }
}
