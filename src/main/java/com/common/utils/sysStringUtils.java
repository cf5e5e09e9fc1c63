/*
 * Removes one trailing 市 character from place names; null and other names pass through unchanged.
 */
package com.common.utils;

/**
 * String helpers for place names.
 */
public class sysStringUtils {

    /**
     * The name without a trailing 市 (city suffix).
     */
    public static String removeLastShi(String name) {
        if (name != null && name.endsWith("市")) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }
}
