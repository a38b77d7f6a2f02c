/*
 * A GridView that measures itself to the full height of its content so it can sit inside a
 * scrolling parent. It also reports taps on empty grid area to an optional listener. ACTION_DOWN
 * on a blank point stores the position and time. An ACTION_UP on a blank point that falls within
 * the tap timeout and touch slop of that down fires the listener. Every event that reaches the end
 * of onTouchEvent is still passed to GridView.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {

    private float mTouchDownX;
    private float mTouchDownY;
    private long mTouchDownTime;
    private OnBlankClickListener mBlankClickListener;

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A very large AT_MOST height lets GridView lay out all its rows instead of being clipped
        // to the parent's offered height.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mBlankClickListener != null) {

            // A disabled grid consumes the event only if it is clickable and skips both the
            // listener and GridView's own handling.
            if (!isEnabled()) {

                return (isClickable() || isLongClickable());
            }

            final int actionMasked = event.getActionMasked();

            float x = event.getX();
            float y = event.getY();

            // pointToPosition returns INVALID_POSITION when no item is under the point, which
            // covers gaps and the area after the last item.
            int position = pointToPosition((int) x, (int) y);

            if (position == GridView.INVALID_POSITION) {

                switch (actionMasked) {

                    case MotionEvent.ACTION_DOWN:

                        mTouchDownX = x;
                        mTouchDownY = y;
                        mTouchDownTime = System.currentTimeMillis();

                        break;
                    case MotionEvent.ACTION_UP:

                        // Both the down and the up must land on blank area. An up whose down hit
                        // an item is measured against the last blank down, so it usually fails the
                        // time check.
                        if ((System.currentTimeMillis() - mTouchDownTime) <= ViewConfiguration.getTapTimeout() && Math.abs(mTouchDownY - y) <= ViewConfiguration.getTouchSlop() && Math.abs(mTouchDownX - x) <= ViewConfiguration.getTouchSlop()
                        ) {

                            mBlankClickListener.onTouchBlank(this);
                        }



                        break;
                }
            }

        }

        // Reached after the blank-tap check too, so scrolling and item clicks keep working.
        return super.onTouchEvent(event);
    }

    /**
     * Passing null turns off blank-tap detection, and touches go straight to GridView.
     */
    public void setOnBlankClickListener(OnBlankClickListener l) {

        mBlankClickListener = l;
    }
    public interface OnBlankClickListener {

        void onTouchBlank(GridView gridView);
    }

}
