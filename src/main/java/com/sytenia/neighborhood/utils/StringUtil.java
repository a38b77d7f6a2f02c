package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /** Length within [min, max] and only letters, digits and ASCII punctuation. */
    public static boolean checkPassword(String password, int min, int max) {
        if (password == null || password.length() < min || password.length() > max) return false;
        return password.matches("[\\x21-\\x7e]+");
    }

    public static boolean containsEmoji(String s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Removes emoji (the server stores text in a charset without them). */
    public static String replaceEmoji(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (!isEmoji(cp)) sb.appendCodePoint(cp);
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D;
    }

    /** 13812345678 becomes 138****5678. */
    public static String middleReplaceStar(String s) {
        if (s == null || s.length() < 7) return s;
        return s.substring(0, 3) + "****" + s.substring(7);
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String formatMoney(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /** Yuan with at most two decimals and no trailing zeros, e.g. 12.50 gives "12.5". */
    public static String formatYuan(double money) {
        return trimZero(formatMoney(money));
    }

    /** "12.50" gives "12.5", "12.00" gives "12"; text that is not a number comes back unchanged. */
    public static String trimZero(String number) {
        if (TextUtils.isEmpty(number)) return number;
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** Building, unit and room joined for display, empty parts skipped. */
    public static String getBuidingName(String building, String unit, String room) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(building)) sb.append(building);
        if (!TextUtils.isEmpty(unit)) sb.append(unit);
        if (!TextUtils.isEmpty(room)) sb.append(room);
        return sb.toString();
    }

    /** [1, 2, 3] gives "1,2,3"; null gives null. */
    public static String intList2String(List<?> list) {
        return list == null ? null : TextUtils.join(",", list);
    }

    /** A sticker's name is its drawable's entry name (e.g. "xz01"). */
    public static String getEmotionStringById(int resId) {
        if (resId == 0) return "";
        return Utils.getContext().getResources().getResourceEntryName(resId);
    }

    public static int getEmotionIdByName(String name) {
        if (TextUtils.isEmpty(name)) return 0;
        Context c = Utils.getContext();
        return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
    }
}
