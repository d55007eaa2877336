package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

import android.content.Context;

/**
 * Turns the banner sizes the server gives in dp into pixels for the screen's density.
 */
public final class BannerDimens {

    private BannerDimens() {
    }

    /**
     * For example 13 dp at density 3.0 gives 39 px.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, double dp) {
        return dpToPx(context, dp);
    }
}
