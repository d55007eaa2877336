package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawables use type byte 0x02; entries 0x00 through 0x1b are all taken, so each value here is
 * distinct.
 */
public final class R$drawable {
    public final static int ad_exit = 0x6a020000;
    public final static int distance_icon = 0x6a020001;
    public final static int hot_sight_default_title = 0x6a020002;
    public final static int hot_sight_transparent_mask = 0x6a020003;
    public final static int intl_biz_entry_card_default = 0x6a020004;
    public final static int intl_biz_navi_default = 0x6a020005;
    public final static int intl_home_category_def = 0x6a020006;
    public final static int intl_home_default_ad_theme = 0x6a020007;
    public final static int intl_home_default_ad_theme_small = 0x6a020008;
    public final static int intl_home_down_arrow = 0x6a020009;
    public final static int intl_home_locate_bg = 0x6a02000a;
    public final static int intl_home_locate_earch = 0x6a02000b;
    public final static int intl_home_locate_icon = 0x6a02000c;
    /**
     * These two hold 0x1a and 0x1b while neighbouring names hold lower entries, so position in
     * this list says nothing about the ID.
     */
    public final static int intl_home_search_delete_narmol = 0x6a02001a;
    public final static int intl_home_search_delete_press = 0x6a02001b;
    public final static int intl_home_search_icon = 0x6a02000d;
    /**
     * The seach_listitem pair holds 0x18 and 0x19, yet sits between intl_home_search_icon at 0x0d
     * and intl_home_tab_bar_normal at 0x0e.
     */
    public final static int intl_home_seach_listitem_bg_normal = 0x6a020018;
    public final static int intl_home_seach_listitem_bg_press = 0x6a020019;
    public final static int intl_home_tab_bar_normal = 0x6a02000e;
    public final static int intl_home_tab_bar_o2o = 0x6a02000f;
    public final static int intl_home_tab_bar_pressed = 0x6a020010;
    public final static int intl_kb_selector_search_list_item_bg = 0x6a020011;
    public final static int intl_kb_titlebar_search_bg = 0x6a020012;
    public final static int intl_search_delete_bg = 0x6a020013;
    public final static int intl_shop_bkg = 0x6a020014;
    public final static int more_promotions = 0x6a020015;
    public final static int promotion_default = 0x6a020016;
    public final static int rating_star_bkg = 0x6a020017;

    public R$drawable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
