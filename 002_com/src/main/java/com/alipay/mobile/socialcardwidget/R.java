package com.alipay.mobile.socialcardwidget;

public final class R {

    /**
     * Attribute IDs: 1694564352 is 0x65010000, which is package 0x65, type 0x01, entry 0.
     */
    public static final class attr {
        public static final int extAttr = 1694564352;
        public static final int richTextAbility = 1694564353;
    }

    /**
     * Color resource IDs have type 0x07. action_text_color_praise is 1694957568, or 0x65070000, and
     * each field below adds one, ending at white_color, 0x65070024.
     */
    public static final class color {
        public static final int action_text_color_praise = 1694957568;
        public static final int alipay_blue_black = 1694957569;
        public static final int alipay_blue_black_a8 = 1694957570;
        public static final int article_content_text_color_gray = 1694957571;
        public static final int card_comment_bk_color = 1694957572;
        public static final int card_divider_normal = 1694957573;
        public static final int category_divider_color = 1694957574;
        /**
         * This ID differs from R$drawable.cover_color (0x6503006A) even though the name is the same.
         * Pass the field whose type matches the lookup call, getColor here and getDrawable there.
         */
        public static final int cover_color = 1694957575;
        public static final int default_image_color = 1694957576;
        public static final int divider_color = 1694957577;
        public static final int image_cover_selected = 1694957578;
        public static final int internal_tag_text_color_blue = 1694957579;
        public static final int internal_tag_text_color_red = 1694957580;
        public static final int label_bg_orange = 1694957581;
        public static final int last_browse_divider = 1694957582;
        public static final int last_browse_text_color = 1694957583;
        public static final int list_item_click_color = 1694957584;
        public static final int list_item_color = 1694957585;
        public static final int new_message_guide_bubble_blue = 1694957586;
        public static final int no_data_button_line_color = 1694957587;
        public static final int no_data_text_color = 1694957588;
        public static final int notice_bar_bg_color = 1694957589;
        public static final int notice_bar_text_color = 1694957590;
        public static final int notify_info_text_color = 1694957591;
        public static final int notify_text_color = 1694957592;
        public static final int notify_title_text_black = 1694957593;
        public static final int recommend_blue = 1694957594;
        public static final int recommend_gray = 1694957595;
        public static final int sub_text = 1694957596;
        public static final int text_color_black = 1694957597;
        public static final int text_color_deep_grey = 1694957598;
        public static final int text_color_grey = 1694957599;
        public static final int text_color_white = 1694957600;
        public static final int timeline_backup_color = 1694957601;
        public static final int timeline_no_data_button_line_color = 1694957602;
        /**
         * transparent also exists in R$drawable as 0x65030069. The two names share no ID.
         */
        public static final int transparent = 1694957603;
        public static final int white_color = 1694957604;
    }

    /**
     * Dimension IDs have type 0x08. 1695023104 is 0x65080000. All of these are static final int
     * constants, so the Java compiler copies each value into every class that reads it. A changed
     * value here reaches only callers that are rebuilt against it. Any int is accepted where a
     * dimension ID is expected, so passing a color or layout ID fails only at run time, with
     * Resources.NotFoundException.
     */
    public static final class dimen {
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

    /**
     * Drawable IDs have type 0x03 and are not in name order. menu_del_reject is entry 0 (0x65030000),
     * arrow_down is entry 8, and the alphabetical run ends with transparent at 105. cover_color,
     * cover_color_press, default_image_drawable, image_cover_color, link_click_color and
     * link_normal_color follow at 106 to 111. Sorting the names says nothing about the IDs.
     */
    public static final class drawable {
        public static final int arrow_down = 1694695432;
        public static final int arrow_down_white = 1694695433;
        public static final int comment_icon_normal = 1694695434;
        public static final int contact = 1694695435;
        public static final int corners_bg = 1694695436;
        public static final int cover_bg_022 = 1694695437;
        /**
         * Entry 106 (0x6503006A) is distinct from R$color.cover_color (0x65070007). A drawable lookup
         * with the color ID fails at run time.
         */
        public static final int cover_color = 1694695530;
        public static final int cover_color_press = 1694695531;
        public static final int cover_color_selector = 1694695438;
        public static final int default_image_drawable = 1694695532;
        public static final int default_image_selector = 1694695439;
        public static final int default_link_icon_160_160 = 1694695440;
        public static final int default_photo_bg = 1694695441;
        public static final int defaut_cover_bg = 1694695442;
        public static final int divider_horizontal_transparent = 1694695443;
        public static final int divider_preseta3 = 1694695444;
        public static final int divider_simpletopbar3 = 1694695445;
        public static final int drawable_item_border = 1694695446;
        public static final int drawable_socialapplication_option = 1694695447;
        public static final int ic_admin = 1694695448;
        public static final int ic_contact = 1694695449;
        public static final int ic_gift_new = 1694695450;
        public static final int ic_information_bar_tip = 1694695451;
        public static final int ic_locate = 1694695452;
        public static final int ic_message_box_right_arrow = 1694695453;
        public static final int ic_more = 1694695454;
        public static final int ic_not_some_one = 1694695455;
        public static final int ic_play = 1694695456;
        public static final int ic_private = 1694695457;
        public static final int ic_rarrow = 1694695458;
        public static final int ic_real_name_female = 1694695459;
        public static final int ic_real_name_male = 1694695460;
        public static final int ic_real_name_unkown = 1694695461;
        public static final int ic_recommend_add = 1694695462;
        public static final int ic_recommend_delete = 1694695463;
        public static final int ic_recommend_option = 1694695464;
        public static final int ic_recommend_option_disable = 1694695465;
        public static final int ic_recommend_option_selected = 1694695466;
        public static final int ic_recommend_option_selector = 1694695467;
        public static final int ic_recommend_talk = 1694695468;
        public static final int ic_simple_top_bar_blue_tip = 1694695469;
        public static final int ic_some_one = 1694695470;
        public static final int ic_top = 1694695471;
        public static final int ic_top_bar_eye_closed = 1694695472;
        public static final int ic_top_bar_eye_open = 1694695473;
        public static final int ic_unreal_name = 1694695474;
        public static final int ic_vip = 1694695475;
        public static final int icon_loading = 1694695476;
        public static final int icon_update = 1694695477;
        public static final int image_cover_color = 1694695533;
        public static final int item_more = 1694695478;
        public static final int item_more_bk = 1694695479;
        public static final int link_click_color = 1694695534;
        public static final int link_normal_color = 1694695535;
        public static final int list_item_selector = 1694695480;
        public static final int logo_default = 1694695481;
        /**
         * The menu entries 0 to 7 run del_reject, delete, ignore, reject, report, unlike, tag_best,
         * cancel_best. Mapping a menu position to an ID needs an explicit table, not name order or
         * arithmetic.
         */
        public static final int menu_cancel_best = 1694695431;
        public static final int menu_del_reject = 1694695424;
        public static final int menu_delete = 1694695425;
        public static final int menu_ignore = 1694695426;
        public static final int menu_reject = 1694695427;
        public static final int menu_report = 1694695428;
        public static final int menu_tag_best = 1694695430;
        public static final int menu_unlike = 1694695429;
        public static final int message_box_item_mark = 1694695482;
        /**
         * The smart_ant frames are consecutive IDs from 0x6503003B, but the names skip 06.
         * message_center_smart_ant_00 + n matches the frame name only for n up to 5. _00 + 6 is frame
         * _07 (0x65030041).
         */
        public static final int message_center_smart_ant_00 = 1694695483;
        public static final int message_center_smart_ant_01 = 1694695484;
        public static final int message_center_smart_ant_02 = 1694695485;
        public static final int message_center_smart_ant_03 = 1694695486;
        public static final int message_center_smart_ant_04 = 1694695487;
        public static final int message_center_smart_ant_05 = 1694695488;
        public static final int message_center_smart_ant_07 = 1694695489;
        public static final int message_center_smart_ant_08 = 1694695490;
        public static final int message_center_smart_ant_09 = 1694695491;
        public static final int message_center_smart_ant_10 = 1694695492;
        public static final int message_center_smart_ant_11 = 1694695493;
        public static final int message_center_smart_ant_12 = 1694695494;
        public static final int message_center_smart_ant_13 = 1694695495;
        public static final int message_center_smart_ant_14 = 1694695496;
        public static final int multi_image_text_tag_blue = 1694695497;
        public static final int multi_image_text_tag_red = 1694695498;
        public static final int new_message_red_dot = 1694695499;
        public static final int no_data_imgicon = 1694695500;
        public static final int notice_bar_bg = 1694695501;
        public static final int notify_text_tips_bg = 1694695502;
        public static final int praise_icon = 1694695503;
        public static final int praise_icon_normal = 1694695504;
        public static final int public_platform_follow_bg = 1694695505;
        public static final int published_fail = 1694695506;
        public static final int recommend_phone_bg = 1694695507;
        public static final int recommendation_subtitle_logo_default = 1694695508;
        public static final int rect_bg = 1694695509;
        public static final int rectangle_button_normal = 1694695510;
        public static final int red_envelope = 1694695511;
        public static final int retry_button_bg = 1694695512;
        public static final int reward_icon = 1694695513;
        public static final int reward_icon_normal = 1694695514;
        public static final int shadow_bg = 1694695515;
        public static final int smart_ant_enter = 1694695516;
        public static final int smart_ant_message_loop = 1694695517;
        public static final int smart_ant_no_message_loop = 1694695518;
        public static final int social_application = 1694695519;
        public static final int star = 1694695520;
        public static final int star_full = 1694695521;
        public static final int star_gray = 1694695522;
        public static final int star_top = 1694695523;
        public static final int tempture_label = 1694695524;
        public static final int text_bg_black = 1694695525;
        public static final int timeline_net_err = 1694695526;
        public static final int timeline_no_data = 1694695527;
        public static final int timeline_pub_button_bg = 1694695528;
        /**
         * Entry 105 (0x65030069) is the drawable transparent. R$color.transparent is 0x65070023, a
         * different resource.
         */
        public static final int transparent = 1694695529;
    }

    /**
     * View and tag IDs have type 0x02. delete_card_tag is 0x65020000 and progress is 0x65020101, so
     * there are 258 entries. They are not numbered in name order: action_root is 8, divider is 9,
     * action is 10. All values have top byte 0x65. View.setTag(int, Object) rejects keys whose top
     * byte is below 2, so any of these is accepted as such a key.
     */
    public static final class id {
        public static final int action = 1694629898;
        /**
         * Entries 0 to 7 are delete_card_tag, view_source_index, none, mail_phone_url, html, all,
         * card_save_tag and tag_layout_helper_bg, in that order. numbering continues here at 8.
         */
        public static final int action_root = 1694629896;
        public static final int all = 1694629893;
        public static final int article_action = 1694629920;
        public static final int article_container = 1694629909;
        public static final int article_content = 1694629918;
        public static final int article_image = 1694629911;
        public static final int article_image_container = 1694629910;
        public static final int article_logo = 1694629916;
        public static final int article_play = 1694629914;
        public static final int article_praise_divider = 1694629919;
        public static final int article_recommend = 1694629922;
        public static final int article_status_bar = 1694629913;
        public static final int article_text_container = 1694629915;
        public static final int article_title = 1694629917;
        public static final int article_words = 1694629908;
        /**
         * background (0x65020100) and progress (0x65020101) are the last two entries, after the 0xFF
         * of sub_title.
         */
        public static final int background = 1694630144;
        public static final int bottom_divider = 1694630058;
        public static final int bottom_info = 1694629944;
        public static final int bottom_info_right = 1694630059;
        public static final int bottom_panel = 1694630057;
        public static final int box_zone = 1694629976;
        public static final int btn_option = 1694630044;
        public static final int btn_remove = 1694630025;
        public static final int buy_list = 1694630017;
        public static final int card_save_tag = 1694629894;
        public static final int category_big_image_action = 1694630083;
        public static final int category_big_image_image = 1694630080;
        public static final int category_big_image_root = 1694630079;
        public static final int category_big_image_sub_title = 1694630082;
        public static final int category_big_image_title = 1694630081;
        public static final int cell_recommend = 1694630133;
        public static final int cell_recommend_content = 1694630138;
        public static final int cell_recommend_logo = 1694630135;
        public static final int cell_recommend_name = 1694630137;
        public static final int cell_recommend_panel = 1694630134;
        public static final int cell_recommend_text_area = 1694630136;
        public static final int center_img = 1694629945;
        public static final int color_box_container = 1694629929;
        public static final int comments_more = 1694630086;
        /**
         * This ID (0x650200BD) is unrelated to R$layout.common_text (0x65040027). Inflate with the
         * layout field and find the view with this one.
         */
        public static final int common_text = 1694630077;
        public static final int common_text_btn = 1694630078;
        public static final int compare_middle_panel = 1694629941;
        public static final int compare_middle_text = 1694629943;
        public static final int compare_top_text = 1694629942;
        public static final int contact_panel = 1694630038;
        public static final int content = 1694629953;
        public static final int content_view = 1694630007;
        public static final int default_template_divider = 1694629946;
        public static final int default_template_pair_layout = 1694629950;
        public static final int default_template_top_layout = 1694629947;
        public static final int delete_card_tag = 1694629888;
        public static final int desc = 1694629960;
        /**
         * desc1, desc2 and desc3 are consecutive, 0x6502005E to 0x65020060. desc is a separate entry
         * at 0x65020048.
         */
        public static final int desc1 = 1694629982;
        public static final int desc2 = 1694629983;
        public static final int desc3 = 1694629984;
        public static final int details = 1694629900;
        public static final int details_divider = 1694629899;
        public static final int divider = 1694629897;
        public static final int economics_bg = 1694630088;
        public static final int economics_bottom_content = 1694630091;
        public static final int economics_middle_content = 1694630090;
        public static final int economics_middle_content_hidden = 1694630092;
        public static final int economics_top_content = 1694630089;
        public static final int ext_ctrl = 1694629988;
        public static final int ext_icon = 1694629903;
        public static final int ext_status = 1694629987;
        public static final int extralInfo = 1694629912;
        public static final int fb_image = 1694630094;
        public static final int fb_text = 1694630093;
        public static final int flt_text = 1694629940;
        public static final int footer_end_view_line_left = 1694629994;
        public static final int footer_end_view_line_right = 1694629995;
        public static final int grade = 1694629961;
        public static final int horizontal_list = 1694629964;
        public static final int html = 1694629892;
        public static final int icon_video = 1694630140;
        public static final int img = 1694629954;
        public static final int imgLogo = 1694630026;
        public static final int img_bk = 1694630139;
        public static final int img_content = 1694630019;
        public static final int img_cover = 1694629955;
        public static final int img_more = 1694630020;
        public static final int img_top = 1694629998;
        public static final int info_area = 1694630065;
        public static final int information_bar_content = 1694629967;
        public static final int information_bar_icon = 1694629965;
        public static final int information_bar_title = 1694629966;
        public static final int internal_content = 1694629972;
        public static final int internal_image = 1694629968;
        public static final int internal_tag = 1694629971;
        public static final int internal_title = 1694629970;
        /**
         * item1 to item6 are consecutive, 0x65020071 to 0x65020076. item1 + i gives item(i+1) only for
         * i from 0 to 5.
         */
        public static final int item1 = 1694630001;
        public static final int item2 = 1694630002;
        public static final int item3 = 1694630003;
        public static final int item4 = 1694630004;
        public static final int item5 = 1694630005;
        public static final int item6 = 1694630006;
        public static final int iv_btn_img = 1694630045;
        public static final int iv_envelope_cover = 1694630132;
        public static final int iv_head = 1694630037;
        public static final int iv_play = 1694630063;
        public static final int iv_real_name = 1694630042;
        public static final int iv_red_envelope = 1694630131;
        public static final int iv_red_envelope_full = 1694630130;
        /**
         * lImg, lTitle and lDesc are 0x650200E0 to 0x650200E2, and rDesc follows at 0x650200E3. Their
         * order is not name order.
         */
        public static final int lDesc = 1694630114;
        public static final int lImg = 1694630112;
        public static final int lTitle = 1694630113;
        public static final int left_component = 1694629951;
        public static final int left_content = 1694629932;
        public static final int left_icon = 1694630054;
        public static final int left_image = 1694629930;
        public static final int left_title = 1694629931;
        public static final int life_record_image_images = 1694630096;
        public static final int life_record_image_topbar = 1694630095;
        public static final int life_record_link_linkbox = 1694630098;
        public static final int life_record_link_topbar = 1694630097;
        public static final int life_record_puretext_text = 1694630100;
        public static final int life_record_puretext_topbar = 1694630099;
        public static final int life_serve_component_down = 1694630103;
        public static final int life_serve_component_image = 1694630104;
        public static final int life_serve_component_sub_title = 1694630110;
        public static final int life_serve_component_sub_title_container = 1694630108;
        public static final int life_serve_component_sub_title_logo = 1694630109;
        public static final int life_serve_component_sub_title_tail = 1694630111;
        public static final int life_serve_component_title = 1694630107;
        public static final int life_serve_component_title_container = 1694630105;
        public static final int life_serve_component_title_label = 1694630106;
        public static final int life_serve_component_up = 1694630102;
        public static final int line = 1694629985;
        public static final int linkAction = 1694629928;
        public static final int link_action_view = 1694629973;
        public static final int link_box_content = 1694629981;
        public static final int link_box_image = 1694629977;
        public static final int link_box_title = 1694629980;
        public static final int list_end_has_more = 1694629991;
        public static final int list_end_has_no_more = 1694629992;
        public static final int list_more_loading = 1694629990;
        /**
         * llBottomPanel (0x65020046) and ll_bottom_panel (0x65020090) are different IDs. findViewById
         * with one returns null for a view that carries only the other.
         */
        public static final int llBottomPanel = 1694629958;
        public static final int llCommentsPanel = 1694630087;
        public static final int llContainer = 1694630085;
        public static final int ll_bottom_panel = 1694630032;
        public static final int ll_content_panel = 1694629969;
        public static final int ll_img_container = 1694630031;
        public static final int ll_mid = 1694630000;
        public static final int ll_text_panel = 1694630021;
        public static final int ll_top = 1694629999;
        public static final int mail_phone_url = 1694629891;
        public static final int main_title = 1694630142;
        public static final int middle_container = 1694630072;
        public static final int middle_disc = 1694630076;
        public static final int middle_star = 1694630075;
        public static final int middle_stub = 1694629926;
        public static final int middle_sub_title = 1694630074;
        public static final int middle_title = 1694630073;
        public static final int name_area = 1694630040;
        public static final int no_data_icon = 1694630008;
        public static final int none = 1694629890;
        public static final int notice_bar_component = 1694630101;
        public static final int notice_bar_perfix = 1694630120;
        public static final int notice_bar_suffix = 1694630121;
        public static final int notification_msg_box = 1694630118;
        public static final int notification_msg_image = 1694630116;
        public static final int notification_new_msg_dot = 1694630119;
        public static final int notification_title = 1694630117;
        public static final int notify_info = 1694630016;
        public static final int notify_status = 1694630015;
        public static final int notify_title = 1694630013;
        public static final int notify_title_left_img = 1694630012;
        public static final int notify_title_right_img = 1694630014;
        public static final int pl_img = 1694630062;
        public static final int play_icon = 1694629978;
        public static final int praise_icon = 1694629902;
        public static final int praise_rl = 1694629901;
        public static final int praise_username = 1694629904;
        public static final int progress = 1694630145;
        public static final int public_platform_follow_btn = 1694630122;
        public static final int public_platform_follow_progress = 1694630124;
        public static final int public_platform_follow_tv = 1694630123;
        public static final int publish_comment = 1694629975;
        public static final int published_button = 1694630011;
        public static final int rDesc = 1694630115;
        public static final int recommend_list = 1694630036;
        public static final int recommendation_image = 1694630125;
        public static final int recommendation_sub_title = 1694630128;
        public static final int recommendation_sub_title_logo = 1694630127;
        public static final int recommendation_third_title = 1694630129;
        public static final int recommendation_top_content = 1694630126;
        public static final int retry_button = 1694630010;
        public static final int reward_icon = 1694629906;
        public static final int reward_rl = 1694629905;
        public static final int reward_username = 1694629907;
        public static final int right_code = 1694629937;
        public static final int right_code_icon = 1694629936;
        public static final int right_component = 1694629952;
        public static final int right_container = 1694629933;
        public static final int right_content = 1694629938;
        public static final int right_icon = 1694630056;
        public static final int right_sub_content = 1694629939;
        public static final int right_text_container = 1694629934;
        public static final int right_title = 1694629935;
        public static final int rlAudio = 1694629963;
        public static final int rl_container = 1694630018;
        public static final int rl_photo = 1694630061;
        public static final int simple_text = 1694630047;
        public static final int simple_top_bar2_title_text = 1694630049;
        public static final int simple_top_bar3_right_text = 1694630052;
        public static final int simple_top_bar3_title_image = 1694630050;
        public static final int simple_top_bar3_title_text = 1694630051;
        public static final int simple_top_bar_right_image = 1694630048;
        public static final int simple_top_bar_title_image = 1694629948;
        public static final int simple_top_bar_title_text = 1694629949;
        public static final int stackup_left_panel = 1694630053;
        public static final int stackup_right_panel = 1694630055;
        /**
         * subTitle (0x6502004A) and sub_title (0x650200FF) are different IDs, as are tvBottomDes and
         * tvBottomDesc. A lookup must use the exact field the layout assigns.
         */
        public static final int subTitle = 1694629962;
        public static final int sub_title = 1694630143;
        public static final int tag_layout_helper_bg = 1694629895;
        public static final int text_zone = 1694629979;
        public static final int tip_text = 1694630009;
        public static final int title = 1694629959;
        public static final int topBar = 1694629927;
        public static final int top_bar_follow = 1694630071;
        public static final int top_bar_img_bg = 1694629923;
        public static final int top_bar_img_mask = 1694629924;
        public static final int top_bar_logo = 1694630066;
        public static final int top_bar_menu = 1694630070;
        public static final int top_bar_name = 1694630068;
        public static final int top_bar_text_area = 1694630067;
        public static final int top_bar_time = 1694630069;
        public static final int top_bar_top_title = 1694630064;
        public static final int top_divider = 1694630084;
        public static final int top_img = 1694630141;
        public static final int tvBottomDes = 1694629925;
        public static final int tvBottomDesc = 1694630023;
        public static final int tvBottomTitle = 1694630022;
        public static final int tvComment = 1694630034;
        public static final int tvContent = 1694630030;
        public static final int tvDate = 1694630029;
        public static final int tvImageDesc = 1694629957;
        public static final int tvImageTitle = 1694629956;
        public static final int tvPraise = 1694630033;
        public static final int tvReward = 1694630035;
        public static final int tvSubTitle = 1694630028;
        public static final int tvTitle = 1694630027;
        public static final int tv_btn_text = 1694629921;
        public static final int tv_desc = 1694630043;
        public static final int tv_jump_button = 1694630024;
        public static final int tv_more = 1694630046;
        public static final int tv_name = 1694630041;
        public static final int tv_phone_contact = 1694630039;
        public static final int tv_text = 1694630060;
        public static final int txt_subtitle = 1694629997;
        public static final int txt_title = 1694629996;
        public static final int update_bottom_line = 1694629989;
        public static final int update_top_line = 1694629974;
        public static final int view_end_text_view = 1694629993;
        public static final int view_source_index = 1694629889;
        public static final int wait_no_zone = 1694629986;
    }

    public static final class integer {
        /**
         * The only integer resource, type 0x05: 0x65050000. R$string.action_num_unit is a separate ID.
         */
        public static final int action_num_unit_int = 1694826496;
    }

    /**
     * Layout IDs have type 0x04 and are in name order, from card_action (0x65040000) to
     * tmall_pay_component2 (0x6504003B), 60 entries. LayoutInflater.inflate takes any int, so passing
     * an ID of another type compiles and then fails at run time.
     */
    public static final class layout {
        public static final int card_action = 1694760960;
        public static final int card_article = 1694760961;
        /**
         * card_big_image_with_text and the name ending in 2 are separate layouts with adjacent IDs,
         * 0x65040002 and 0x65040003. Changes to one never apply to the other.
         */
        public static final int card_big_image_with_text = 1694760962;
        public static final int card_big_image_with_text2 = 1694760963;
        public static final int card_colorful_text = 1694760964;
        public static final int card_compare_text = 1694760965;
        public static final int card_default_template = 1694760966;
        public static final int card_horizontal_list_item_biz009 = 1694760967;
        public static final int card_horizontal_list_item_biz016 = 1694760968;
        public static final int card_horizontal_list_item_biz017 = 1694760969;
        public static final int card_horizontal_list_item_biz018 = 1694760970;
        public static final int card_horizontal_list_item_biz021 = 1694760971;
        public static final int card_horizontal_sub_list = 1694760972;
        public static final int card_information_bar = 1694760973;
        public static final int card_internal_box = 1694760974;
        public static final int card_last_browse_alert = 1694760975;
        public static final int card_link_action = 1694760976;
        public static final int card_link_box = 1694760977;
        public static final int card_load_more_footer = 1694760978;
        public static final int card_more_scene_mid_item = 1694760979;
        public static final int card_more_scene_top_item = 1694760980;
        public static final int card_more_scene_view = 1694760981;
        public static final int card_multi_image_text = 1694760982;
        public static final int card_no_data = 1694760983;
        public static final int card_notify_text = 1694760984;
        public static final int card_recommend_buy = 1694760985;
        public static final int card_recommend_buy_item = 1694760986;
        public static final int card_recommend_feeds_item = 1694760987;
        public static final int card_recommend_friend = 1694760988;
        public static final int card_recommend_friend_item = 1694760989;
        public static final int card_simple_text = 1694760990;
        public static final int card_simple_top_bar = 1694760991;
        public static final int card_simple_top_bar2 = 1694760992;
        public static final int card_simple_top_bar3 = 1694760993;
        public static final int card_stackup_text = 1694760994;
        public static final int card_text_with_image = 1694760995;
        public static final int card_top_bar = 1694760996;
        /**
         * Both stub_middle layouts are distinct entries, 0x65040025 and 0x65040026. A stub can inflate
         * only the one it names.
         */
        public static final int card_top_bar_stub_middle = 1694760997;
        public static final int card_top_bar_stub_middle2 = 1694760998;
        public static final int common_text = 1694760999;
        /**
         * References must match these names exactly as spelled, imgae and componet included. Otherwise
         * they reach no field.
         */
        public static final int layout_big_imgae_text = 1694761000;
        public static final int layout_comments_tail = 1694761001;
        public static final int layout_economics_component = 1694761002;
        public static final int layout_festival_blessing = 1694761003;
        public static final int layout_life_record_image = 1694761004;
        public static final int layout_life_record_link = 1694761005;
        public static final int layout_life_record_puretext = 1694761006;
        public static final int layout_life_serve = 1694761007;
        public static final int layout_life_serve_component = 1694761008;
        public static final int layout_message_box_component = 1694761009;
        public static final int layout_message_box_componet_item = 1694761010;
        public static final int layout_message_center_category_b1 = 1694761011;
        public static final int layout_notice_bar = 1694761012;
        public static final int layout_public_platform_follow = 1694761013;
        public static final int layout_recommendation_component = 1694761014;
        public static final int layout_red_envelope = 1694761015;
        public static final int layout_tails = 1694761016;
        public static final int media_image_view_layout = 1694761017;
        public static final int tmall_pay_component = 1694761018;
        public static final int tmall_pay_component2 = 1694761019;
    }

    /**
     * String IDs have type 0x06 and run from action_forbid_comment (0x65060000) to entry 80. Entries 0
     * to 77 follow name order, ending with yesterday at 77. some_time_days_before and
     * some_time_hours_before take 78 and 79, and message_box_title_text takes 80.
     */
    public static final class string {
        public static final int action_forbid_comment = 1694892032;
        public static final int action_forbid_praise = 1694892033;
        public static final int action_forbid_reward = 1694892034;
        /**
         * This string ID (0x65060003) is separate from R$integer.action_num_unit_int (0x65050000).
         * getString needs this one and getInteger needs the other.
         */
        public static final int action_num_unit = 1694892035;
        public static final int action_praise_text_and_and = 1694892036;
        public static final int action_praise_text_and_and_people = 1694892037;
        public static final int action_praise_text_and_people = 1694892038;
        public static final int add_friend = 1694892039;
        public static final int add_friend_request_send = 1694892040;
        public static final int article_praise_count = 1694892041;
        public static final int comment_reply = 1694892042;
        public static final int commontext_collapse = 1694892043;
        public static final int commontext_expand = 1694892044;
        public static final int content_desc_image = 1694892045;
        public static final int content_desc_more_recommend = 1694892046;
        public static final int context_menu_op_add2_contact = 1694892047;
        public static final int context_menu_op_add2_contact_edit = 1694892048;
        public static final int context_menu_op_add2_contact_new = 1694892049;
        public static final int context_menu_op_collection = 1694892050;
        public static final int context_menu_op_copy = 1694892051;
        public static final int context_menu_op_generic_btn_capture = 1694892052;
        public static final int context_menu_op_generic_btn_report = 1694892053;
        public static final int context_menu_op_generic_btn_set_bg = 1694892054;
        public static final int context_menu_op_generic_btn_thumb = 1694892055;
        public static final int context_menu_op_phone_call = 1694892056;
        public static final int context_menu_op_send2_friend = 1694892057;
        public static final int context_menu_op_unknow = 1694892058;
        public static final int copy_success = 1694892059;
        public static final int day_format = 1694892060;
        public static final int day_status1 = 1694892061;
        public static final int day_status2 = 1694892062;
        public static final int day_status3 = 1694892063;
        public static final int day_status4 = 1694892064;
        public static final int delete = 1694892065;
        public static final int desc_recommend = 1694892066;
        public static final int desc_recommended = 1694892067;
        public static final int desc_remove_recommend = 1694892068;
        public static final int format_action_praise_and_other_n_people = 1694892069;
        public static final int format_action_praise_n_praise = 1694892070;
        public static final int format_action_praise_praise = 1694892071;
        public static final int format_action_praise_you = 1694892072;
        public static final int format_action_praise_you_point = 1694892073;
        public static final int format_action_praise_you_praise = 1694892074;
        public static final int format_action_rewards_detail = 1694892075;
        public static final int format_action_rewards_detail_only_one = 1694892076;
        public static final int format_action_rewards_you_and_other_n_reward = 1694892077;
        public static final int format_action_rewards_you_and_other_one_reward = 1694892078;
        public static final int format_action_rewards_you_reward = 1694892079;
        public static final int format_more_comments = 1694892080;
        public static final int format_mutual_friend = 1694892081;
        public static final int head_image_desc = 1694892082;
        public static final int home_list_footer_view_end = 1694892083;
        public static final int home_list_footer_view_has_more = 1694892084;
        public static final int last_browse_alert_text = 1694892085;
        public static final int maybe_know = 1694892086;
        public static final int menu_desc = 1694892087;
        /**
         * At entry 80 (0x65060050), this sits past yesterday rather than in name order. Its ID is not
         * between message-related neighbours.
         */
        public static final int message_box_title_text = 1694892112;
        public static final int more_comments = 1694892088;
        public static final int no_data_retry = 1694892089;
        public static final int no_data_text = 1694892090;
        public static final int open_red_envelope = 1694892091;
        public static final int please_update_wallet = 1694892092;
        public static final int reward_not_support_business = 1694892093;
        public static final int reward_not_support_self_toast = 1694892094;
        public static final int reward_once_prompt = 1694892095;
        public static final int see_more_recommend = 1694892096;
        public static final int some_time_before = 1694892097;
        /**
         * Entries 78 and 79 sit after yesterday, not next to some_time_before (entry 65). The three
         * some_time IDs are not consecutive.
         */
        public static final int some_time_days_before = 1694892110;
        public static final int some_time_hours_before = 1694892111;
        public static final int start_chat = 1694892098;
        public static final int time_just_now = 1694892099;
        public static final int timeline_no_data_nonet_text = 1694892100;
        public static final int timeline_no_data_text = 1694892101;
        public static final int timeline_send_published_text = 1694892102;
        public static final int top_bar_follow = 1694892103;
        public static final int top_bar_view = 1694892104;
        public static final int upgrade_immediately = 1694892105;
        public static final int uploading_toast = 1694892106;
        public static final int year_format = 1694892107;
        public static final int year_time_format = 1694892108;
        public static final int yesterday = 1694892109;
    }

    public static final class style {
        /**
         * The only style here, type 0x09: 0x65090000.
         */
        public static final int text_style_normal = 1695088640;
    }

    public static final class styleable {
        public static final int[] RTextView = {R.attr.richTextAbility};
        /**
         * Index 0 into RTextView reads richTextAbility from the obtained TypedArray. The field is not
         * final, so callers are not compiled against a fixed value.
         */
        public static int RTextView_richTextAbility = 0;
    }
}
