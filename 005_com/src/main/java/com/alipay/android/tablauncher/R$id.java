package com.alipay.android.tablauncher;

/**
 * View ids use type byte 0x07 and cover entries 0x0000 to 0x0027 with no gaps, forty in all.
 * Fields are sorted by name, not by value, so the next free entry must be found by scanning values
 * rather than by reading the last line.
 */
public final class R$id {
    public static final int bottom_slogan         = 0x24070009;
    public static final int btn_user_tip_no       = 0x24070022;
    public static final int btn_user_tip_ok       = 0x24070023;
    public static final int cloud                 = 0x24070006;
    public static final int earth                 = 0x24070007;
    public static final int enter_bill            = 0x24070008;
    public static final int fragment_view1        = 0x24070012;
    public static final int fragment_view2        = 0x24070013;
    public static final int fragment_view3        = 0x24070014;
    public static final int fragment_view4        = 0x24070015;
    public static final int guide_layout          = 0x24070017;
    public static final int hb_btn_ok             = 0x24070010;
    public static final int hb_btn_skip           = 0x24070011;
    public static final int hb_img_frame          = 0x2407000d;
    public static final int hb_img_txt1           = 0x2407000e;
    public static final int hb_img_txt2           = 0x2407000f;
    public static final int hb_layout             = 0x2407000c;
    public static final int hb_parent             = 0x2407000b;
    /**
     * horizontal, vertical and none take the lowest entries, 0x0000 to 0x0002.
     */
    public static final int horizontal            = 0x24070000;
    public static final int indicator             = 0x24070019;
    public static final int launcher_title_bar    = 0x2407001a;
    public static final int loading               = 0x2407001d;
    public static final int none                  = 0x24070002;
    public static final int skip                  = 0x2407000a;
    public static final int startAlipayImme       = 0x24070016;
    public static final int start_guide_viewpage  = 0x24070018;
    public static final int throttle_container    = 0x2407001b;
    public static final int throttle_icon         = 0x2407001c;
    /**
     * throttle_time is 0x001f while throttle_title is 0x001e, because alphabetical order here does
     * not match entry order.
     */
    public static final int throttle_time         = 0x2407001f;
    public static final int throttle_title        = 0x2407001e;
    public static final int top_slogan            = 0x24070005;
    public static final int triangle              = 0x24070003;
    public static final int underline             = 0x24070004;
    public static final int user_btn              = 0x24070021;
    public static final int user_checkbox         = 0x24070024;
    public static final int user_layout           = 0x24070020;
    public static final int user_pop_btn          = 0x24070027;
    public static final int user_tip_checkbox     = 0x24070025;
    public static final int user_txt              = 0x24070026;
    public static final int vertical              = 0x24070001;
}
