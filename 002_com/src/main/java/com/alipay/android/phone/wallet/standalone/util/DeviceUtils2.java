/*
 * Device helpers: one returns the system status bar height in pixels, the other checks for one
 * device model by its build strings.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class DeviceUtils2 {
    
    private static String TAG = "OspUtils";
    
    public static int getStatusBarHeight(Context context) {
        int dimensionPixelSize = 0;
        int identifier = 0;
        identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height stays 0.
        if (identifier > 0) {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
        }
        return dimensionPixelSize;
    }
    
    public static boolean isMeizuPro6Plus() {
        boolean z = false;
        // Both fixed substrings must appear in the uppercased manufacturer and model strings
        // joined together.
        z = (Build.MANUFACTURER + Build.MODEL).toUpperCase().contains("MEIZU") && (Build.MANUFACTURER + Build.MODEL).toUpperCase().contains("PRO 6 PLUS");
        LoggerFactory.getTraceLogger().debug(TAG, "isMeizuPro6Plus: " + z);
        return z;
    }
}
