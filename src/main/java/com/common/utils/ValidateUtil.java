/*
 * Null-tolerant checks for text, lists, positive numbers and map coordinates.
 */
package com.common.utils;

import java.util.List;

/**
 * Null/empty checks used all over the app.
 */
public class ValidateUtil {

    /** True for null and for text that is empty or only blanks. */
    public static boolean isNull(String value) {
        // trim drops every character up to the space character, so tabs and newlines also count as
        // blank.
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotNull(String value) {
        return !isNull(value);
    }

    /** True for a list that holds at least one element. */
    public static boolean isAbsList(List<?> list) {
        return list != null && list.size() > 0;
    }

    /** True for a number above zero. */
    public static boolean isAbsDouble(Double value) {
        // Null and zero give false; NaN also gives false, because any comparison with NaN fails.
        return value != null && value > 0;
    }

    /** True for a point on the globe other than 0,0 (what a failed fix gives). */
    public static boolean isLatLng(double lat, double lng) {
        // Example: (0, 0) is false, (0, 10) is true and (91, 0) is false.
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180 && !(lat == 0 && lng == 0);
    }
}
