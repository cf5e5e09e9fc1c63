/*
 * Rounds amounts half up to cents for display.
 */
package com.eltalin.common.utils;

import java.math.BigDecimal;

/**
 * Amounts as text.
 */
public class NumberFormatUtil {

    /** The amount with two decimals ("12.50"), or without trailing zeros ("12.5") when keepZero is false. */
    public static String getDoublePointNum(double value, boolean keepZero) {
        // valueOf goes through the double's shortest text form, so 2.675 rounds to 2.68. Without
        // trailing zeros, 100 gives "100" rather than "1E+2", thanks to toPlainString.
        BigDecimal amount = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
        return keepZero ? amount.toPlainString() : amount.stripTrailingZeros().toPlainString();
    }
}
