/*
 * Limits an EditText to 500 or 200 characters, depending on which public method is called, and
 * keeps a TextView showing the count as typed/limit.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/** Live "typed/limit" counters under the post editors. */
public class StatUtil {
    private static final int POST_LIMIT = 500;
    private static final int MARKET_LIMIT = 200;

    public static void addTextChangeWatcher(Context context, EditText editText, TextView countView) {
        watch(editText, countView, POST_LIMIT);
    }

    public static void addTwoTextChangeWatcher(Context context, EditText editText, TextView countView) {
        watch(editText, countView, MARKET_LIMIT);
    }

    private static void watch(final EditText editText, final TextView countView, final int limit) {
        // setFilters replaces any filters the field already had. The LengthFilter stops typing or
        // pasting past the limit, so the count cannot exceed it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        // Sets the count once up front, so prefilled text shows its count, for example "12/500",
        // before any edit.
        countView.setText(editText.length() + "/" + limit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes after every change, including programmatic setText calls.
                countView.setText(s.length() + "/" + limit);
            }
        });
    }
}
