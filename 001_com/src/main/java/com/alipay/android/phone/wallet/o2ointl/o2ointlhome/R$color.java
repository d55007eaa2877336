package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Type byte 0x06 holds colors under package 0x6a; entries 0x00 through 0x16 are all taken.
 */
public final class R$color {
    public final static int advertisement_view_bg_color = 0x6a060000;
    /**
     * Entry 0x16 comes after 0x15 although this name sorts first, so entry indices do not follow
     * name order; never renumber by sorting.
     */
    public final static int intl_city_text_bg_selector = 0x6a060016;
    public final static int intl_home_activity_discount = 0x6a060001;
    public final static int intl_home_activity_discount_old = 0x6a060002;
    public final static int intl_home_activity_group_split_line = 0x6a060003;
    public final static int intl_home_activity_split_line = 0x6a060004;
    public final static int intl_home_city_text_normal = 0x6a060005;
    public final static int intl_home_city_text_pressed = 0x6a060006;
    public final static int intl_home_color_gray_999999 = 0x6a060007;
    public final static int intl_home_color_location_bg = 0x6a060008;
    public final static int intl_home_color_tab_red = 0x6a060009;
    public final static int intl_home_color_view_bg = 0x6a06000a;
    public final static int intl_home_common_nav_text_color = 0x6a06000b;
    public final static int intl_home_common_nav_text_sel_color = 0x6a06000c;
    public final static int intl_home_container_color = 0x6a06000d;
    public final static int intl_home_indicator_normal_color = 0x6a06000e;
    public final static int intl_home_indicator_select_color = 0x6a06000f;
    public final static int intl_home_menu_default_color = 0x6a060010;
    public final static int intl_home_padding_ad_space = 0x6a060011;
    public final static int intl_home_split_line = 0x6a060012;
    public final static int intl_home_theme_subtitle_default = 0x6a060013;
    public final static int intl_home_theme_title_default = 0x6a060014;
    public final static int intl_home_titlebar_bottom_line_color = 0x6a060015;

    /**
     * Boolean.FALSE unboxes to false, so the guarded call never runs; the body only keeps a
     * reference to ClassVerifier.
     */
    public R$color() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
