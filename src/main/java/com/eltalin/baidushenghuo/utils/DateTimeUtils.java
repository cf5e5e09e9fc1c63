/*
 * Static helpers that build a new SimpleDateFormat on every call, so no formatter is shared
 * between threads, and that use the device's default time zone and locale. timeStamp2Date and
 * date2TimeStampLong use the same pattern, so one reads what the other writes, to the whole
 * second.
 */
package com.eltalin.baidushenghuo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates and times as the screens show and send them: millisecond timestamps as text, and dates in
 * "yyyy-MM-dd HH:mm:ss" and shorter forms.
 */
public class DateTimeUtils {

    /** Now, in milliseconds. */
    public static String timeStamp() {
        return System.currentTimeMillis() + "";
    }

    /** "yyyy-MM-dd HH:mm:ss" of a millisecond timestamp (date2TimeStamp reads it back). */
    public static String timeStamp2Date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** "yyyy-MM-dd" of a millisecond timestamp. */
    public static String timeStamp3Date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** "yyyy-MM-dd" of a millisecond timestamp. */
    public static String timeStampYear3Date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** "MM-dd" of a millisecond timestamp. */
    public static String timeStampMonthDate(long millis) {
        return new SimpleDateFormat("MM-dd").format(new Date(millis));
    }

    /** "MM-dd" of a date, the day label of the delivery days. */
    public static String getDate6(Date date) {
        return new SimpleDateFormat("MM-dd").format(date);
    }

    /** Milliseconds (as text) of "yyyy-MM-dd HH:mm:ss"; "" if it isn't such a date. */
    public static String date2TimeStamp(String date) {
        try {
            // date2TimeStampLong reports bad text with IllegalArgumentException, which this catch
            // turns into "".
            return date2TimeStampLong(date) + "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm:ss". */
    public static long date2TimeStampLong(String date) {
        try {
            // The formatter is lenient by default, so an out-of-range field such as minute 75
            // rolls over into the next hour instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /** The weekday's name for Calendar.DAY_OF_WEEK (1 Sunday ... 7 Saturday). */
    public static String getWeek(int dayOfWeek) {
        // Index 0 is padding so that Calendar's values 1 to 7 index directly; any other value
        // throws ArrayIndexOutOfBoundsException.
        return new String[]{"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"}[dayOfWeek];
    }

    public static String getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    public static String getNowMonth() {
        // Calendar.MONTH counts from 0, hence the + 1; the result has no leading zero, e.g. "3",
        // not "03".
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
    }

    public static String getNowDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
    }

    /** "yyyy-MM-dd HH:mm:ss" of now plus some hours. */
    public static String getTimeByHour(int hours) {
        // The L makes the product a long: 1000 hours is 3,600,000,000 ms, which is past the int
        // limit.
        return timeStamp2Date(System.currentTimeMillis() + hours * 3600000L);
    }
}
