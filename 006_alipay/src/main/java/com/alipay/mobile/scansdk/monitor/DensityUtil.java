package com.alipay.mobile.scansdk.monitor;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the screen, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dipToPx(context, dp);
    }
}
