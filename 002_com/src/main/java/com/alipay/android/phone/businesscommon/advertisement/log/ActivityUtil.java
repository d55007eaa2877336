/*
 * Returns true only for a non-null activity whose class simple name equals either of two fixed
 * names.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import android.app.Activity;

public final class ActivityUtil {
    public static boolean isBirdNestActivity(Activity activity) {
        boolean isBirdNest = false;
        if (activity != null) {
            String simpleName = activity.getClass().getSimpleName();
            // The check uses the simple name, so the package is ignored and any class with either
            // name matches.
            if ("BNAppActivity".equals(simpleName) || "BNTplActivity".equals(simpleName)) {
                isBirdNest = true;
            }
        }

        return isBirdNest;
    }
}
