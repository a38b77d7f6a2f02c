/*
 * Forces every scroll started through either startScroll overload to last one fixed duration in
 * milliseconds, which setDuration can change.
 */
package com.sytenia.neighborhood.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixSpeedScroller extends Scroller {
    /**
     * Read at each startScroll call, so a new value from setDuration applies from the next scroll
     * on.
     */
    private int mDuration = 1200; // 设置滚动加载时间为1.2s

    public FixSpeedScroller(Context context) {
        super(context);
    }

    public FixSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored here too.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
