/*
 * Converts density-independent pixels to pixels, caching the display density after the first
 * successful lookup.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.content.Context;

public final class DensityUtils {
    
    private static float   density;
    
    public static int dpToPx(Context context, float f) {
        try {
            if (density == 0.0f) {
                density = context.getResources().getDisplayMetrics().density;
            }
        } catch (Throwable th) {
        }
        // Adding 0.5 before truncating rounds the result: density 1.5 and 3 dp give 4.5 + 0.5 = 5.
        // If the lookup failed, density stays 0 and the result is 0.
        return (int) ((density * f) + 0.5f);
    }
}
