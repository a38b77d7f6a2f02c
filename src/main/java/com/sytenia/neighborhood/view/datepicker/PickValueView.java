/*
 * Shows one column of arbitrary objects in a NumberPicker whose integer values 0..n-1 are indexes
 * into mValues, each labelled with String.valueOf of its object. setValueData installs the list
 * and the first selection; when the user scrolls, the new index is looked up in mValues and handed
 * to the listener as the left value, with middle and right always null.
 */
package com.sytenia.neighborhood.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 滚轮选择器（一列）：setValueData 给出可选值和默认值，滚动选中后回调 onSelected(view, 选中值, null, null)
 * （后两个参数留给多列时的中列、右列）。
 */
public class PickValueView extends LinearLayout {

    public interface onSelectedChangeListener {
        void onSelected(PickValueView view, Object leftValue, Object middleValue, Object rightValue);
    }

    private final NumberPicker mPicker;
    private Object[] mValues;
    private onSelectedChangeListener mListener;

    public PickValueView(Context context) {
        this(context, null);
    }

    public PickValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mPicker = new NumberPicker(context);
        // Keeps focus away from the picker's inner text field, so a tap scrolls the wheel instead
        // of opening typed input.
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setWrapSelectorWheel(false);
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is an index into mValues because the minimum is 0; before setValueData
                // mValues is null and nothing is reported, and the setValue call in setValueData
                // does not trigger this listener.
                if (mListener != null && mValues != null) mListener.onSelected(PickValueView.this, mValues[newVal], null, null);
            }
        });
    }

    /** The choices (shown by toString) and the one selected at first. */
    public void setValueData(Object[] values, Object defaultValue) {
        mValues = values;
        String[] shown = new String[values.length];
        int selected = 0;
        for (int i = 0; i < values.length; i++) {
            shown[i] = String.valueOf(values[i]);
            // If no element equals defaultValue, index 0 stays selected; if several do, the last
            // one wins.
            if (values[i].equals(defaultValue)) selected = i;
        }
        // Clears the old labels first, so widening the range never indexes past the end of a
        // shorter label array that is still set.
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(Math.max(0, values.length - 1));
        mPicker.setDisplayedValues(shown);
        mPicker.setValue(selected);
        // Changing the range can switch wrapping back on, so it is turned off again afterwards.
        mPicker.setWrapSelectorWheel(false);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener = listener;
    }
}
