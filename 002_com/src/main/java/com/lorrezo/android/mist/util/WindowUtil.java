/*
 * Gives the screen width and the height minus the status bar, in pixels. Both are cached in static
 * fields on first call, so later calls return those first values even if the display changes.
 */
package com.lorrezo.android.mist.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class WindowUtil {
    private static float windowWidth = 0;
    private static float windowHeight = 0;

    static int getStatusBarSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the system dimension it estimates 25dp: at density 2.75 that is ceil(68.75) = 69
        // px.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : (int) Math.ceil(25.0F * dm.density);
    }

    public static float getWindowHeight(Context context) {
        // A value of zero or less means not yet computed.
        if (windowHeight <= 0) {
            windowHeight = context.getResources().getDisplayMetrics().heightPixels - getStatusBarSize(context);
        }
        return windowHeight;
    }

    public static float getWindowWidth(Context context) {
        if (windowWidth <= 0) {
            windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return windowWidth;
    }
}
