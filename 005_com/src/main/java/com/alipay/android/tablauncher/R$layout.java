package com.alipay.android.tablauncher;

/**
 * Layout ids use type byte 0x03, with entries 0x0000 to 0x000c assigned in name order. Because the
 * type byte differs, a layout id passed where a drawable id is expected does not resolve to a
 * drawable.
 */
public final class R$layout {
    public static final int activity_bill_guide             = 0x24030000;
    public static final int activity_hb_guide               = 0x24030001;
    public static final int activity_main                   = 0x24030002;
    public static final int default_tab_view                = 0x24030003;
    public static final int guide_1                         = 0x24030004;
    public static final int guide_2                         = 0x24030005;
    public static final int guide_3                         = 0x24030006;
    public static final int guide_qianbao                   = 0x24030007;
    public static final int guide_viewpager                 = 0x24030008;
    public static final int launcher_tab                    = 0x24030009;
    public static final int throttle_flow_main              = 0x2403000a;
    public static final int user_tip_alertdialog            = 0x2403000b;
    public static final int user_tip_popupwindow            = 0x2403000c;
}
