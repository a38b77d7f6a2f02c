// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A bottom sheet of number wheels (year, month, day, hour, minute, second: the enabled ones), shown
 * over the decor view. Confirming reports the picked time to the builder's listener and, with
 * auto-dismiss on, closes the picker. Columns that are not shown keep the values of the date given
 * to {@link #setDate}. The time stays within the builder's range.
 */
public class TimePickerView implements View.OnClickListener {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final TimePickerBuilder mBuilder;
    private final FrameLayout mRoot;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mTime = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(v -> {
            if (mBuilder.outSideCancelable) dismiss();
        });
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        mRoot.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup wheelParent = sheet;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, sheet, false);
            sheet.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View slot = id == 0 ? null : custom.findViewById(id);
            if (slot instanceof ViewGroup) wheelParent = (ViewGroup) slot;
        } else {
            sheet.addView(topBar(context));
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            final int column = i;
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(v -> (column == 0 ? String.valueOf(v) : String.format("%02d", v)) + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(column, newVal));
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        wheelParent.addView(wheels);
        setDate(Calendar.getInstance());
    }

    private View topBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText("取消");
        cancel.setTag(TAG_CANCEL);
        cancel.setOnClickListener(this);
        if (mBuilder.cancelColor != null) cancel.setTextColor(mBuilder.cancelColor);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(mBuilder.title);
        Button submit = new Button(context, null, android.R.attr.borderlessButtonStyle);
        submit.setText("确定");
        submit.setTag(TAG_SUBMIT);
        submit.setOnClickListener(this);
        if (mBuilder.submitColor != null) submit.setTextColor(mBuilder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private void onWheel(int column, int value) {
        int day = mTime.get(Calendar.DAY_OF_MONTH);
        mTime.set(Calendar.DAY_OF_MONTH, 1);
        mTime.set(FIELDS[column], column == 1 ? value - 1 : value);
        if (column != 2) mTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    /** The time the picker opens on (clamped into the range). */
    public void setDate(Calendar date) {
        if (date != null) mTime.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        if (mBuilder.startDate != null && mTime.before(mBuilder.startDate)) mTime.setTimeInMillis(mBuilder.startDate.getTimeInMillis());
        if (mBuilder.endDate != null && mTime.after(mBuilder.endDate)) mTime.setTimeInMillis(mBuilder.endDate.getTimeInMillis());
        int minYear = mBuilder.startDate != null ? mBuilder.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = mBuilder.endDate != null ? mBuilder.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, mTime.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(i == 1 ? mTime.get(Calendar.MONTH) + 1 : mTime.get(FIELDS[i]));
        }
    }

    public void show() {
        // The picker is added at once, with no slide-in animation and no handling of the back key,
        // unlike XUI's picker, which animates in and can be closed with back.
        if (mRoot.getParent() != null) return;
        ViewGroup parent = mBuilder.decorView;
        if (parent == null) {
            Activity activity = activity(mBuilder.context);
            if (activity == null) return;
            parent = activity.findViewById(android.R.id.content);
        }
        parent.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mRoot.getParent() != null;
    }

    /**
     * The picker is removed at once, with no slide-out animation, unlike XUI's picker, whose
     * dismiss animates the sheet away before removing it.
     */
    public void dismiss() {
        if (mRoot.getParent() != null) ((ViewGroup) mRoot.getParent()).removeView(mRoot);
    }

    /** Clicks of the picker's buttons: tag "submit" confirms, "cancel" closes. */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (TAG_SUBMIT.equals(tag)) {
            if (mBuilder.listener != null) {
                Calendar picked = (Calendar) mTime.clone();
                picked.set(Calendar.MILLISECOND, 0);
                mBuilder.listener.onTimeSelected(picked.getTime(), v);
            }
            if (mBuilder.autoDismiss) dismiss();
        } else if (TAG_CANCEL.equals(tag)) {
            dismiss();
        }
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
