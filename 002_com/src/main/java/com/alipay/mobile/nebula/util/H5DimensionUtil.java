package com.alipay.mobile.nebula.util;

import android.content.Context;

/**
 * Converts sizes given in dip into pixels of the screen.
 */
public class H5DimensionUtil {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
