/*
 * Converts a density-independent size to whole pixels, rounded to nearest.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.display;

import android.content.Context;

public final class DimenUtil {
    public static int dipToPx(Context context, double d) {
        // Adding 0.5 before the int cast rounds: density 2.75 × 10 = 27.5, then 28.0, giving 28.
        return (int) ((context.getResources().getDisplayMetrics().density * d) + 0.5d);
    }
}
