package com.alipay.mobile.common.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

/**
 * Converts density-independent sizes to pixels and scales text sizes by the user's font size gear.
 * The five gears (small, standard, large, extra large, super) grow by 2/16 each, from 14/16 to 22/16
 * of the standard size; gear 1 is the standard size.
 */
public class DensityUtil {
    /** The standard font size in dp, which the gear ratios apply to. */
    private static final float STANDARD_FONT_SIZE = 16f;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Font size in dp for a ratio of the standard size. */
    public static float getFontSize(float ratio) {
        return STANDARD_FONT_SIZE * ratio;
    }

    /** The text size for the given gear, from the size at the standard gear. */
    public static float getTextSize(float standardSize, int gear) {
        return standardSize * (14f + 2f * gear) / STANDARD_FONT_SIZE;
    }

    /** The view's left edge relative to the root of its view tree. */
    public static int getRelativeLeft(View view) {
        int left = view.getLeft();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            left += ((View) parent).getLeft();
            parent = parent.getParent();
        }
        return left;
    }

    /** The view's top edge relative to the root of its view tree. */
    public static int getRelativeTop(View view) {
        int top = view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return top;
    }
}
