package com.alipay.mobile.publicsvc.common;

/**
 * Attribute ids. Several of them reappear as entries of the arrays in R$styleable, so changing one
 * here alone breaks those arrays.
 */
public final class R$attr {
    public static final int circle_centered = 1140916225;
    public static final int circle_page_indicator_style = 1140916224;
    public static final int circle_radius = 1140916231;
    public static final int circle_selected_color = 1140916226;
    public static final int circle_snap = 1140916232;
    public static final int circle_stroke_width = 1140916227;
    public static final int circle_unselected_color = 1140916228;
    public static final int fill_color = 1140916229;
    public static final int page_color = 1140916230;
    public static final int stroke_color = 1140916233;
}
