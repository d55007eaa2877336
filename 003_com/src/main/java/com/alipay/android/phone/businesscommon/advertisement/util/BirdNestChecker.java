/*
 * Tells whether an activity is one of two container pages by comparing its simple class name.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import android.app.Activity;

public final class BirdNestChecker {

    /**
     * 判断是否是鸟巢页面（BNAppActivity 或 BNTplActivity）
     */
    public static boolean isBirdNestActivity(Activity activity) {
        if (activity != null) {
            // Only the simple name is compared, so a class with either name in any package
            // matches; a null activity gives false.
            String className = activity.getClass().getSimpleName();
            if ("BNAppActivity".equals(className)
                    || "BNTplActivity".equals(className)) {
                return true;
            }
        }
        return false;
    }
}
