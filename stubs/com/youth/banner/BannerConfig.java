// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: only the members this project calls.
package com.youth.banner;

import android.view.Gravity;

public final class BannerConfig {
    /** Indicator gravity: centred. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;

    private BannerConfig() {
    }
}
