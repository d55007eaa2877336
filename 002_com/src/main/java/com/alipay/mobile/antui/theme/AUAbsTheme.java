package com.alipay.mobile.antui.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * A theme of the antui widgets: values (colours, dimensions, drawables) a theme sets by
 * AUThemeKey name. A widget asks for a value and keeps its own style where the theme sets none.
 */
public abstract class AUAbsTheme {

    /** Colours as Integer, dimensions as Float, drawables as Drawable or a colour. */
    protected final Map<String, Object> mThemeValues = new HashMap<String, Object>();

    /**
     * The colour the theme sets for the key, or null.
     */
    public Integer getColor(Context context, String key) {
        Object value = mThemeValues.get(key);
        return value instanceof Integer ? (Integer) value : null;
    }

    public int getColor(Context context, String key, int defaultColor) {
        Integer color = getColor(context, key);
        return color != null ? color : defaultColor;
    }

    public Float getDimension(Context context, String key, Float defaultValue) {
        Object value = mThemeValues.get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    /**
     * The drawable the theme sets for the key (a colour set for it gives a drawable of that
     * colour), or defaultDrawable.
     */
    public Drawable getDrawable(Context context, String key, Drawable defaultDrawable) {
        Object value = mThemeValues.get(key);
        if (value instanceof Drawable) {
            return (Drawable) value;
        }
        if (value instanceof Integer) {
            return new ColorDrawable((Integer) value);
        }
        return defaultDrawable;
    }
}
