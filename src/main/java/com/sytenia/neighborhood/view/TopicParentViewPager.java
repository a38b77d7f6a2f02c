/*
 * Handles the touch stream before the pager does, deciding which drags the parent container may
 * take and spotting taps. On a press it asks the parent not to intercept, so horizontal swipes
 * stay with this pager. It releases the drag to the parent only when the finger moves clearly more
 * vertically than horizontally. On release it reports a single touch if the finger ended within
 * the touch slop of where it went down. Every event is still passed on to the normal ViewPager
 * handling.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * 话题轮播用的 ViewPager：放在可左右滑动的父容器里时，手指按下后不让父容器抢走滑动；
 * 按下抬起之间几乎没有移动则视为单击，回调 OnSingleTouchListener。
 */
public class TopicParentViewPager extends ViewPager {

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private OnSingleTouchListener mListener;

    public TopicParentViewPager(Context context) {
        this(context, null);
    }

    public TopicParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is the platform's device-scaled distance a finger may move before a touch
        // counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Set at every press, so an earlier vertical release does not carry over to the
                // next gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical drag is left to the parent (the page scrolls).
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX) + mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only the release point is compared with the press point, and the listener runs
                // before the pager itself sees the up event.
                if (mListener != null && Math.abs(ev.getX() - mDownX) < mTouchSlop
                        && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
                    mListener.onSingleTouch();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
