// Stand-in for XUtil (com.xuexiang.xutil), which no registry serves: only the members this project calls.
package com.xuexiang.xutil.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    /** "yyyy-MM-dd HH:mm", one formatter per thread. */
    public static final ThreadLocal<DateFormat> yyyyMMddHHmm =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));

    private DateUtils() {
    }

    public static String date2String(Date date, DateFormat format) {
        return date == null || format == null ? "" : format.format(date);
    }
}
