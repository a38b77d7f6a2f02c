/*
 * Shows a countdown as a text child that ticks about once a second and hides the whole layout when
 * it reaches zero. setSecond records the start time on the elapsed-since-boot clock and runs mTick
 * at once. Each tick recomputes the time left from that clock instead of decrementing a counter,
 * so ticks that are delayed or skipped while detached do not make the display drift. Detaching
 * cancels the pending tick and reattaching restarts it.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 订单支付倒计时：setSecond 给出剩余秒数后每秒刷新一次“剩余 时:分:秒”，到 0 时隐藏。
 * getTimeLeaveCount 是自 setSecond 以来已走过的秒数。
 */
public class TimeLinearlayout extends LinearLayout {
    private final TextView mTimeView;
    private long mSecond;
    /**
     * Zero means setSecond was never called; getTimeLeaveCount and onAttachedToWindow both test
     * for it.
     */
    private long mStartAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Left is derived fresh each tick, e.g. mSecond 3725 with 0 seconds elapsed gives
            // 3725; a negative value after a long pause also hides the layout.
            long left = mSecond - getTimeLeaveCount();
            if (left <= 0) {
                setVisibility(GONE);
                return;
            }
            // With left 3725: 3725/3600 = 1 hour, 3725/60 = 62 and 62 % 60 = 2 minutes, 3725 % 60
            // = 5 seconds, shown as 剩余01:02:05.
            mTimeView.setText(String.format(Locale.CHINA, "剩余%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            // The next tick is only scheduled while time remains, so the loop stops by itself once
            // the layout is hidden.
            postDelayed(this, 1000);
        }
    };

    public TimeLinearlayout(Context context) {
        this(context, null);
    }

    public TimeLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        mTimeView = new TextView(context);
        mTimeView.setTextColor(0xffec5532);
        addView(mTimeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Starts counting down from second seconds and shows this layout. */
    public void setSecond(long second) {
        mSecond = second;
        mStartAt = SystemClock.elapsedRealtime();
        // Cancels a tick already queued by an earlier call, so calling setSecond twice never
        // leaves two loops running.
        removeCallbacks(mTick);
        setVisibility(VISIBLE);
        mTick.run();
    }

    /** Seconds counted down since setSecond. */
    public int getTimeLeaveCount() {
        // Uses whole seconds, truncated, so 1999 ms elapsed counts as 1.
        if (mStartAt == 0) return 0;
        return (int) ((SystemClock.elapsedRealtime() - mStartAt) / 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The restart only happens for a started countdown that has not yet hidden itself;
        // removing first keeps a single queued tick.
        if (mStartAt != 0 && getVisibility() == VISIBLE) {
            removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the queued tick would keep posting after the view leaves the window.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
