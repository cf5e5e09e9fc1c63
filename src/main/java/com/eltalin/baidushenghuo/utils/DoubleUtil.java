/*
 * Each method turns its operands into BigDecimal with valueOf, works in exact decimal and turns
 * the result back into a double. div and changeDouble1 also round half up, and removeZero gives
 * the number as short text. No state is kept between calls.
 */
package com.eltalin.baidushenghuo.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal, so sums of prices don't pick up binary fractions.
 */
public class DoubleUtil {

    public static double sum(double a, double b) {
        // valueOf goes through Double.toString, so sum(0.1, 0.2) returns 0.3 and not
        // 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b rounded half up to the given decimals. */
    public static double div(double a, int b, int scale) {
        // Throws ArithmeticException when b is 0. Example: div(2, 3, 2) gives 0.67.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Rounded half up to one decimal. */
    public static double changeDouble1(double value) {
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The number without trailing zeros ("2.5", "3"); "" for none or 0. */
    public static String removeZero(Double value) {
        if (value == null || value == 0) {
            return "";
        }
        // toPlainString prints 30.0 as "30", where the stripped value would otherwise print as
        // "3E+1".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
