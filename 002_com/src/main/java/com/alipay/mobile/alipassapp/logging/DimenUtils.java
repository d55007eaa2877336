package com.alipay.mobile.alipassapp.logging;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp to pixel conversions with the given context's display metrics, and the screen width with the
 * system's display metrics.
 */
public final class DimenUtils {
    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(toPixels(context, dp));
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Card images are loaded at most as wide as the screen.
     */
    public static int getImageMaxWidth() {
        return getScreenWidth();
    }

    /**
     * The width a detail row may fill: the screen width.
     */
    public static int getDefaultWidth() {
        return getScreenWidth();
    }
}
