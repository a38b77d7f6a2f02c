/*
 * Lays out the first child at full width and the other children just past its right edge, then
 * reveals them by scrolling the layout itself. getScrollX() is therefore the open width, from 0 to
 * mMenuWidth. onInterceptTouchEvent claims horizontal drags from the children, and onTouchEvent
 * follows them, with both sharing the drag fields. Releases and the public open and close methods
 * settle the scroll with a 200 ms animator. mPosition lets a list adapter tell which row the view
 * currently shows.
 */
package com.sytenia.neighborhood.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑菜单：第一个子 View 是内容，占满宽度；其余子 View 是菜单按钮，依次排在内容右侧，
 * 向左滑动（或 smoothExpand）时露出。松手时过半则展开，否则收起。
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * The distance in pixels a finger must travel before a move counts as a drag rather than a
     * tap.
     */
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private int mPosition;
    /**
     * The sum of the visible menu children's widths, set in onMeasure. The scroll is kept within
     * it.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    /**
     * The last x seen during a gesture. Each drag move scrolls by the distance from it.
     */
    private float mLastX;
    /**
     * Set once a horizontal drag starts and read by both touch methods. It is cleared on a new
     * down and after a dragged release.
     */
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        height = resolveSize(height, heightMeasureSpec);
        // Menus are forced to the row's inner height, so the buttons fill the row vertically.
        int menuHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is used exactly. Both MATCH_PARENT and WRAP_CONTENT measure the
            // menu at the width it asks for.
            int menuWidth = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidth, menuHeight);
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
        // If the menus shrank while open, the scroll is pulled back so that no blank gap shows
        // past the last button.
        if (getScrollX() > mMenuWidth) scrollTo(mMenuWidth, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(x + lp.leftMargin, top + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                // Menus start at the inner right edge, outside the visible area until the layout
                // scrolls.
                x = getMeasuredWidth() - getPaddingRight();
            } else {
                child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the drag state and stops any running animation, so the finger takes over
                // from the current scroll.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mAnimator != null) mAnimator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only a move past the slop that is more horizontal than vertical is claimed. A
                // vertical move stays with an enclosing list so the list can scroll.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // Once mDragging is set, the true return below sends the rest of the gesture
                    // to onTouchEvent and a cancel to the touched child.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the down when no child did, so the layout still receives the rest of the
                // gesture.
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Moving the finger left raises the scroll. From scroll 50, a finger moving
                    // from x 300 to 270 gives 80, which is then clamped to the range 0 through
                    // mMenuWidth.
                    int scroll = (int) (getScrollX() + mLastX - event.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, scroll)), 0);
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Applies the halfway rule: with a 200 px menu, a release at 120 opens it and
                    // a release at exactly 100 closes it.
                    if (getScrollX() > mMenuWidth / 2) smoothExpand();
                    else smoothClose();
                    mDragging = false;
                    return true;
                }
                // A release without a drag is passed to the superclass, so a plain tap still
                // clicks this layout.
                return super.onTouchEvent(event);
            default:
                return true;
        }
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) mAnimator.cancel();
        // Any earlier animation is cancelled first so that two animators never set the scroll at
        // once.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        mAnimator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        mAnimator.start();
    }

    /** Opens the menu with an animation. */
    public void smoothExpand() {
        if (!mSwipeEnable) return;
        // Before the first measure the menu width is still 0, so the call is posted to run again
        // from the main thread's message queue.
        if (mMenuWidth == 0) {
            post(this::smoothExpand);
            return;
        }
        smoothScrollTo(mMenuWidth);
    }

    public void smoothClose() {
        smoothScrollTo(0);
    }

    /** Closes the menu at once (a recycled row must not show the previous row's open menu). */
    public void quickClose() {
        if (mAnimator != null) mAnimator.cancel();
        scrollTo(0, 0);
    }

    /** Closes the menu of the row at position, if this is that row. */
    public void quickClose(int position) {
        // An adapter can call this on every row with one position, and only the row bound to it
        // closes.
        if (position == mPosition) quickClose();
    }

    public boolean isExpand() {
        return getScrollX() > 0;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
        // Disabling swipe also snaps an open menu shut, because touches can no longer close it.
        if (!swipeEnable) quickClose();
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    /** The adapter position this row is bound to. */
    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes without animation, so a view that is attached again later starts closed.
        quickClose();
        super.onDetachedFromWindow();
    }
}
