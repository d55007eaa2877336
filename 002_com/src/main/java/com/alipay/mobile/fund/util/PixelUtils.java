/*
 * Converts dp and sp values to pixels using the application's display metrics object, which is
 * fetched once when the class loads.
 */
package com.alipay.mobile.fund.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alipay.mobile.framework.AlipayApplication;

public class PixelUtils {

    /**
     * Needs the application instance to exist the first time the class is used, because this
     * initializer runs at class load.
     */
    private static DisplayMetrics displayMetrics = AlipayApplication.getInstance()
            .getApplicationContext().getResources().getDisplayMetrics();

    public static float getDip16() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
    }

    public static float getSp16() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics);
    }

    /**
     * Example: with a density of 2.0, dpToPx(16) gives 32.0. The sp variants use the scaled
     * density, which includes the user's font scale.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }
}
