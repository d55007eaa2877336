/*
 * Checks whether the device runs API 23 or later and whether fine location permission has been
 * granted.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class PermissionHelper {
    public static boolean isAndroidM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    public static boolean isHasLocation(Context context) {
        // Zero is PermissionChecker's granted result; every denied result is non-zero, so anything
        // else counts as not granted.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            return true;
        }
        return false;
    }
}
