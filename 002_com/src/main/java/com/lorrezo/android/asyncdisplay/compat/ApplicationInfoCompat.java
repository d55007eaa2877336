/*
 * Reports whether an app declares right-to-left layout support. This is true only on API 17 or
 * newer and when FLAG_SUPPORTS_RTL is set in the given ApplicationInfo's flags.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;

public class ApplicationInfoCompat {
    public ApplicationInfoCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static boolean hasRtlSupport(ApplicationInfo ai) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && (ai.flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
    }
}
