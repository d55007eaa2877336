package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout IDs use type byte 0x03; the nine entries 0x00 to 0x08 follow the alphabetical order of
 * the names.
 */
public final class R$layout {
    public final static int intl_fragment_o2o_home = 0x6a030000;
    public final static int intl_kb_tab_bar_view = 0x6a030001;
    public final static int intl_kb_view_announcement = 0x6a030002;
    public final static int intl_kb_view_flowtip_home = 0x6a030003;
    public final static int intl_kb_view_titlebar = 0x6a030004;
    public final static int intl_pop_ad_layout = 0x6a030005;
    public final static int intl_view_location_failure = 0x6a030006;
    public final static int layout_dynamic_menu = 0x6a030007;
    public final static int layout_list_load_more = 0x6a030008;

    public R$layout() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
