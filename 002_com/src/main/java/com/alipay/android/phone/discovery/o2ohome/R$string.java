package com.alipay.android.phone.discovery.o2ohome;

/**
 * String IDs with type byte 0x05.
 */
public final class R$string
{

    public static final int common_view_more = 0x5b050002;
    public static final int flow_network_default = 0x5b050003;
    public static final int flow_network_error = 0x5b050004;
    public static final int flow_reload = 0x5b050005;
    public static final int flow_try_again = 0x5b050006;
    public static final int homepage_more = 0x5b050007;
    public static final int kb_alipass_mask_more_discount = 0x5b050008;
    public static final int kb_alipass_mask_second = 0x5b050009;
    public static final int kb_alipass_mask_top = 0x5b05000a;
    public static final int kb_assist = 0x5b05000b;
    public static final int kb_exceed_limit = 0x5b05000c;
    public static final int kb_guess_u_like = 0x5b05000d;
    public static final int kb_guess_u_like_new = 0x5b05000e;
    public static final int kb_headline = 0x5b05000f;
    public static final int kb_headline_tip_text = 0x5b050010;
    public static final int kb_homepage_result_error = 0x5b050011;
    public static final int kb_law_agreement = 0x5b050012;
    public static final int kb_loft_page = 0x5b050013;
    public static final int kb_merchant_empty = 0x5b050014;
    public static final int kb_order_guide = 0x5b050015;
    public static final int kb_personal_comment = 0x5b050016;
    public static final int kb_template_download_fail = 0x5b050017;
    public static final int kn_order_btn_comment = 0x5b050018;
    /**
     * R$id.loading has the same name but a different value: 0x5b050019 here and 0x5b080028 there.
     * Passing one where the other is expected points at a different resource type.
     */
    public static final int loading = 0x5b050019;
    public static final int location_city_button = 0x5b05001a;
    public static final int location_city_notify = 0x5b05001b;
    public static final int location_city_opening = 0x5b05001c;
    public static final int location_failure = 0x5b05001d;
    public static final int location_failure_permission = 0x5b05001e;
    public static final int location_foundmall = 0x5b05001f;
    public static final int location_locating = 0x5b050020;
    public static final int location_retry = 0x5b050021;
    public static final int mask_close = 0x5b050022;
    public static final int mask_image = 0x5b050023;
    /**
     * o2o_tab_name and select_city hold entries 0x0000 and 0x0001. The run in name order therefore
     * starts at common_view_more with 0x0002 and ends at uik_release_to_load with 0x002c.
     */
    public static final int o2o_tab_name = 0x5b050000;
    public static final int search_hint = 0x5b050024;
    public static final int select_city = 0x5b050001;
    public static final int uik_load_more = 0x5b050025;
    public static final int uik_load_more_finished = 0x5b050026;
    public static final int uik_loading = 0x5b050027;
    public static final int uik_pull_to_refresh = 0x5b050028;
    public static final int uik_refresh_prepare_to_second_floor = 0x5b050029;
    public static final int uik_refresh_release_to_second_floor = 0x5b05002a;
    public static final int uik_refreshing = 0x5b05002b;
    public static final int uik_release_to_load = 0x5b05002c;

    public R$string()
    {
    }
}
