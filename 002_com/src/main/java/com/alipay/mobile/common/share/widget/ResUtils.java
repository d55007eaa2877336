package com.alipay.mobile.common.share.widget;

import android.content.Context;

/**
 * Looks the share dialog's resources up by type and name in the package of the given context.
 */
public class ResUtils {
    /**
     * @return the resource id of name of the given type ("style", "string", "drawable", "anim" ...),
     * 0 if there is none
     */
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
