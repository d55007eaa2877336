package com.alipay.mobile.share;

/**
 * Drawable IDs in the 0x2a02 range. The last two entries, dark_trans and dark_trans_125, come
 * after user_head_cover rather than in name order. The indices still run without gaps up to 0x0f.
 */
public final class R$drawable {
    public static final int app_titlebar_bg = 0x2a020000;
    public static final int bottom_dialog_bg = 0x2a020001;
    public static final int btn_dialog_bg = 0x2a020002;
    public static final int btn_dialog_bg_press = 0x2a020003;
    public static final int def_share_icon = 0x2a020004;
    public static final int dialog_button_bg = 0x2a020005;
    public static final int input_normal = 0x2a020006;
    public static final int search_bar_clear_btn = 0x2a020007;
    public static final int search_bar_unactivity_icon = 0x2a020008;
    public static final int search_bg = 0x2a020009;
    public static final int selector_share_item = 0x2a02000a;
    public static final int title_bar_btn_bg = 0x2a02000b;
    public static final int title_bar_btn_bg_press = 0x2a02000c;
    public static final int user_head_cover = 0x2a02000d;
    public static final int dark_trans = 0x2a02000e;
    public static final int dark_trans_125 = 0x2a02000f;
}
