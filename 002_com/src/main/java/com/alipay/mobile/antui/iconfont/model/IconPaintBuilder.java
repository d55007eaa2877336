package com.alipay.mobile.antui.iconfont.model;

/**
 * What an AUIconDrawable draws: the colour and size (in pixels) of an icon-font glyph, and the
 * glyph as a string resource, given by id or by name.
 */
public class IconPaintBuilder {

    public final int color;
    public final int size;
    public final int iconResId;
    public final String iconResName;

    public IconPaintBuilder(int color, int size, int iconResId) {
        this.color = color;
        this.size = size;
        this.iconResId = iconResId;
        this.iconResName = null;
    }

    public IconPaintBuilder(int color, int size, String iconResName) {
        this.color = color;
        this.size = size;
        this.iconResId = 0;
        this.iconResName = iconResName;
    }
}
