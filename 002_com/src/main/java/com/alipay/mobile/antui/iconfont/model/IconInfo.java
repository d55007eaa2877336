package com.alipay.mobile.antui.iconfont.model;

import android.graphics.drawable.Drawable;

/**
 * The icon of a menu or pop item: an icon-font glyph (icon) or an image (drawable); type tells
 * which the item shows (3 for the drawable).
 */
public class IconInfo {

    public int type;

    public String icon;

    public Drawable drawable;
}
