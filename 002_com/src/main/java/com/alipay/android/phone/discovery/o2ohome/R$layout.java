package com.alipay.android.phone.discovery.o2ohome;

/**
 * Layout IDs with type byte 0x03, passed to inflation calls. Entries run 0x0000 to 0x0020 in name
 * order without gaps, which gives 33 layouts. Some names also appear in other classes, such as
 * kb_headline here and in R$string. The enclosing class selects the resource, and the values
 * differ: 0x5b030005 here and 0x5b05000f there.
 */
public final class R$layout
{

    public static final int kb_fragment_main = 0x5b030000;
    public static final int kb_guess_fragment = 0x5b030001;
    public static final int kb_guess_label_popup = 0x5b030002;
    public static final int kb_guess_label_popup_item = 0x5b030003;
    public static final int kb_head_line_footer = 0x5b030004;
    public static final int kb_headline = 0x5b030005;
    public static final int kb_headline_answer_guide = 0x5b030006;
    public static final int kb_headline_answer_guide2 = 0x5b030007;
    public static final int kb_headline_refresh = 0x5b030008;
    public static final int kb_headline_refresh_tip = 0x5b030009;
    public static final int kb_headline_tab = 0x5b03000a;
    public static final int kb_headline_tip = 0x5b03000b;
    public static final int kb_home_floor = 0x5b03000c;
    public static final int kb_life_circle = 0x5b03000d;
    public static final int kb_main_answer_entrance = 0x5b03000e;
    public static final int kb_main_pinned_chip = 0x5b03000f;
    public static final int kb_more_category = 0x5b030010;
    public static final int kb_page_style_switch = 0x5b030011;
    public static final int kb_refresh_floor_header = 0x5b030012;
    public static final int kb_view_guess_u_like = 0x5b030013;
    public static final int kb_view_load_more_node = 0x5b030014;
    public static final int kb_view_merchant_failed_node = 0x5b030015;
    public static final int kb_view_merchant_node_2 = 0x5b030016;
    public static final int kb_view_merchant_title_node = 0x5b030017;
    public static final int kb_view_titlebar_node = 0x5b030018;
    public static final int lc_check_talent_item = 0x5b030019;
    public static final int lc_follow_guide = 0x5b03001a;
    public static final int o2o_mask = 0x5b03001b;
    public static final int o2o_tab_bar_view = 0x5b03001c;
    public static final int uik_swipe_refresh_footer = 0x5b03001d;
    public static final int view_flowtip_home = 0x5b03001e;
    public static final int view_locating_cityremind = 0x5b03001f;
    public static final int view_location_failure = 0x5b030020;

    public R$layout()
    {
    }
}
