/*
 * Checks whether a string is a decimal or an all-digit number with precompiled regular
 * expressions. Both public checks share one helper that returns false for null or empty input and
 * otherwise requires a full-string match.
 */
package com.elmemex.mvvm.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringCheckUtil {
    /**
     * Accepts "-1.5", "12" and "3.", but rejects ".5" and "-3.", because the trailing-dot branch
     * allows no sign.
     */
    private final static Pattern FLOAT_PATTERN = Pattern.compile("-?[0-9]+(\\.[0-9]+)?|[0-9]+\\.");
    /**
     * Matches digits only, so "-5" and "1.0" fail. The pattern would accept an empty string, but
     * isCheck rejects empty input first.
     */
    private final static Pattern NUM_PATTERN = Pattern.compile("[0-9]*");

    /**
     * 判断是否为浮点数，包括double和float
     *
     * @param value 　　传入的字符串
     */
    public static boolean isFloat(String value) {
        return isCheck(value, FLOAT_PATTERN);
    }

    /**
     * 判断是否为整数
     *
     * @param value 传入的字符串
     */
    public static boolean isNumeric(String value) {
        return isCheck(value, NUM_PATTERN);
    }


    private static boolean isCheck(String value, Pattern pattern) {
        // Null and "" both return false before any matching.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        Matcher isNum = pattern.matcher(value);
        // matches() must cover the whole string, so "12a" fails even though it begins with digits.
        return isNum.matches();
    }
}
