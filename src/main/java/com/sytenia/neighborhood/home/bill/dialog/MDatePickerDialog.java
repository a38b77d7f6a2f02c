/*
 * Shows a dialog that wraps a DatePicker inflated from a layout, with a confirm and a cancel
 * button; the layout's time section and hint are hidden, so only the picker is visible. The chosen
 * date reaches the `OnDateSetListener` only when the positive button is pressed, in
 * `tryNotifyDateSet`. In week mode the day spinner is found and hidden through reflection, which
 * leaves only the year and month columns. The picker's date is written into the saved-state bundle
 * and read back on restore, so it survives the dialog being recreated.
 */
package com.sytenia.neighborhood.home.bill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.galvivik.xinghe.R;

import java.lang.reflect.Field;

/**
 * A simple dialog containing an {@link android.widget.DatePicker}.
 */
public class MDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    /**
     * Bundle keys under which the picker's year, month and day are saved; the save and restore
     * methods use only the START_ keys.
     */
    private static final String START_YEAR = "start_year";
    private static final String START_MONTH = "start_month";
    private static final String START_DAY = "start_day";
    private static final String END_YEAR = "end_year";
    private static final String END_MONTH = "end_month";
    private static final String END_DAY = "end_day";
    private final DatePicker mDatePicker;
    private final View time_layout;
    private final View date_hint;
    /**
     * May be null; tryNotifyDateSet checks it before calling.
     */
    private final OnDateSetListener mCallBack;

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view        The view associated with this listener.
         * @param year        The year that was set or reset.
         * @param monthOfYear The month that was set.
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public MDatePickerDialog(Context context, MDatePickerDialog.OnDateSetListener callBack,
                             int year, int monthOfYear, int dayOfMonth) {
        // Delegates with theme 0 and week mode off.
        this(context, 0, callBack, year, monthOfYear, dayOfMonth);
    }

    public MDatePickerDialog(Context context, int theme, MDatePickerDialog.OnDateSetListener callBack,
                             int year, int monthOfYear, int dayOfMonth) {
        // Delegates with week mode off, so the day column stays visible.
        this(context, 0, callBack, year, monthOfYear, dayOfMonth, false);
    }

    public MDatePickerDialog(Context context, int theme, MDatePickerDialog.OnDateSetListener callBack,
                             int year, int monthOfYear, int dayOfMonth, boolean isWeekMode) {
        super(context, theme);
        mCallBack = callBack;
        Context mContext = getContext();

        // Both buttons route to this dialog's onClick, which acts only on the positive button.
        setButton(BUTTON_POSITIVE, "确 定", this);
        setButton(BUTTON_NEGATIVE, "取 消", this);
        setIcon(0);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        setView(view);

        // The time section and the hint in the shared layout are hidden, leaving only the date
        // picker.
        time_layout = view.findViewById(R.id.time_layout);
        time_layout.setVisibility(View.GONE);

        date_hint = view.findViewById(R.id.date_hint);
        date_hint.setVisibility(View.GONE);

        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // Sets the starting date and registers this dialog as the change listener; as with
        // DatePicker in general, monthOfYear is zero-based, so 0 is January.
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        if (isWeekMode) {
            hidDay(mDatePicker);
        }


    }


    /**
     * 只设置月份，去掉天数选择界面
     */
    private void hidDay(DatePicker datePicker) {
        // Scans the fields declared on the picker's runtime class for one named mDaySpinner and
        // hides it; if no field has that name, nothing is hidden.
        Field[] fields = datePicker.getClass().getDeclaredFields();
        for (Field field : fields) {
            if ("mDaySpinner".equals(field.getName())) {
                field.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = field.get(datePicker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button needs no handling, because AlertDialog dismisses itself after any
        // button click.
        if (which == BUTTON_POSITIVE) {
            tryNotifyDateSet();
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Re-applies the changed date and keeps this dialog registered as the picker's listener.
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    public DatePicker getDatePickerStart() {
        return mDatePicker;
    }

    public void updateStartDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * Clearing focus first commits any value still being edited in a spinner, so the fields read
     * next hold the final date.
     */
    private void tryNotifyDateSet() {
        if (mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                    mDatePicker.getDayOfMonth());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Bundle onSaveInstanceState() {

        // Adds the picker's current year, month and day to the base dialog state.
        Bundle bundle_date = super.onSaveInstanceState();
        bundle_date.putInt(START_YEAR, mDatePicker.getYear());
        bundle_date.putInt(START_MONTH, mDatePicker.getMonth());
        bundle_date.putInt(START_DAY, mDatePicker.getDayOfMonth());

        return bundle_date;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle_date) {
        super.onRestoreInstanceState(bundle_date);
        // Bundle.getInt returns 0 for a missing key, but a bundle produced by onSaveInstanceState
        // always holds all three keys.
        final int startYear = bundle_date.getInt(START_YEAR);
        final int startMonth = bundle_date.getInt(START_MONTH);
        final int startDay = bundle_date.getInt(START_DAY);
        mDatePicker.init(startYear, startMonth, startDay, this);

    }

}
