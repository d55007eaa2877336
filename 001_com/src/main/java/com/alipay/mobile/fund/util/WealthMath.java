/*
 * Float add, subtract and compare done in BigDecimal on the decimal form that Float.toString gives
 * for each float.
 */
package com.alipay.mobile.fund.util;

import java.math.BigDecimal;

public final class WealthMath {

    /**
     * a + b
     */
    public static float add2(float a, float b) {
        // Example: add2(0.1f, 0.2f) adds the decimals 0.1 and 0.2 to get exactly 0.3, then returns
        // the nearest float.
        BigDecimal bigA = new BigDecimal(Float.toString(a));
        BigDecimal bigB = new BigDecimal(Float.toString(b));
        return bigA.add(bigB).floatValue();
    }

    /**
     * a - b, read the same way as add2.
     */
    public static float subtract2(float left, float right) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(left));
        BigDecimal substrahend = new BigDecimal(Float.toString(right));
        return bigDecimal.subtract(substrahend).floatValue();
    }

    /**
     * a、b大小比较
     *
     * @return -1 a小于b<br/>
     * 0 a等于b <br/>
     * 1 a大于b
     */
    public static int compare(float a, float b) {
        // NaN or infinite inputs make the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigA = new BigDecimal(Float.toString(a));
        BigDecimal bigB = new BigDecimal(Float.toString(b));
        return bigA.compareTo(bigB);
    }
}
