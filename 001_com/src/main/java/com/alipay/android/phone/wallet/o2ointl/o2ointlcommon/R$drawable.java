package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$drawable {
    public static final int app_placeholder_default_small_common = 0x6b060005;
    public static final int app_placeholder_voucher = 0x6b060008;
    public static final int app_titlebar_action_favorites = 0x6b060004;
    public static final int app_titlebar_action_favorites_pressed = 0x6b060006;
    public static final int app_titlebar_action_favorites_reversed = 0x6b060009;
    public static final int app_titlebar_action_favorites_reversed_pressed = 0x6b06000a;
    public static final int app_titlebar_action_favorites_reversed_state = 0x6b06000b;
    public static final int app_titlebar_action_favorites_state = 0x6b060007;
    public static final int app_titlebar_action_favorites_unread = 0x6b06000c;
    public static final int app_titlebar_action_favorites_unread_pressed = 0x6b06000d;
    public static final int app_titlebar_action_favorites_unread_reversed = 0x6b06000e;
    public static final int app_titlebar_action_favorites_unread_reversed_pressed = 0x6b06000f;
    public static final int app_titlebar_action_favorites_unread_reversed_state = 0x6b060010;
    public static final int app_titlebar_action_favorites_unread_state = 0x6b060011;
    public static final int five_star_display_style = 0x6b060012;
    public static final int ic_loading_rotate = 0x6b060000;
    public static final int ic_pulltorefresh_arrow = 0x6b060001;
    public static final int iconfont_downgrey = 0x6b060002;
    public static final int progressbar = 0x6b060003;
    public static final int item_bg_drawable = 0x6b060013;
    public static final int o2ointl_item_bg_click_drawable = 0x6b060014;
    public static final int result_item_back_ground = 0x6b060015;

    public R$drawable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
