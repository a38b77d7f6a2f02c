/*
 * Builds its own view in code, a ViewPager with a row of dots over its bottom edge, and feeds it
 * the caller's ImageViews through an adapter rebuilt by bind. In cycle mode the adapter reports
 * the views times CYCLE_RATIO pages and starts in the middle, so both directions can be swiped a
 * long way; each position maps back to a view with a modulo. A repeating main-thread task advances
 * the page while auto-turning is on and no finger is down. The dot count and the click position
 * come from realCount, which halves the views in two-image mode. setData and onCreateView may come
 * in either order, because bind does nothing until the pager exists.
 */
package com.sytenia.neighborhood.view.circleviewpager;

import android.app.Fragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播（放在布局的 fragment 标签里）：setData 给出每页的 ImageView 和对应的数据，底部圆点指示当前页。
 * setCycle 无限循环，setWheel/setTime 自动翻页，setScrollable 是否可手动滑动；
 * setTwoImages(true) 表示两张图被复制成了四张，圆点只显示两个。
 */
public class CycleViewPager extends Fragment {

    public interface ImageCycleViewListener {
        void onImageClick(Object info, int position, View imageView);
    }

    /**
     * A cycled pager with 3 views reports 3000 pages.
     */
    private static final int CYCLE_RATIO = 1000;
    private final List<ImageView> mViews = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<?> mInfos;
    private ImageCycleViewListener mListener;
    private ViewPager mPager;
    private LinearLayout mIndicator;
    private boolean mCycle;
    private boolean mWheel;
    private boolean mScrollable = true;
    private boolean mTwoImages;
    private boolean mFocus = true;
    /**
     * Written by the pager's onTouchEvent and read by the wheel task to pause auto-turning under a
     * finger.
     */
    private boolean mTouching;
    private int mTime = 5000;

    private final Runnable mWheelTask = new Runnable() {
        @Override
        public void run() {
            // The task still reposts when it skips a turn, so it resumes on its own once the
            // finger lifts or there are more views.
            if (mPager != null && mWheel && !mTouching && mViews.size() > 1) {
                int next = mPager.getCurrentItem() + 1;
                // Past the last page it jumps back to page 0.
                if (next >= mPager.getAdapter().getCount()) next = 0;
                mPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mTime);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mPager = new ViewPager(inflater.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // When not scrollable the pager neither intercepts nor handles drags, so it cannot
                // be swiped by hand.
                return mScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                int action = ev.getActionMasked();
                // True for down and move, false for up or cancel.
                mTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
                return mScrollable && super.onTouchEvent(ev);
            }
        };
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(inflater.getContext());
        mIndicator.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(8);
        root.addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Applies settings and data given before the view existed.
        applyFocus();
        bind();
        return root;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setData(List<ImageView> views, List<?> infos, ImageCycleViewListener listener) {
        mViews.clear();
        mViews.addAll(views);
        mInfos = infos;
        mListener = listener;
        bind();
    }

    public void setCycle(boolean cycle) {
        mCycle = cycle;
    }

    /** Whether it turns pages by itself every setTime milliseconds. */
    public void setWheel(boolean wheel) {
        mWheel = wheel;
        // Removing first keeps a single task in the queue.
        mHandler.removeCallbacks(mWheelTask);
        if (wheel) mHandler.postDelayed(mWheelTask, mTime);
    }

    public void setTime(int time) {
        mTime = time;
        // Reposting makes a new delay take effect at once instead of after the old one runs.
        setWheel(mWheel);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setTwoImages(boolean twoImages) {
        mTwoImages = twoImages;
    }

    /** false keeps the pager from taking focus (so a surrounding scroll view does not jump to it). */
    public void setFocus(boolean focus) {
        mFocus = focus;
        applyFocus();
    }

    private void applyFocus() {
        if (mPager == null) return;
        mPager.setFocusable(mFocus);
        mPager.setFocusableInTouchMode(mFocus);
        mPager.setDescendantFocusability(mFocus ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private int realCount() {
        // With two-image mode, 4 views give 2.
        return mTwoImages ? mViews.size() / 2 : mViews.size();
    }

    private void bind() {
        // mCycle is only read here, so setCycle and setTwoImages show on the pages only after the
        // next setData or view creation.
        if (mPager == null) return;
        for (int i = 0; i < mViews.size(); i++) {
            final int index = i;
            mViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) return;
                    // Example in two-image mode with 4 views: index 3 gives position 3 % 2 = 1;
                    // info is still taken at index 3.
                    int position = index % Math.max(1, realCount());
                    Object info = mInfos != null && index < mInfos.size() ? mInfos.get(index) : null;
                    mListener.onImageClick(info, position, v);
                }
            });
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Cycling needs more than one view; a single view gives one plain page.
                return mCycle && mViews.size() > 1 ? mViews.size() * CYCLE_RATIO : mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Position 1501 with 3 views shows view 1.
                View view = mViews.get(position % mViews.size());
                // A view can only have one parent, and with few views the same instance is asked
                // for at another position, so it is first detached.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view only while it is still a child of this container.
                if (((View) object).getParent() == container) container.removeView((View) object);
            }
        });
        // 3 views start at 3 * 500 = 1500, and 1500 % 3 = 0, so the first view shows.
        int start = mCycle && mViews.size() > 1 ? mViews.size() * (CYCLE_RATIO / 2) : 0;
        mPager.setCurrentItem(start, false);
        mIndicator.removeAllViews();
        int count = realCount();
        // No dots for one or no image.
        for (int i = 0; count > 1 && i < count; i++) {
            View dot = new View(mPager.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        updateIndicator(start);
    }

    private void updateIndicator(int position) {
        int count = mIndicator.getChildCount();
        if (count == 0) return;
        // Example in two-image mode with 4 views: position 1503 gives 1503 % 4 = 3, then 3 % 2 =
        // 1. With no dots the early return also avoids dividing by an empty view list.
        int current = (position % mViews.size()) % count;
        for (int i = 0; i < count; i++) {
            // Each dot gets its own drawable, white for the current page and half-transparent
            // white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xffffffff : 0x80ffffff);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the wheel so it does not keep running after the views are gone.
        mHandler.removeCallbacks(mWheelTask);
        super.onDestroyView();
    }
}
