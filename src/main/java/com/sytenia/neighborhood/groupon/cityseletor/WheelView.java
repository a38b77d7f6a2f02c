/*
 * Draws a column of adapter items around a scroll offset: the selected index is initPosition plus
 * totalScrollY divided by the row height, rounded. Touch changes totalScrollY directly. A fling
 * starts an InertiaTimerTask on a shared background thread. A drag that ends without a fling calls
 * settle, which snaps to a whole item and posts MSG_SELECTED. setAdapter and setCurrentItem reset
 * the offset and cancel any fling without reporting.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items: the item in the middle row is the selected one. Dragging scrolls it,
 * a fling keeps it turning ({@link InertiaTimerTask}), and it always comes to rest on a whole item,
 * then reports that item to its {@link OnItemSelectedListener}.
 */
public class WheelView extends View {
    /** Redraw after the scroll position changed. */
    private static final int MSG_INVALIDATE = 1000;
    /** The fling ended: settle on the nearest item. */
    private static final int MSG_SETTLE = 2000;
    /** The wheel rests on an item: report it. */
    private static final int MSG_SELECTED = 3000;
    /** Rows shown; odd, so one row is in the middle. */
    private static final int ITEMS_VISIBLE = 7;

    /**
     * Bound to the main looper, so redraw, settle and report always run on the UI thread,
     * whichever thread sends the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                case MSG_SELECTED:
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
            }
        }
    };
    /** One thread runs the fling steps of every wheel. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();
    /**
     * The running fling, if any; it is cancelled before a new fling, a touch-down or a position
     * reset.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /** Whether the last item is followed by the first again; this picker never loops. */
    private final boolean loop = false;
    private float lineSpacingMultiplier = 1.6F;
    /**
     * Row height in px, from the center text size times lineSpacingMultiplier; every scroll
     * distance is measured in it.
     */
    private float itemHeight;
    /**
     * Scroll in px away from initPosition; positive values bring later items into the middle row.
     */
    private float totalScrollY;
    private int initPosition;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Each fling replaces the previous one; the task runs every 5 ms from now,
                // carrying the vertical velocity.
                future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(0xFFD5D5D5);
        // Setting 16 sp here makes itemHeight non-zero before any builder setting arrives.
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int position) {
        cancelFuture();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    /** The index of the item in the middle row. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: with initPosition 0, itemHeight 40 and totalScrollY 95, 95 / 40 = 2.375 rounds
        // to 2; with only 2 items the clamp then gives 1.
        int index = initPosition + Math.round(totalScrollY / itemHeightOrOne());
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setTextSize(float sp) {
        // Both paints get the same px size, so center and outer rows line up.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        measureItemHeight();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        measureItemHeight();
    }

    private void measureItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Example: ascent -30 and descent 8 give 38 px of text, times 1.6 is 60.8 px per row;
        // requestLayout follows because onMeasure derives the view height from this value.
        itemHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        requestLayout();
    }

    private float itemHeightOrOne() {
        return itemHeight > 0 ? itemHeight : 1;
    }

    // --- used by InertiaTimerTask ---

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    public Handler getHandler() {
        // Returns this wheel's own main-looper handler, so messages sent through getHandler()
        // reach handleMessage above.
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // --- scrolling ---

    /** Moves to the nearest whole item, then reports it. */
    private void settle() {
        cancelFuture();
        // Example: totalScrollY 95 and itemHeight 40 snap to 2 × 40 = 80; with 2 items and
        // initPosition 0, the clamp to 0..40 gives 40, the last item.
        float target = Math.round(totalScrollY / itemHeightOrOne()) * itemHeight;
        if (!loop) {
            target = Math.max(-initPosition * itemHeight,
                    Math.min((getItemsCount() - 1 - initPosition) * itemHeight, target));
        }
        totalScrollY = target;
        invalidate();
        // Posted rather than called, so the listener runs after the current touch or message is
        // handled.
        handler.sendEmptyMessage(MSG_SELECTED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        // The detector sees each event first, so onFling can start the inertia task before the up
        // case below checks flung.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Overscroll is limited to a quarter row: with itemHeight 40, 5 items and
                    // initPosition 0, the range is -10 to 170, and settle pulls it back into 0 to
                    // 160.
                    totalScrollY = Math.max(top - itemHeight * 0.25F, Math.min(bottom + itemHeight * 0.25F, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling, settling is left to the fling; a plain drag or tap settles at
                // once.
                if (!flung) {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2F;
        float firstLine = centerY - itemHeight / 2;
        float secondLine = centerY + itemHeight / 2;
        canvas.drawLine(0, firstLine, getWidth(), firstLine, paintDivider);
        canvas.drawLine(0, secondLine, getWidth(), secondLine, paintDivider);

        // Splits the scroll into whole rows and a remainder: totalScrollY 50 with itemHeight 40
        // gives steps 1 and offset 10, so row initPosition + 1 is drawn 10 px above center.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        int middle = initPosition + steps;
        // Four rows each way, one more than the three visible, so rows partly scrolled in at the
        // top and bottom are drawn too.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = middle + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centers the glyphs vertically on
            // rowCenter.
            canvas.drawText(getContentText(adapter.getItem(index)), getWidth() / 2F,
                    rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    /**
     * IPickerViewData items such as ProvinceBean show getPickerViewText; anything else shows its
     * toString.
     */
    private static String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a fling so the shared executor does not keep stepping a view that has left the
        // window.
        cancelFuture();
    }
}
