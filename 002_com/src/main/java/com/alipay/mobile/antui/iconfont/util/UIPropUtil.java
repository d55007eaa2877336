package com.alipay.mobile.antui.iconfont.util;

import android.content.Context;

/**
 * Converts sizes for the icon-font views.
 */
public class UIPropUtil {

    public static int convertDipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
