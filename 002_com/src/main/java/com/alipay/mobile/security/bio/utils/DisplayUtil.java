package com.alipay.mobile.security.bio.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display units and the screen's aspect ratio (long side over short side).
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public static float getScreenRate(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float h = Math.max(dm.heightPixels, dm.widthPixels);
        float w = Math.min(dm.heightPixels, dm.widthPixels);
        return w == 0 ? 0 : h / w;
    }
}
