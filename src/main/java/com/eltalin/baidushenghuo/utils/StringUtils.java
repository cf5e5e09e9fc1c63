/*
 * Holds a null-safe emptiness test for strings; text made only of spaces does not count as empty.
 */
package com.eltalin.baidushenghuo.utils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
