/*
 * Builds the text the edit would produce, then checks it against the pattern, the decimal-place
 * limit and the maximum, in that order. Returning null keeps the edit, and returning "" drops the
 * inserted characters.
 */
package com.sytenia.neighborhood.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只接受数字和一个小数点，小数位不超过 decimalLength，数值不超过 maxValue。
 * 不合规的输入被丢弃（返回空串），合规时原样接受。
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;
    private double maxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Joins the text before the replaced range, the new characters and the text after it.
        // Typing "5" at the end of "12.3" gives "12.35".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int dot = result.indexOf('.');
        // Counts digits after the dot: "12.345" has length 6 and its dot at 2, so 6 - 2 - 1 = 3,
        // which is over the default of 2.
        if (dot >= 0 && result.length() - dot - 1 > decimalLength) {
            return "";
        }
        // A lone dot matches the pattern but is not a number, so it skips parsing.
        if (!".".equals(result) && Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
