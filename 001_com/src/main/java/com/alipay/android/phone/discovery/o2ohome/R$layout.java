package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout resource IDs, consecutive in name order from kb_alipass_mask_item to
 * view_location_failure. An inflater receives only the number. A value out of step with the
 * packaged layouts inflates the wrong file or fails.
 */
public final class R$layout {
    public static final int kb_alipass_mask_item = 1526923264;
    public static final int kb_common_circle_node = 1526923265;
    public static final int kb_count_down_view = 1526923266;
    public static final int kb_fragment_main = 1526923267;
    public static final int kb_guess_fragment = 1526923268;
    public static final int kb_head_line_footer = 1526923269;
    public static final int kb_headline = 1526923270;
    public static final int kb_headline_refresh = 1526923271;
    public static final int kb_headline_refresh_tip = 1526923272;
    public static final int kb_headline_tab = 1526923273;
    public static final int kb_headline_tip = 1526923274;
    public static final int kb_hot_recommend_footer = 1526923275;
    public static final int kb_hot_recommend_header = 1526923276;
    public static final int kb_main_pinned_chip = 1526923277;
    public static final int kb_page_style_switch = 1526923278;
    public static final int kb_super_count_down_default = 1526923279;
    public static final int kb_view_ad_alipass = 1526923280;
    public static final int kb_view_ad_scroll_banner_node = 1526923281;
    public static final int kb_view_category_banner = 1526923282;
    public static final int kb_view_guess_u_like = 1526923283;
    public static final int kb_view_load_more_node = 1526923284;
    public static final int kb_view_merchant_failed_node = 1526923285;
    public static final int kb_view_merchant_node_2 = 1526923286;
    public static final int kb_view_merchant_title_node = 1526923287;
    public static final int kb_view_titlebar_node = 1526923288;
    public static final int o2o_home_view = 1526923289;
    public static final int o2o_mask = 1526923290;
    public static final int o2o_tab_bar_view = 1526923291;
    public static final int view_flowtip_home = 1526923292;
    public static final int view_locating_cityremind = 1526923293;
    public static final int view_location_failure = 1526923294;

    /**
     * Boolean.FALSE unboxes to false, so the body never runs; only the class reference remains.
     */
    public R$layout() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
