package com.alipay.mobile.nebula.util;

import android.content.Context;

/**
 * Status bar measures for the web container.
 */
public class H5StatusBarUtils {

    /**
     * Height of the status bar in pixels, or 0 where the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
