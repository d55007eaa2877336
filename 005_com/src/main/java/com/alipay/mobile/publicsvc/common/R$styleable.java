package com.alipay.mobile.publicsvc.common;

public final class R$styleable {
    /**
     * Entries ascend, and the index constants below point into this order. For example,
     * circle_radius = 6 selects 1140916231, which is R$attr.circle_radius. Inserting or reordering
     * entries shifts every index.
     */
    public static final int[] public_service_circle_page_indicator = {16842948, 16842964, 1140916225, 1140916227, 1140916229, 1140916230, 1140916231, 1140916232, 1140916233};
    public static final int public_service_circle_page_indicator_android_background = 1;
    public static final int public_service_circle_page_indicator_android_orientation = 0;
    public static final int public_service_circle_page_indicator_circle_centered = 2;
    public static final int public_service_circle_page_indicator_circle_radius = 6;
    public static final int public_service_circle_page_indicator_circle_snap = 7;
    public static final int public_service_circle_page_indicator_circle_stroke_width = 3;
    public static final int public_service_circle_page_indicator_fill_color = 4;
    public static final int public_service_circle_page_indicator_page_color = 5;
    public static final int public_service_circle_page_indicator_stroke_color = 8;
    /**
     * Its single entry equals R$attr.circle_page_indicator_style, read at index 0.
     */
    public static final int[] public_service_view_pager_indicator = {1140916224};
    public static final int public_service_view_pager_indicator_circle_page_indicator_style = 0;
}
