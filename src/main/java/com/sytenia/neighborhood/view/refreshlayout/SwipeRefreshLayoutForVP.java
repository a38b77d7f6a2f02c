/*
 * Lets horizontal swipes inside a pull-to-refresh layout reach its children. Each down records the
 * start point; once a move passes the touch slop and is more horizontal than vertical,
 * interception is refused for the rest of the gesture, and every other case is left to
 * SwipeRefreshLayout.
 */
package com.sytenia.neighborhood.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局，内含左右滑动的 ViewPager/轮播时使用：一次手势以横向为主时不拦截，交给子 View 左右滑动。
 */
public class SwipeRefreshLayoutForVP extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingHorizontally;

    public SwipeRefreshLayoutForVP(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutForVP(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingHorizontally = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture counts as horizontal it stays that way until up or cancel, even
                // if it later turns vertical.
                if (mDraggingHorizontally) return false;
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Distances are measured from the down point, not from the previous move.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingHorizontally = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingHorizontally = false;
                break;
            default:
                break;
        }
        // Down, up, cancel and undecided moves still reach the parent, so its own drag tracking
        // stays in step.
        return super.onInterceptTouchEvent(ev);
    }
}
