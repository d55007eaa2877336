package com.alipay.mobile.socialcardwidget;

/**
 * Dimension IDs have type 0x08. 1695023104 is 0x65080000. All of these are static final int
 * constants, so the Java compiler copies each value into every class that reads it. A changed
 * value here reaches only callers that are rebuilt against it. Any int is accepted where a
 * dimension ID is expected, so passing a color or layout ID fails only at run time, with
 * Resources.NotFoundException.
 */
public final class R$dimen {
    /**
     * In name order, IDs rise by one per field with no gaps. That gives 160 dimension entries,
     * from 0x65080000 to 0x6508009F.
     */
    public static final int action_text_detail_bottom_padding = 1695023104;
    public static final int action_text_detail_padding = 1695023105;
    public static final int action_text_detail_top_padding = 1695023106;
    public static final int action_text_marginLeft = 1695023107;
    public static final int action_text_marginRight = 1695023108;
    public static final int action_text_praisename_marginLeft = 1695023109;
    public static final int action_text_size_conment = 1695023110;
    public static final int action_text_size_praise = 1695023111;
    public static final int action_text_size_reward = 1695023112;
    public static final int article_border_margin = 1695023113;
    public static final int article_image_height = 1695023114;
    public static final int article_life_bottom_margin = 1695023115;
    public static final int article_life_text_margin = 1695023116;
    public static final int article_life_top_margin = 1695023117;
    public static final int article_main_bottom_margin = 1695023118;
    public static final int article_title_text_size_large = 1695023119;
    public static final int article_title_text_size_small = 1695023120;
    public static final int big_envelope_height = 1695023121;
    public static final int big_envelope_width = 1695023122;
    public static final int biz001_notify_info_margin_top = 1695023123;
    public static final int biz001_notify_info_text_size = 1695023124;
    public static final int biz001_notify_left_margin = 1695023125;
    /**
     * The biz001_notify and biz019_notify groups share suffixes but are separate entries. A value
     * set for one group does not carry over to the other.
     */
    public static final int biz001_notify_padding_bottom = 1695023126;
    public static final int biz001_notify_padding_top = 1695023127;
    public static final int biz001_notify_status_margin_top = 1695023128;
    public static final int biz001_notify_status_text_size = 1695023129;
    public static final int biz001_notify_title_text_size = 1695023130;
    public static final int biz001_notify_top_text_size = 1695023131;
    public static final int biz003_bottom_horiz_space = 1695023132;
    public static final int biz003_bottom_margin = 1695023133;
    public static final int biz003_centerImg_height = 1695023134;
    public static final int biz003_centerImg_width = 1695023135;
    public static final int biz003_content_text_size = 1695023136;
    public static final int biz003_desc_sub_desc_margin = 1695023137;
    public static final int biz003_flow_tip_text_size = 1695023138;
    public static final int biz003_left_right_title_textSize = 1695023139;
    public static final int biz003_title_desc_margin = 1695023140;
    public static final int biz004_container_top_padding = 1695023141;
    public static final int biz010_text_left_padding = 1695023142;
    public static final int biz010_text_top_padding = 1695023143;
    public static final int biz014_container_height = 1695023144;
    public static final int biz014_left_container_width = 1695023145;
    public static final int biz016_item_logo_height = 1695023146;
    public static final int biz016_item_logo_width = 1695023147;
    public static final int biz017_item_logo_size = 1695023148;
    public static final int biz018_item_logo_size = 1695023149;
    public static final int biz019_notify_info_margin_top = 1695023150;
    public static final int biz019_notify_info_text_size = 1695023151;
    public static final int biz019_notify_padding_bottom = 1695023152;
    public static final int biz019_notify_padding_top = 1695023153;
    public static final int biz019_notify_status_margin_top = 1695023154;
    public static final int biz019_notify_status_text_board = 1695023155;
    public static final int biz019_notify_status_text_size = 1695023156;
    public static final int biz019_notify_title_text_size = 1695023157;
    public static final int biz022_image_height = 1695023158;
    public static final int biz028_image_margin_top = 1695023159;
    public static final int biz030_image_height = 1695023160;
    public static final int biz032_image_height = 1695023161;
    public static final int card_container_padding = 1695023162;
    public static final int card_divider_height_container = 1695023163;
    public static final int card_divider_height_normal = 1695023164;
    public static final int card_general_left_margin = 1695023165;
    public static final int card_padding_small = 1695023166;
    public static final int card_stackup_txt_center_img_h = 1695023167;
    public static final int card_stackup_txt_center_img_w = 1695023168;
    public static final int card_stackup_txt_side_img_h = 1695023169;
    public static final int card_stackup_txt_side_img_w = 1695023170;
    public static final int category_big_image_sub_text_title = 1695023171;
    public static final int category_big_image_text_title = 1695023172;
    public static final int category_shadow_bottom_padding = 1695023173;
    public static final int category_shadow_bottom_size = 1695023174;
    public static final int category_shadow_left_right_size = 1695023175;
    public static final int category_shadow_radius = 1695023176;
    public static final int category_shadow_top_size = 1695023177;
    public static final int colorful_text_code_icon_size = 1695023178;
    public static final int compare_text_bottompadding = 1695023179;
    public static final int compare_text_toppadding = 1695023180;
    public static final int component_life_serve_item_title = 1695023181;
    public static final int component_life_serve_sub_logo_size = 1695023182;
    public static final int component_text_sub_title_size = 1695023183;
    public static final int component_text_title_size = 1695023184;
    public static final int component_tmall_height = 1695023185;
    public static final int component_tmall_pay_img_size = 1695023186;
    public static final int component_tmall_pay_padding_horizontal = 1695023187;
    public static final int default_envelope_height = 1695023188;
    public static final int default_envelope_width = 1695023189;
    public static final int economics_bg_height = 1695023190;
    /**
     * font_size_1 to font_size_6 are consecutive, 0x65080057 to 0x6508005C, so font_size_1 + n is
     * font_size_(n+1) for n from 0 to 5. The numbers in the names say nothing about which size is
     * larger.
     */
    public static final int font_size_1 = 1695023191;
    public static final int font_size_2 = 1695023192;
    public static final int font_size_3 = 1695023193;
    public static final int font_size_4 = 1695023194;
    public static final int font_size_5 = 1695023195;
    public static final int font_size_6 = 1695023196;
    public static final int four_frame_category_divider = 1695023197;
    public static final int horizontal_item_pading = 1695023198;
    public static final int horizontal_item_pading_large = 1695023199;
    public static final int information_bar_text_size = 1695023200;
    public static final int information_bar_text_top_bottom_margin = 1695023201;
    public static final int internal_content_text_size = 1695023202;
    public static final int internal_title_text_size = 1695023203;
    public static final int last_browse_alert_text_size = 1695023204;
    public static final int last_browse_alert_view_padding = 1695023205;
    public static final int link_box_content_text_size = 1695023206;
    public static final int link_box_image_size = 1695023207;
    public static final int link_box_text_zone_left_margin = 1695023208;
    public static final int link_box_title_text_size = 1695023209;
    public static final int listview_footer_height_normal = 1695023210;
    public static final int listview_footer_text_size = 1695023211;
    public static final int message_box_smart_ant_left_margin = 1695023212;
    public static final int message_box_text_size = 1695023213;
    public static final int message_box_title_text_size = 1695023214;
    public static final int message_box_title_top_bottom_margin = 1695023215;
    /**
     * The three multi_image entries are 0x65080070 to 0x65080072. References must match each
     * spelling exactly, including hight in the type1 height name.
     */
    public static final int multi_image_height_type0 = 1695023216;
    public static final int multi_image_hight_type1 = 1695023217;
    public static final int multi_image_width_type1 = 1695023218;
    public static final int new_message_image_height_b1 = 1695023219;
    public static final int new_message_image_width_b1 = 1695023220;
    public static final int notifytext_weatherImg_size = 1695023221;
    public static final int praise_ext_icon_size = 1695023222;
    public static final int recommend_item_width = 1695023223;
    public static final int recommendation_img_height_default = 1695023224;
    public static final int recommendation_img_width_default = 1695023225;
    public static final int recommendation_padding_bottom = 1695023226;
    public static final int recommendation_padding_left = 1695023227;
    public static final int recommendation_padding_right = 1695023228;
    public static final int recommendation_padding_top = 1695023229;
    public static final int recommendation_sub_title_logo_height = 1695023230;
    public static final int recommendation_sub_title_logo_max_width = 1695023231;
    public static final int recommendation_text_title_size = 1695023232;
    public static final int simple_text_size_life = 1695023233;
    public static final int simple_text_size_social = 1695023234;
    public static final int simple_top_bar2_title_size = 1695023235;
    public static final int simple_top_bar_right_image_light_margin = 1695023236;
    public static final int simple_top_bar_title_size = 1695023237;
    public static final int simple_top_bar_title_top_bottom_margin = 1695023238;
    public static final int star_padding = 1695023239;
    public static final int star_scroe_font_size = 1695023240;
    public static final int timeline_error_card_heigh = 1695023241;
    public static final int top_bar_arrow_padding = 1695023242;
    public static final int top_bar_bg_img_mid_star = 1695023243;
    /**
     * The _h and _w entries are separate IDs, 0x6508008C and 0x6508008D. A square image still
     * needs both read, or one must be reused deliberately.
     */
    public static final int top_bar_bg_img_size_h = 1695023244;
    public static final int top_bar_bg_img_size_w = 1695023245;
    public static final int top_bar_head_size = 1695023246;
    public static final int top_bar_img_mid_disc = 1695023247;
    public static final int top_bar_img_mid_title = 1695023248;
    public static final int top_bar_info_text_size = 1695023249;
    public static final int top_bar_logo_size = 1695023250;
    public static final int top_bar_menu_fail_size = 1695023251;
    public static final int top_bar_menu_h = 1695023252;
    public static final int top_bar_menu_w = 1695023253;
    public static final int top_bar_name_text_size = 1695023254;
    public static final int top_bar_text_left_padding = 1695023255;
    public static final int top_bar_text_right_padding = 1695023256;
    public static final int top_bar_text_right_padding_min = 1695023257;
    public static final int top_bar_toptitle_h = 1695023258;
    public static final int top_title_arrow_padding_top = 1695023259;
    public static final int top_title_name_text_size = 1695023260;
    public static final int two_frame_category_divider = 1695023261;
    public static final int two_frame_category_left_right_padding = 1695023262;
    public static final int two_frame_category_top_bottom_padding = 1695023263;
}
