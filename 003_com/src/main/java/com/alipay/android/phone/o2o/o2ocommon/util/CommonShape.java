/*
 * Builds a GradientDrawable through chained setters: each setter stores one styling value on the
 * instance and returns it, and show() reads all stored values at once to create a new drawable.
 * The fill is either one solid color or a gradient, and the corners use either four per-corner
 * radii or one shared radius.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

public class CommonShape {
    private int bgColor;
    private int[] colors;
    private float[] radii;
    private int strokeColor;
    private int strokeWidth;
    private float dashWidth;
    private float dashGap;
    private Orientation orientation;
    private float radius;

    public CommonShape() {
    }

    public static CommonShape build() {
        return new CommonShape();
    }

    public CommonShape setColor(int color){
        this.bgColor = color;
        return this;
    }

    /**
     * Null or empty input changes nothing. A single color goes to setColor and leaves any gradient
     * array and orientation stored earlier in place. Otherwise the varargs are copied, so later
     * changes to the caller's array do not reach the shape.
     */
    public CommonShape setColors(Orientation orientation, int... colors) {
        if(colors == null || colors.length <= 0){
            return this;
        }
        if(1 == colors.length){
            return setColor(colors[0]);
        }
        int[] mColors = new int[colors.length];
        for(int i = 0; i < colors.length;i++){
            mColors[i] = colors[i];
        }
        this.colors = mColors;
        this.orientation = orientation;
        return this;
    }

    public CommonShape setRadii(int left_top, int right_top, int right_bottom, int left_bottom){
        // GradientDrawable takes eight values, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left; each argument is repeated so every
        // corner is circular.
        this.radii = new float[]{left_top,left_top,right_top,right_top,right_bottom,right_bottom,left_bottom,left_bottom};
        return this;
    }

    public CommonShape setRadius(float radius){
        this.radius = radius;
        return this;
    }

    public CommonShape setStroke(int width, int strokeColor){
        // A dash width and gap of 0 give a solid stroke.
        setStroke(width,strokeColor,0,0);
        return this;
    }

    public CommonShape setStroke(int width, int strokeColor, float dashWidth, float dashGap){
        this.strokeWidth = width;
        this.strokeColor = strokeColor;
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        return this;
    }

    public Drawable show(){
        GradientDrawable drawable;
        if(colors == null){
            drawable = new GradientDrawable();
            // A stored color of 0, which is also the value when setColor was never called, is
            // treated as unset and replaced by white, so fully transparent black cannot be
            // requested here.
            if(0 == bgColor){
                drawable.setColor(Color.WHITE);
            }else{
                drawable.setColor(bgColor);
            }
        }else {
            if (null == orientation) {
                drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            } else {
                drawable = new GradientDrawable(orientation, colors);
            }
        }
        // The stroke is always applied; without a setStroke call its width is 0.
        drawable.setStroke(strokeWidth,strokeColor,dashWidth,dashGap);
        // Per-corner radii take precedence over the single radius whenever setRadii has run.
        if(radii != null && radii.length == 8) {
            drawable.setCornerRadii(radii);
        }else{
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }
}
