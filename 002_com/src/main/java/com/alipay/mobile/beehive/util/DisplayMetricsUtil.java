package com.alipay.mobile.beehive.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class DisplayMetricsUtil {
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
