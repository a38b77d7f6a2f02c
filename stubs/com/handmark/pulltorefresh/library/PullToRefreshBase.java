// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which was never published: only the members this project calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a scrolling view T. Dragging down when T is at its top (or up when at its
 * bottom), as far as the mode permits, and releasing past a threshold starts a refresh: the header
 * (or footer) shows a loading text and the listener is told; {@link #onRefreshComplete()} ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        /** Pulled from the start (down): reload. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled from the end (up): load more. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    /**
     * The mode starts as pull-from-start and changes only through setMode; the library also reads
     * it from the view's ptrMode XML attribute, which this stub never reads.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private Mode mPulling;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 64dp of finger travel decides release-to-refresh here, while the library
        // compares the pull with its header's height.
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        mHeader = hint(context);
        mFooter = hint(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView hint(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        tv.setVisibility(GONE);
        return tv;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
        mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
    }

    public final Mode getMode() {
        return mMode;
    }

    /** The direction of the current (or last) refresh. */
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from the start, as a pull down does. */
    public final void setRefreshing() {
        startRefresh(Mode.PULL_FROM_START);
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private void startRefresh(Mode direction) {
        mRefreshing = true;
        mCurrentMode = direction;
        TextView hint = direction == Mode.PULL_FROM_START ? mHeader : mFooter;
        // The hint texts are fixed strings in this stub, while the library takes its labels from
        // string resources.
        hint.setText("正在加载...");
        hint.setVisibility(VISIBLE);
        if (mListener == null) return;
        if (direction == Mode.PULL_FROM_START) mListener.onPullDownToRefresh(this);
        else mListener.onPullUpToRefresh(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mMode == Mode.DISABLED) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                    mPulling = Mode.PULL_FROM_START;
                } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    mPulling = Mode.PULL_FROM_END;
                }
                break;
            default:
                break;
        }
        return mPulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPulling == null) return super.onTouchEvent(event);
        float distance = Math.abs(event.getY() - mDownY);
        TextView hint = mPulling == Mode.PULL_FROM_START ? mHeader : mFooter;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the hint text appears, and the content does not follow the finger, whereas
                // the library scrolls the whole layout to drag its header into view.
                hint.setVisibility(VISIBLE);
                hint.setText(distance >= mThreshold ? "松开刷新"
                        : mPulling == Mode.PULL_FROM_START ? "下拉刷新" : "上拉加载");
                return true;
            case MotionEvent.ACTION_UP:
                Mode direction = mPulling;
                mPulling = null;
                if (distance >= mThreshold) startRefresh(direction);
                else hint.setVisibility(GONE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPulling = null;
                hint.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
