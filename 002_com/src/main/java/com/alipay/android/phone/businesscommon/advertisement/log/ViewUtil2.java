/*
 * Null-tolerant helpers that set or suppress a view's accessibility exposure.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import android.os.Build;
import android.view.View;

public final class ViewUtil2 {
    public static void hideFromAccessibility(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO. This API arrived in Jelly Bean, so
            // older versions skip the call.
            view.setImportantForAccessibility(2);
        }

    }

    public static void setAccessibilityDescription(View view, String description) {
        if (view != null) {
            view.setContentDescription(description);
        }

    }
}
