package com.alipay.mobile.antui.utils;

import android.content.Context;

/**
 * Measures of the system status bar.
 */
public class AUStatusBarUtil {

    /**
     * Height of the status bar in pixels, or 0 where the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
