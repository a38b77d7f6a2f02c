// Stand-in for the KunMinX architecture library (com.kunminx.architecture), which no registry serves: only the
// members this project calls.
package com.kunminx.architecture.utils;

import android.content.res.Resources;

/** Status bar measures. */
public final class BarUtils {
    private BarUtils() {
    }

    /** The status bar height in pixels (0 if the system defines none). */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
