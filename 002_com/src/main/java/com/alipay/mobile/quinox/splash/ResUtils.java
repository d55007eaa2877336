package com.alipay.mobile.quinox.splash;

import android.content.Context;

/**
 * Looks resources of the splash up by type and name, in the package of the given context, so the
 * splash classes need no R of their own.
 */
public class ResUtils {
    /**
     * @return the resource id of name of the given type ("id", "drawable", "layout" ...), 0 if
     * there is none
     */
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
