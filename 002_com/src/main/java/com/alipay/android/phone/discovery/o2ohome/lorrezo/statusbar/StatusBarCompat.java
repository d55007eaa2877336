/*
 * Supplies shared status bar helpers: the system status bar height, cached after the first
 * successful lookup, and an ARGB color blend by fraction. It also decides whether immersive
 * handling applies, which needs both a config switch that is on and Lollipop or newer.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.statusbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 沉浸式状态栏兼容处理
 */
public class StatusBarCompat {

    /**
     * Zero means the height has not been resolved yet. If the platform dimen is missing, it stays
     * 0 and each later call looks it up again.
     */
    private static int cachedStatusBarHeight = 0;

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight == 0) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                cachedStatusBarHeight = resources.getDimensionPixelOffset(resourceId);
            }
        }

        return cachedStatusBarHeight;
    }

    /**
     * 按百分比获得中间的颜色
     *
     * @param fraction 百分比
     */
    public static int getTransitionColor(float fraction, int startValue, int endValue) {
        // 取得两个颜色
        int startA = Color.alpha(startValue);
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int startB = Color.blue(startValue);

        int endA = Color.alpha(endValue);
        int endR = Color.red(endValue);
        int endG = Color.green(endValue);
        int endB = Color.blue(endValue);

        // Each channel moves linearly from start to end. For example, with fraction 0.5 and alpha
        // going from 0 to 255, round(127.5) = 128. Fraction 0 gives the start channels and 1 gives
        // the end channels.
        int currentA = Math.round((endA - startA) * fraction) + startA;
        int currentR = Math.round((endR - startR) * fraction) + startR;
        int currentG = Math.round((endG - startG) * fraction) + startG;
        int currentB = Math.round((endB - startB) * fraction) + startB;

        return Color.argb(currentA, currentR, currentG, currentB);
    }

    public static boolean isCompatible() {
        // Both conditions must hold. A config value of "0" turns this off even on Lollipop and
        // newer.
        return isStatusBarImmersiveOpen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isStatusBarImmersiveOpen() {
        String value = GlobalConfigHelper.getConfigValue("O2O_STATUS_BAR_1212_OPEN");
        // Only the exact string "0" disables the feature. Null, empty or any other value leaves it
        // on.
        if ("0".equals(value)) {
            O2OLog.getInstance().debug("StatusBarCompat", "StatusBar immersive closed.");
            return false;
        } else {
            return true;
        }
    }
}
