/*
 * Shows short or long toasts from text or a string resource. Every overload passes through one
 * private method, and that method quietly drops a missing context or empty text.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Uses the context stored by Utils.init, so before that call the context is null and nothing
     * is shown.
     */
    public static void showShortToast(String text) {
        show(Utils.getContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * context must be non-null here, because the resource is looked up before show's null check
     * runs.
     */
    public static void showShortToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /** Empty text shows nothing; the application context keeps the toast alive past its screen. */
    private static void show(Context context, String text, int duration) {
        if (context == null || text == null || text.isEmpty()) return;
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
