/*
 * Does float arithmetic in decimal. Each float goes through Float.toString into a BigDecimal, so
 * subtract2(1.1f, 0.2f) computes 1.1 minus 0.2 exactly.
 */
package com.alipay.mobile.fund.util;

import java.math.BigDecimal;

public final class WealthMath {

    public static float subtract2(float left, float right) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(left));
        BigDecimal substrahend = new BigDecimal(Float.toString(right));
        return bigDecimal.subtract(substrahend).floatValue();
    }

    /**
     * Returns -1, 0 or 1. NaN or infinite input throws NumberFormatException when the BigDecimal
     * is built.
     */
    public static int compare(float a, float b) {
        final BigDecimal one = new BigDecimal(Float.toString(a));
        final BigDecimal other = new BigDecimal(Float.toString(b));
        return one.compareTo(other);
    }
}
