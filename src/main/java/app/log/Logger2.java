/*
 * Static logging front end in which the one-argument methods use the fixed tag AppSdk and every
 * method ends in log. log filters by level before printing to Android's Log and, when debugEnabled
 * is set, also copies VERBOSE through INFO messages to LogSink.
 */
package app.log;

import android.util.Log;

public class Logger2 {
    public static boolean debugEnabled;
    /**
     * Threshold used when debugEnabled is false; DEBUG means VERBOSE is dropped and all other
     * levels print.
     */
    private static int logLevel = Log.DEBUG;

    public static void verbose(String msg) {
        Logger2.verbose("AppSdk", msg);
    }

    public static void info(String msg) {
        Logger2.info("AppSdk", msg);
    }

    public static void debug(String msg) {
        Logger2.debug("AppSdk", msg);
    }

    public static void error(String msg) {
        Logger2.error("AppSdk", msg);
    }

    public static void warn(String TAG, String msg) {
        log(Log.WARN, TAG, msg);
    }

    public static void debug(String TAG, String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public static void error(String TAG, String msg) {
        log(Log.ERROR, TAG, msg);
    }

    public static void info(String TAG, String msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void verbose(String TAG, String msg) {
        log(Log.VERBOSE, TAG, msg);
    }

    private static void log(int level, String TAG, String msg) {
        // Android levels run from VERBOSE (2) to ASSERT (7), so level <= 10 holds for all of them
        // and debugEnabled prints every message.
        if (level >= logLevel || (debugEnabled && level <= 10)) {
            Log.println(level, String.valueOf(TAG), String.valueOf(msg));
        }
        if (level <= Log.INFO && debugEnabled) {
            LogSink.write(TAG, level, msg);
        }
    }

}
