/*
 * Builds a GradientDrawable with one fill color, a border stroke of the given width and color, and
 * a corner radius.
 */
package com.alipay.android.render.engine.utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils extends GradientDrawable{
    // 创建带边框和圆角的背景
    public static GradientDrawable createRoundedDrawable(int borderColor,int borderWidth,int bgColor,int radius,int shape){
        GradientDrawable dr = new GradientDrawable();
        dr.setColor(bgColor);
        dr.setCornerRadius(radius);
        dr.setStroke(borderWidth, borderColor);
        // The same radius value serves as the corner radius and the gradient radius; shape takes a
        // GradientDrawable shape constant such as RECTANGLE or OVAL.
        dr.setGradientRadius(radius);
        dr.setShape(shape);
        return dr;
    }

}
