package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String resource IDs. o2o_tab_name and select_city hold the two lowest values and sit apart from
 * the otherwise name-ordered run, which starts at common_view_more. Runtime lookups depend on the
 * number alone, so callers must be rebuilt if any value changes.
 */
public final class R$string {
    public static final int common_view_more = 1527054338;
    public static final int flow_network_default = 1527054339;
    public static final int flow_network_error = 1527054340;
    public static final int flow_reload = 1527054341;
    public static final int flow_try_again = 1527054342;
    public static final int homepage_more = 1527054343;
    public static final int kb_alipass_mask_more_discount = 1527054344;
    public static final int kb_alipass_mask_second = 1527054345;
    public static final int kb_alipass_mask_top = 1527054346;
    public static final int kb_assist = 1527054347;
    public static final int kb_exceed_limit = 1527054348;
    public static final int kb_guess_u_like = 1527054349;
    public static final int kb_guess_u_like_new = 1527054350;
    public static final int kb_headline = 1527054351;
    public static final int kb_headline_tip_text = 1527054352;
    public static final int kb_homepage_result_error = 1527054353;
    public static final int kb_law_agreement = 1527054354;
    public static final int kb_merchant_empty = 1527054355;
    public static final int kb_personal_comment = 1527054356;
    public static final int kb_template_download_fail = 1527054357;
    public static final int kn_order_btn_comment = 1527054358;
    public static final int loading = 1527054359;
    public static final int location_city_button = 1527054360;
    public static final int location_city_notify = 1527054361;
    public static final int location_city_opening = 1527054362;
    public static final int location_failure = 1527054363;
    public static final int location_failure_permission = 1527054364;
    public static final int location_foundmall = 1527054365;
    public static final int location_locating = 1527054366;
    public static final int location_retry = 1527054367;
    public static final int o2o_tab_name = 1527054336;
    public static final int search_hint = 1527054368;
    public static final int select_city = 1527054337;

    /**
     * The guarded branch never executes; it only references ClassVerifier.
     */
    public R$string() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
