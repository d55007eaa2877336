/*
 * Rounds a float to the nearest int using integer arithmetic, with halves rounding upward.
 */
package com.lorrezo.android.asyncdisplay.compat;

import com.alipay.android.hackbyte.ClassVerifier;

public class FastMathCompat {
    public FastMathCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // fixed-point rounding: scale by 2^24, add half, shift back
    public static int round(float x) {
        // For 2.5, 2.5 × 16777216 = 41943040, plus 8388608 gives 50331648, and shifting right by
        // 24 gives 3. For -2.5 the arithmetic shift floors -33554432 to -2.
        return (int) (((long) (x * (1 << 24))
                + (1 << 23)) >> 24);
    }
}
