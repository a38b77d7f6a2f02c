// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves: only the members this project calls.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** isFromUser: true while a thumb is dragged; false for set values and for the value on release. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
