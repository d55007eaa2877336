package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension IDs use type byte 0x08; the low 16 bits run without gaps from 0x0000 to 0x0011, 18
 * entries in all.
 */
public final class R$dimen {
    public final static int intl_home_activity_horizontal_margin = 0x6a080000;
    public final static int intl_home_activity_vertical_margin = 0x6a080001;
    public final static int intl_home_banner_height = 0x6a080002;
    public final static int intl_home_divider_height = 0x6a080003;
    /**
     * The number in a font size name is unrelated to its entry: intl_home_font_size_13 is entry 4.
     */
    public final static int intl_home_font_size_13 = 0x6a080004;
    public final static int intl_home_font_size_14 = 0x6a080005;
    public final static int intl_home_font_size_16 = 0x6a080006;
    public final static int intl_home_font_size_17 = 0x6a080007;
    public final static int intl_home_font_size_20 = 0x6a080008;
    public final static int intl_home_kb_view_theme_horizontal = 0x6a080009;
    public final static int intl_home_recommend_label_height = 0x6a08000a;
    public final static int intl_home_recommend_label_padding_bottom = 0x6a08000b;
    public final static int intl_home_recommend_label_padding_top = 0x6a08000c;
    public final static int intl_home_search_categary_item_height = 0x6a08000d;
    public final static int intl_home_search_delete_height = 0x6a08000e;
    public final static int intl_home_tab_bar_icon_size = 0x6a08000f;
    public final static int intl_home_view_distance = 0x6a080010;
    public final static int intl_home_view_padding_ad_space = 0x6a080011;

    public R$dimen() {
        // Boolean.FALSE unboxes to false, so this call never executes.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
