// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves: only the members this project calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range between min and max (XML attributes app:rsb_min and
 * app:rsb_max as plain numbers; default 0 and 100). Dragging reports the range with isFromUser true;
 * releasing reports the final range with isFromUser false.
 */
public class RangeSeekBar extends View {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private final float mMin;
    private final float mMax;
    private float mLeft;
    private float mRight;
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private Boolean mDraggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_min and rsb_max are read, as plain decimal text, so a resource reference there
        // fails to parse; RangeSeekBar's other rsb_ attributes, such as mode, steps and colors,
        // have no effect in this stub.
        mMin = number(attrs, "rsb_min", 0);
        mMax = number(attrs, "rsb_max", 100);
        mLeft = mMin;
        mRight = mMax;
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    private static float number(AttributeSet attrs, String name, float def) {
        String value = attrs == null ? null : attrs.getAttributeValue(NS, name);
        return value == null ? def : Float.parseFloat(value);
    }

    public float getMinProgress() {
        return mMin;
    }

    public float getMaxProgress() {
        return mMax;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        mLeft = clamp(Math.min(leftValue, rightValue));
        mRight = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mLeft, mRight, false);
    }

    private float clamp(float v) {
        return Math.max(mMin, Math.min(mMax, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + mRadius, end = getWidth() - getPaddingRight() - mRadius;
        return mMax == mMin ? start : start + (end - start) * (value - mMin) / (mMax - mMin);
    }

    private float valueOf(float x) {
        float start = getPaddingLeft() + mRadius, end = getWidth() - getPaddingRight() - mRadius;
        return end <= start ? mMin : clamp(mMin + (mMax - mMin) * (x - start) / (end - start));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(mRadius / 3);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(mMin), cy, xOf(mMax), cy, mPaint);
        // Colors and the 10 dp thumb size are fixed in this stub, where RangeSeekBar takes them
        // from its attributes.
        mPaint.setColor(0xFFFF7A67);
        canvas.drawLine(xOf(mLeft), cy, xOf(mRight), cy, mPaint);
        canvas.drawCircle(xOf(mLeft), cy, mRadius, mPaint);
        canvas.drawCircle(xOf(mRight), cy, mRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggingLeft = Math.abs(x - xOf(mLeft)) <= Math.abs(x - xOf(mRight)) && !(mLeft == mRight && x > xOf(mRight));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this, mDraggingLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingLeft == null) return false;
                float v = valueOf(x);
                if (mDraggingLeft) mLeft = Math.min(v, mRight);
                else mRight = Math.max(v, mLeft);
                invalidate();
                if (mListener != null) mListener.onRangeChanged(this, mLeft, mRight, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggingLeft == null) return false;
                boolean left = mDraggingLeft;
                mDraggingLeft = null;
                if (mListener != null) {
                    mListener.onRangeChanged(this, mLeft, mRight, false);
                    mListener.onStopTrackingTouch(this, left);
                }
                return true;
            default:
                return true;
        }
    }
}
