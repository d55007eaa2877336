/*
 * Resolves resource ids for the night theme: when ThemeManager reports night mode, a resource with
 * the same name plus "_night" replaces the requested one if it exists.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.belrovia.wealth.uiwidget.theme.ThemeManager;

/**
 * 主题适配助手类
 * 
 */
public class ThemeUtils {

    public static int getNightResourceId(Context context, int resId){
        if (ThemeManager.getInstance().isNightTheme()) {
            int nightid = -1;
            try {
                String name = context.getResources().getResourceName(resId);
                // getResourceName returns the full "package:type/entry" form, so no type or
                // package is passed; "pkg:color/text" looks up "pkg:color/text_night".
                nightid = context.getResources().getIdentifier(name + "_night", null, null);
            } catch (Exception e) {
                return resId;
            }
            // getIdentifier returns 0 when nothing matches, so a missing night variant falls back
            // to resId.
            return nightid>0?nightid:resId;
        }
        return resId;
    }

    public static int getColor(Context context, int resId){
        return context.getResources().getColor(resId);
    }

	public static int getThemedColor(@NonNull Context context, int resId) {
        return ContextCompat.getColor(context, getNightResourceId(context, resId));
	}

    public static Drawable getThemedDrawable(@NonNull Context context, int resId) {
        return ContextCompat.getDrawable(context, getNightResourceId(context, resId));
    }
}
