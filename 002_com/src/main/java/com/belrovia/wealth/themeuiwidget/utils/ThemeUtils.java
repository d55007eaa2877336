/*
 * Looks up colors and drawables so they follow the day or night theme. getThemeColor and
 * getThemeDrawable pass the requested id through getThemeResourceId, which swaps in a matching
 * "_night" resource only while ThemeManager reports a night theme; getColorInt reads the color
 * directly with no swap.
 */
package com.belrovia.wealth.themeuiwidget.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.alipay.android.hackbyte.ClassVerifier;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

public class ThemeUtils {

    public ThemeUtils() {
        // references ClassVerifier without ever running it
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int getColorInt(Context context, int resourceId) {
        return context.getResources().getColor(resourceId);
    }

    public static int getThemeColor(Context context, int resourceId) {
        return ContextCompat.getColor(context, getThemeResourceId(context, resourceId));
    }

    public static Drawable getThemeDrawable(Context context, int resourceId) {
        return ContextCompat.getDrawable(context, getThemeResourceId(context, resourceId));
    }

    public static int getThemeResourceId(Context context, int resourceId) {
        if (ThemeManager.getInstance().isNightTheme()) {
            try {
                // getResourceName gives the fully qualified name, so getIdentifier can resolve it
                // with null type and package; for example "package:color/title" becomes
                // "package:color/title_night".
                String themeResourceName = context.getResources().getResourceName(resourceId) + "_night";
                int tempResourceId = context.getResources().getIdentifier(themeResourceName, null, null);
                // getIdentifier returns 0 when no such resource exists, so the day id is kept.
                if (tempResourceId > 0) {
                    resourceId = tempResourceId;
                }
            }   catch(Exception e) {
                // keep the original id when no night variant can be resolved
            }
        }
        return resourceId;
    }

}
