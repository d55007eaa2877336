package com.alipay.mobile.binarize;

import android.os.Build;

/**
 * Helpers around the RenderScript binarizer.
 */
public class BinarizeUtils {

    /**
     * The binarizer runs on RenderScript intrinsics, which the system offers from Android 4.2
     * (API 17) on.
     */
    public static boolean supportRsBinarize() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
