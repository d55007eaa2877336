package com.alipay.android.phone.openplatform;

/**
 * Dimension resource IDs, one per declared dimension. Each value must stay unique and match the
 * packaged resource table. Layouts refer to these by name, so renaming a field here without
 * renaming the resource breaks that match. The values run consecutively in field order in this
 * table.
 */
public final class R$dimen {
    public static final int app_group_edit_icon_size = 856162304;
    public static final int app_group_item_bg_size = 856162305;
    public static final int app_group_item_icon_height = 856162306;
    public static final int app_group_item_icon_width = 856162307;
    public static final int app_group_item_size = 856162308;
    public static final int app_group_item_text_height = 856162309;
    public static final int app_group_remind_size = 856162310;
    public static final int app_group_tips_size = 856162311;
    public static final int app_group_title_size = 856162312;
    public static final int app_item_adcorner_bottom_margin = 856162313;
    public static final int app_item_adcorner_bottom_padding = 856162314;
    public static final int app_item_adcorner_height = 856162315;
    public static final int app_item_adcorner_left_margin = 856162316;
    public static final int app_item_adcorner_left_padding = 856162317;
    public static final int app_item_title_size = 856162318;
    public static final int home_app_item_height = 856162319;
    public static final int home_app_item_icon_width = 856162320;
    public static final int home_app_item_img_margin_top = 856162321;
    public static final int home_app_item_subitemtext_margin_top = 856162322;
    public static final int home_app_item_subitemtext_textsize = 856162323;
    public static final int home_big_icon_img_margin_top = 856162324;
    public static final int home_bigicon_height = 856162325;
    public static final int home_bigicon_text_margin_top = 856162326;
    public static final int home_bigicon_text_textSize = 856162327;
    public static final int home_bill_textSize = 856162328;
    public static final int home_face_scan_height = 856162329;
    public static final int home_first_layer_height = 856162330;
    public static final int home_headview_height = 856162331;
    public static final int home_icon_ad_corner_height = 856162332;
    public static final int home_kong_badge_margin = 856162333;
    public static final int home_kong_badge_top = 856162334;
    public static final int home_last_layer_height = 856162335;
    public static final int home_refresh_point_magin_left = 856162336;
    public static final int home_refresh_tips_point_heigth = 856162337;
    public static final int home_refresh_tips_point_width = 856162338;
    public static final int home_tab_bar_alipay_width = 856162339;
    public static final int home_tab_num_badge_margin_left = 856162340;
    public static final int home_tab_num_badge_margin_top = 856162341;
    public static final int home_tab_point_badge_margin_left = 856162342;
    public static final int home_tab_point_badge_margin_top = 856162343;
    public static final int home_top_stage_icon_image_height = 856162344;
    public static final int home_top_stage_icon_image_width = 856162345;
    public static final int home_top_stage_xiuxiu_content_width = 856162346;
    public static final int home_top_stage_xiuxiu_image_height = 856162347;
    public static final int home_top_stage_xiuxiu_image_width = 856162348;
    public static final int home_userinfo_text_margin_left = 856162349;
    public static final int home_userinfo_user_name_suffix_textSize = 856162350;
    public static final int home_userinfo_user_name_textSize = 856162351;
    public static final int home_xiu_text_margin_top = 856162352;
}
