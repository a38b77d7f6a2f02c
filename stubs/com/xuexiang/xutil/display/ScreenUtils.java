// Stand-in for XUtil (com.xuexiang.xutil), which no registry serves: only the members this project calls.
package com.xuexiang.xutil.display;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
