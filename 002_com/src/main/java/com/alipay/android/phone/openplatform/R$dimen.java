package com.alipay.android.phone.openplatform;

/**
 * Dimension resource ids, read with calls such as Resources.getDimensionPixelSize. These are
 * compile-time constants, so Java copies each number into every class that references it. A
 * changed value here has no effect on classes compiled against the old value until they are
 * rebuilt.
 */
public final class R$dimen {
    /**
     * The 42 ids are consecutive and follow name order, from 856162304 through 856162345. Each
     * entry is the previous one plus one.
     */
    public static final int app_group_item_bg_size = 856162304;
    public static final int app_group_item_size = 856162305;
    public static final int app_group_remind_size = 856162306;
    public static final int app_group_tips_size = 856162307;
    public static final int app_group_title_size = 856162308;
    public static final int app_item_adcorner_bottom_margin = 856162309;
    public static final int app_item_adcorner_bottom_padding = 856162310;
    public static final int app_item_adcorner_height = 856162311;
    public static final int app_item_adcorner_left_margin = 856162312;
    public static final int app_item_adcorner_left_padding = 856162313;
    public static final int app_item_title_size = 856162314;
    public static final int home_app_item_height = 856162315;
    public static final int home_app_item_icon_width = 856162316;
    public static final int home_app_item_img_margin_top = 856162317;
    public static final int home_app_item_subitemtext_margin_top = 856162318;
    public static final int home_app_item_subitemtext_textsize = 856162319;
    public static final int home_big_icon_img_margin_top = 856162320;
    public static final int home_bigicon_text_margin_top = 856162321;
    public static final int home_bigicon_text_textSize = 856162322;
    public static final int home_bill_textSize = 856162323;
    public static final int home_face_scan_height = 856162324;
    public static final int home_headview_height = 856162325;
    public static final int home_icon_ad_corner_height = 856162326;
    public static final int home_kong_badge_margin = 856162327;
    public static final int home_kong_badge_top = 856162328;
    public static final int home_refresh_point_magin_left = 856162329;
    public static final int home_refresh_tips_point_heigth = 856162330;
    public static final int home_refresh_tips_point_width = 856162331;
    public static final int home_tab_bar_alipay_width = 856162332;
    public static final int home_tab_num_badge_margin_left = 856162333;
    public static final int home_tab_num_badge_margin_top = 856162334;
    public static final int home_tab_point_badge_margin_left = 856162335;
    public static final int home_tab_point_badge_margin_top = 856162336;
    public static final int home_top_stage_icon_image_height = 856162337;
    public static final int home_top_stage_icon_image_width = 856162338;
    public static final int home_top_stage_xiuxiu_image_height = 856162339;
    public static final int home_userinfo_text_margin_left = 856162340;
    public static final int home_userinfo_user_name_suffix_textSize = 856162341;
    public static final int home_userinfo_user_name_textSize = 856162342;
    public static final int market_division_height = 856162343;
    public static final int market_item_title_size = 856162344;
    public static final int recommend_item_adcorner_left_margin = 856162345;

    /**
     * Holds only static constants, so an instance carries no state.
     */
    public R$dimen() {
    }
}
