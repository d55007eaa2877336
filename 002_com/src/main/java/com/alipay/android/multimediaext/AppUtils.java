/*
 * Returns a fixed 2048, which ImageBeautyFilter caches and uses as the largest allowed target
 * side.
 */
package com.alipay.android.multimediaext;

import com.alipay.android.hackbyte.ClassVerifier;

public class AppUtils {
    public AppUtils() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int getMaxTextureSize() {
        return 2048;
    }
}
