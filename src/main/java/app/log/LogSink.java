/*
 * Static helpers for an extra log output; error goes through write at Log.ERROR level.
 */
package app.log;

import android.util.Log;

public class LogSink {
    public static void write(String TAG, int level, String msg) {

    }

    public static void error(String TAG, String msg) {
        write(TAG, Log.ERROR, msg);
    }

    public static void flush() {
    }

}
