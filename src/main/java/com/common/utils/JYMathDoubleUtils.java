/*
 * Runs double arithmetic through BigDecimal built with valueOf, so results follow the decimal
 * forms of the inputs: add(0.1, 0.2) gives 0.3, not 0.30000000000000004.
 */
package com.common.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on doubles, and numbers read from text.
 */
public class JYMathDoubleUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double div(double a, double b) {
        // Keeps 10 decimals, rounded half up; a b of 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Rounded half up to the given decimals. */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The number in the text; 0 if it holds none. */
    public static Double str2Double(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            // Null text also ends up here, through the NullPointerException thrown by trim, as
            // does text with no number, such as "abc".
            return 0d;
        }
    }
}
