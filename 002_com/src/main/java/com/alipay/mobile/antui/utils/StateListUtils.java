package com.alipay.mobile.antui.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds state lists from a normal, a pressed (also shown when selected) and a disabled value.
 */
public class StateListUtils {

    public static StateListDrawable getStateListDrawable(Drawable normal, Drawable pressed, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_selected}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static ColorStateList getColorStateList(int normal, int pressed, int disabled) {
        int[][] states = new int[][]{
                {-android.R.attr.state_enabled},
                {android.R.attr.state_pressed},
                {android.R.attr.state_selected},
                {}};
        int[] colors = new int[]{disabled, pressed, pressed, normal};
        return new ColorStateList(states, colors);
    }
}
