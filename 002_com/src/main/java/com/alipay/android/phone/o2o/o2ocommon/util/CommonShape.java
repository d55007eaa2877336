/*
 * Builds a GradientDrawable from settings gathered by chained setters, each returning the same
 * instance: build(), any setters in any order, then show(). Nothing is created until show(), which
 * makes a new drawable from the current fields on each call. A gradient from setColors takes
 * precedence over the solid color, and per-corner radii take precedence over the single radius.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CommonShape {
    private int solidColor; // 背景颜色
    private int[] colors;  //渐变色
    private boolean dotted; // 是否虚线
    private int lineWidth;
    private int lineHeight;
    private float[] cornerRadii;
    private float cornerRadius;
    private int strokeWidth; // 描边宽度
    private int strokeColor; // 描边颜色
    private float dashWidth; // 虚线中线段的长度
    private float dashGap; // 虚线中间隔的宽度
    private GradientDrawable.Orientation orientation;

    public static CommonShape build() {
        return new CommonShape();
    }

    public CommonShape setColor(int colorId) {
        solidColor = colorId;
        return this;
    }

    /**
     *
     * @param orientation 默认是GradientDrawable.Orientation.TOP_BOTTOM
     * @param colorIds 只有一个颜色时作为纯色，多个颜色时作为渐变色
     */
    public CommonShape setColors(GradientDrawable.Orientation orientation, int... colorIds) {
        // A null or empty array changes nothing. A single color only sets solidColor, so a
        // gradient stored by an earlier call is kept and still used by show(). Several colors are
        // copied into a new array.
        if (null != colorIds && colorIds.length > 0) {
            if (1 == colorIds.length) {
                this.solidColor = colorIds[0];
            } else {
                int[] intArray = new int[colorIds.length];
                for (int i = 0; i < colorIds.length; i++) {
                    intArray[i] = colorIds[i];
                }
                this.colors = intArray;
                this.orientation = orientation;
            }
        }
        return this;
    }

    /**
     * When dotted is true, show() draws a LINE shape of lineWidth by lineHeight instead of a
     * rectangle. The dashes themselves come from setStroke.
     */
    public CommonShape setDottedLine(boolean dotted, int lineWidth,int lineHeight) {
        this.dotted = dotted;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
        return this;
    }

    public CommonShape setRadii(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        // GradientDrawable takes eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left. For example, setRadii(4, 4, 0, 0) rounds
        // only the top corners.
        float[] cornerRadii = new float[]{(float)topLeftRadius,
                (float)topLeftRadius, (float)topRightRadius, (float)topRightRadius, (float)bottomRightRadius,
                (float)bottomRightRadius, (float)bottomLeftRadius, (float)bottomLeftRadius};
        this.cornerRadii = cornerRadii;
        return this;
    }

    public CommonShape setRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public CommonShape setStroke(int width, int color) {
        // Zero dash width and zero gap give a solid stroke.
        this.setStroke(width, color,0,0);
        return this;
    }

    public CommonShape setStroke(int width, int color, float dashWidth, float dashGap) {
        this.strokeWidth = width;
        this.strokeColor = color;
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        return this;
    }

    public Drawable show() {
        GradientDrawable drawable;
        if (colors == null) {
            drawable = new GradientDrawable();
            // Zero is also the value of Color.TRANSPARENT, so an unset color and an explicit
            // transparent one give the same fill.
            if (solidColor == 0) {
                drawable.setColor(Color.TRANSPARENT);
            } else {
                drawable.setColor(solidColor);
            }
        }else{ //拼装渐变色数组
            //方向未指定,就默认上下
            if (orientation == null) {
                drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.colors);
            } else {
                drawable = new GradientDrawable(orientation, this.colors);
            }
        }

        if (dotted) {
            drawable.setShape(GradientDrawable.LINE);
            drawable.setSize(lineWidth, lineHeight);

        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
        }
        // This runs even if setStroke was never called. The defaults, zero width and a zero
        // (transparent) color, show no outline.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        if (null != cornerRadii && cornerRadii.length == 8) {
            drawable.setCornerRadii(cornerRadii);
        } else {
            // When no radii were set, cornerRadius, which defaults to 0, gives square corners.
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }

}
