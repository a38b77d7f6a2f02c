/*
 * Draws five star paths in a row and turns touches into whole-star ratings. Each star is drawn
 * gray, then overdrawn in orange up to mStarNum. Star size follows the laid-out height and width,
 * so it can differ from the size used in measuring. Touch mapping uses the same size, so hit areas
 * match what is drawn.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条（5 颗星）。可点击时，点按或拖动到第 n 颗星即评为 n 星并通知监听；
 * setClickable(false) 时只显示。setStar 可显示半颗星。
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * The preferred star edge and gap, in pixels, used by onMeasure. Drawing recomputes the edge
     * from the real view size.
     */
    private final int mStarSize;
    private final int mSpacing;
    /**
     * The current rating, from 0 to 5. Fractional values come only from setStar; touches set whole
     * stars.
     */
    private float mStarNum;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (18 * density);
        mSpacing = (int) (5 * density);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** Shows star stars (0 to 5, halves drawn as half stars). */
    public void setStar(float star) {
        mStarNum = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the wrap size is 5 x 36 + 4 x 10 = 220 px wide and 36 px high, plus
        // padding.
        int w = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing;
        int h = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The edge must fit both the inner height and one fifth of the inner width left after the
        // four gaps. Taking max with 1 keeps it positive in a zero-size view.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mSpacing) / (float) STAR_COUNT;
        return Math.max(1, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mSpacing);
            buildStar(left, top, size);
            mPaint.setColor(0xffdddddd);
            canvas.drawPath(mStar, mPaint);
            // Gives how much of star i is lit. With mStarNum 3.5, star 3 gets 0.5 and only its
            // left half is overdrawn in orange, while star 4 gets -0.5 and stays gray.
            float fill = Math.min(1f, mStarNum - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(0xffffb400);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2f;
        // The top point lies a full radius above the centre, but the two lower points lie only
        // about 0.81 radius below it. Lowering the centre by 0.1 radius (0.05 of size) leaves
        // about 0.9 radius on each side within the cell.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Builds ten vertices, 36 degrees apart, starting straight up and alternating between the
        // outer and inner radius.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (p == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Keeps a scrolling parent from taking the gesture while the finger is down, and lets
            // it intercept again on ACTION_UP.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float size = starSize();
            // Each star plus its gap forms one slot. With size 36 and gap 10, an x of 100 past the
            // padding gives 100 / 46 = 2.17, which truncates to 2 and so selects star 3.
            int star = (int) ((event.getX() - getPaddingLeft()) / (size + mSpacing)) + 1;
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // The listener fires only when the value changes, so dragging within one star reports
            // once. A shown 3.5 touched on star 3 still counts as a change.
            if (star != mStarNum) {
                setStar(star);
                if (mListener != null) mListener.onRatingChange(star);
            }
        }
        // Consuming every event while clickable keeps the move and up events coming to this view.
        return true;
    }
}
