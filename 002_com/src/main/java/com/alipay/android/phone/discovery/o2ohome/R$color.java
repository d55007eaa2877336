package com.alipay.android.phone.discovery.o2ohome;

/**
 * Color IDs with type byte 0x07.
 */
public final class R$color
{

    public static final int city_text_normal = 0x5b070000;
    public static final int city_text_pressed = 0x5b070001;
    public static final int color_location_bg = 0x5b070002;
    public static final int color_tab_red = 0x5b070003;
    public static final int common_nav_text_color = 0x5b070004;
    public static final int common_nav_text_sel_color = 0x5b070005;
    public static final int kb_main_background = 0x5b070006;
    /**
     * label_title_text_color is entry 0x0009, after transparent_fb_dialog at 0x0008, even though
     * it is listed before it. Resources are looked up by value, so listing order has no effect.
     */
    public static final int label_title_text_color = 0x5b070009;
    public static final int transparent_background = 0x5b070007;
    public static final int transparent_fb_dialog = 0x5b070008;

    public R$color()
    {
    }
}
