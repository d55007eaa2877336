/*
 * Returns a Configuration's layout direction on API 17 and newer. Older releases get 0, the value
 * of View.LAYOUT_DIRECTION_LTR.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.content.res.Configuration;
import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;

public class ConfigurationCompat {
    public ConfigurationCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int getLayoutDirection(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return config.getLayoutDirection();
        }

        return 0;
    }
}
