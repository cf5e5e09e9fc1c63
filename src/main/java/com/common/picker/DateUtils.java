/*
 * Formats date parts with at least two digits for the picker listeners.
 */
package com.common.picker;

/**
 * Date parts as the pickers show them.
 */
public class DateUtils {

    /** Two digits: 9 gives "09". */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : "" + number;
    }
}
