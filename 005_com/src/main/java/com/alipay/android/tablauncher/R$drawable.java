package com.alipay.android.tablauncher;

/**
 * Drawable ids use type byte 0x02, with entries 0x0000 to 0x001b in name order. Names such as
 * cloud, earth, skip and bottom_slogan also appear in R$id, but the values differ because the type
 * byte differs: drawable cloud is 0x24020008 and id cloud is 0x24070006.
 */
public final class R$drawable {
    public static final int back_texture          = 0x24020000;
    public static final int background            = 0x24020001;
    public static final int bottom_slogan         = 0x24020002;
    public static final int checkbox_disable      = 0x24020003;
    public static final int checkbox_focus        = 0x24020004;
    public static final int checkbox_normal_new   = 0x24020005;
    public static final int checkbox_press        = 0x24020006;
    public static final int checkbox_style        = 0x24020007;
    public static final int cloud                 = 0x24020008;
    public static final int default_bg            = 0x24020009;
    public static final int default_icon          = 0x2402000a;
    public static final int earth                 = 0x2402000b;
    public static final int enter_bill            = 0x2402000c;
    public static final int guide1                = 0x2402000d;
    public static final int guide2                = 0x2402000e;
    public static final int guide_btn             = 0x2402000f;
    public static final int guide_btn_click       = 0x24020010;
    public static final int guide_btn_hongbao     = 0x24020011;
    public static final int guide_btns            = 0x24020012;
    public static final int guide_selector        = 0x24020013;
    public static final int skip                  = 0x24020014;
    public static final int tab_black_bg          = 0x24020015;
    public static final int throttle_bg           = 0x24020016;
    public static final int top_slogan            = 0x24020017;
    public static final int user_close_btn        = 0x24020018;
    public static final int window_corner_bg      = 0x24020019;
    public static final int xinchun               = 0x2402001a;
    public static final int xushi                 = 0x2402001b;
}
