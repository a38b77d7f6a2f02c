/*
 * Does double arithmetic and rounding through BigDecimal.valueOf, which starts from each double's
 * shortest decimal string rather than its binary value, and then converts back to a double or a
 * plain string. It also joins a list into one string with a separator.
 */
package com.sytenia.neighborhood.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/** Money arithmetic in BigDecimal, so 0.1 + 0.2 gives 0.3. */
public class DataUtil {

    public static double doubleAdd(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double doubleSubtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double doubleMultiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** One decimal, half up: 4.25 gives "4.3". */
    public static String doubleFormat1(double d) {
        return BigDecimal.valueOf(d).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals, half up: 12.5 gives "12.50". */
    public static String doubleFormat2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String listToStr(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object o : list) {
                // The separator goes only between items, so [a, b] with "," gives "a,b". A null or
                // empty list gives an empty string, and a null item prints as "null".
                if (sb.length() > 0) sb.append(separator);
                sb.append(o);
            }
        }
        return sb.toString();
    }
}
