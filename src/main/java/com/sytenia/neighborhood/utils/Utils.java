package com.sytenia.neighborhood.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * Holds the application context (set once by NeighborApplication) for helpers that are called
 * without one.
 */
public class Utils {
    private static Context sContext;

    public static void init(Application app) {
        sContext = app.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Parses a money or number string; null, empty or unparsable text gives 0. */
    public static double safeParse(String value) {
        if (value == null || value.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
