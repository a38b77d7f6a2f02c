/*
 * Converts dp to pixels and reads the screen size from the context's display metrics, with each
 * size accessor going through one shared metrics lookup. It also sets the strike-through flag on a
 * TextView's paint.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDeviceWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDeviceHeight(context);
    }

    public static int getWidthInPx(Context context) {
        return getDeviceWidth(context);
    }

    /** Strikes the text through, as for an original price next to a sale price. */
    public static void setTextPaint(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
