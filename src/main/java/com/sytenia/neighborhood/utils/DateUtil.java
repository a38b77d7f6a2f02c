package com.sytenia.neighborhood.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_CHINESE = "yyyy年MM月dd日";

    /** Formats epoch milliseconds. */
    public static String fromat(String format, long millis) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** Parses a date string to epoch milliseconds; 0 when it cannot be parsed. */
    public static long fromat(String format, String date) {
        Date d = parseStrToDate(date, format);
        return d == null ? 0 : d.getTime();
    }

    /** Re-formats a date string from inFormat to outFormat; unparsable input comes back unchanged. */
    public static String fromat(String outFormat, String inFormat, String date) {
        return dateToStr(date, inFormat, outFormat);
    }

    public static String dateToStr(String date, String inFormat, String outFormat) {
        Date d = parseStrToDate(date, inFormat);
        return d == null ? (date == null ? "" : date) : new SimpleDateFormat(outFormat, Locale.CHINA).format(d);
    }

    public static Date parseStrToDate(String date, String format) {
        if (date == null || date.isEmpty()) return null;
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Adds minutes to a date given in inFormat and returns it in outFormat. */
    public static String addMinutes(String inFormat, String date, int minutes, String outFormat) {
        Date d = parseStrToDate(date, inFormat);
        if (d == null) return "";
        return fromat(outFormat, d.getTime() + minutes * 60_000L);
    }

    /** A parking card's limit end (yyyyMMddHHmmss or yyyy-MM-dd HH:mm:ss) as yyyy-MM-dd. */
    public static String convertLimitTimeFormat(String limitEnd) {
        Date d = parseStrToDate(limitEnd, DATE_TIME_FORMAT);
        if (d == null) d = parseStrToDate(limitEnd, "yyyyMMddHHmmss");
        if (d == null) return limitEnd == null ? "" : limitEnd;
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(d);
    }

    /** Relative time for a post or reply: 刚刚, N分钟前, N小时前, N天前, then the date. */
    public static String convertTimeToFormat(long millis) {
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        if (seconds < 60) return "刚刚";
        if (seconds < 3600) return seconds / 60 + "分钟前";
        if (seconds < 86400) return seconds / 3600 + "小时前";
        if (seconds < 86400 * 30) return seconds / 86400 + "天前";
        return fromat(DATE_FORMAT, millis);
    }

    public static String convertTimeToFormat(String format, String date) {
        Date d = parseStrToDate(date, format);
        return d == null ? (date == null ? "" : date) : convertTimeToFormat(d.getTime());
    }

    public static String formatParkingStartTime(long millis) {
        return fromat("yyyy-MM-dd HH:mm", millis);
    }

    public static String getCurrentDay() {
        return fromat(DATE_FORMAT, System.currentTimeMillis());
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getYearMonthTime(Calendar calendar) {
        return fromat("yyyy-MM", calendar.getTimeInMillis());
    }

    /** A yyyy-MM-dd HH:mm:ss time in epoch seconds; 0 when unparsable. */
    public static long timeStrToSecond(String time) {
        return fromat(DATE_TIME_FORMAT, time) / 1000;
    }

    /** A count of seconds as mm:ss (minutes may pass 59). */
    public static String getTimeFromMillisecond(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Orders placed outside staff hours (before 08:00 or from 18:00) get the night-order notice. */
    public static boolean isNightOrder() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour < 8 || hour >= 18;
    }
}
