package com.alipay.android.phone.openplatform;

public final class R {
    /**
     * Animation resource IDs; each value must match the packaged resource table.
     */
    public static final class anim {
        public static final int dialog_enter_anim = 855900160;
        public static final int dialog_exit_anim = 855900161;
        public static final int zoom_in = 855900162;
        public static final int zoom_out = 855900163;
    }

    /**
     * Color resource IDs. Code looks these up in the packaged resource table, so a changed value
     * resolves to a different resource or fails the lookup. Field names must match the resource names
     * used in layouts and code.
     */
    public static final class color {
        public static final int appgroup_app_item_adcorner_textcolor = 856031232;
        public static final int appgroup_app_item_textcolor = 856031233;
        public static final int appgroup_grid_divider = 856031234;
        public static final int appgroup_header_divider = 856031235;
        public static final int appgroup_header_edit = 856031236;
        public static final int appgroup_home_bottom_color = 856031237;
        public static final int appgroup_remind_color = 856031238;
        public static final int appgroup_text_color = 856031239;
        public static final int appgroup_tips_color = 856031240;
        public static final int appgroup_user_guide_btn_border = 856031241;
        public static final int appgroup_user_guide_textcolor = 856031242;
        public static final int background_white_theme_normal = 856031243;
        public static final int background_white_theme_press = 856031244;
        public static final int common_gap_background = 856031245;
        public static final int home_app_divider = 856031246;
        public static final int home_app_grid_divider_linecolor = 856031247;
        public static final int home_app_item_pressed_color = 856031248;
        public static final int home_app_item_text_color = 856031249;
        public static final int home_backgroud_color = 856031250;
        public static final int home_backgroud_color_locked = 856031251;
        public static final int saoyisao_text = 856031252;
        public static final int saoyisao_text_pressed = 856031253;
        public static final int spring_color = 856031254;
        public static final int tab_text_color = 856031255;
        public static final int tool_bg = 856031256;
        public static final int top_screen_background = 856031257;
        public static final int transparent = 856031258;
        public static final int userinfo_user_name_suffix_text = 856031259;
        public static final int userinfo_user_name_text = 856031260;
        // Used by the app market screens (home/market); numbered after the ids above.
        public static final int appgroup_sub_title_text_color = 856031261;
        public static final int appgroup_title_text_color = 856031262;
        public static final int need_replace_app_color = 856031263;
        public static final int replace_app_color = 856031264;
        public static final int replace_fuc_normal_color = 856031265;
        public static final int replace_fuc_press_color = 856031266;
    }

    /**
     * Dimension resource IDs, one per declared dimension. Each value must stay unique and match the
     * packaged resource table. Layouts refer to these by name, so renaming a field here without
     * renaming the resource breaks that match. The values run consecutively in field order in this
     * table.
     */
    public static final class dimen {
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
        // Used by the app market screens (home/market); numbered after the ids above.
        public static final int market_division_height = 856162353;
        public static final int market_item_title_size = 856162354;
        public static final int recommend_item_adcorner_left_margin = 856162355;
    }

    /**
     * Drawable resource IDs. Only the values identify resources; the order of fields plays no part.
     */
    public static final class drawable {
        public static final int ad_corner_bg_circle = 855769088;
        public static final int ad_corner_bg_rect = 855769089;
        public static final int adcorner = 855769090;
        public static final int app_add = 855769091;
        public static final int app_added = 855769092;
        public static final int app_grid_background = 855769093;
        public static final int app_grid_border = 855769094;
        public static final int app_header_more = 855769095;
        public static final int app_recent_more = 855769096;
        public static final int app_remove = 855769097;
        public static final int app_title_header = 855769098;
        public static final int appgroup_edit_divider = 855769099;
        public static final int appgroup_home_dashed_box = 855769100;
        public static final int appgroup_userguide_btn_bg = 855769101;
        public static final int bill = 855769102;
        public static final int bill_press = 855769103;
        public static final int billitemview_img_bg_selector = 855769104;
        public static final int billitemview_text_bg_selector = 855769105;
        public static final int card = 855769106;
        public static final int card_img_bg_selector = 855769107;
        public static final int card_press = 855769108;
        public static final int collapsing_title_add_selector = 855769109;
        public static final int face2face_pay_menu_text_selector = 855769110;
        public static final int home_apps_item_background = 855769111;
        public static final int list_item_selector = 855769112;
        public static final int location_img_bg_selector = 855769113;
        public static final int logout_bg = 855769114;
        public static final int logout_bg_common = 855769115;
        public static final int logout_bg_pressed = 855769116;
        public static final int message_tip_bg = 855769117;
        /**
         * This value is 855769148, which places it after xiuxiu_press (855769147) even though it is
         * declared among the m names.
         */
        public static final int mm_trans = 855769148;
        public static final int refresh_point = 855769118;
        public static final int refresh_tip_bg = 855769119;
        public static final int saomafu = 855769120;
        public static final int saomafu_img_bg_selector = 855769121;
        public static final int saomafu_press = 855769122;
        public static final int saomafu_small = 855769123;
        public static final int saomafu_small_press = 855769124;
        public static final int saoyisao = 855769125;
        public static final int saoyisao_img_bg_selector = 855769126;
        public static final int saoyisao_press = 855769127;
        public static final int saoyisao_small = 855769128;
        public static final int saoyisao_small_press = 855769129;
        public static final int search = 855769130;
        public static final int search_press = 855769131;
        public static final int shoukuanma = 855769132;
        public static final int shoukuanma_press = 855769133;
        public static final int tab_bar_alipay = 855769134;
        public static final int tab_bar_alipay_normal = 855769135;
        public static final int tab_bar_alipay_pressed = 855769136;
        public static final int title_bar_add_normal = 855769137;
        public static final int title_bar_add_pressed = 855769138;
        public static final int titlebar_saomafu_s_img_selector = 855769139;
        public static final int titlebar_saoyisao_s_img_selector = 855769140;
        public static final int titlebar_search_img_selector = 855769141;
        public static final int user_detail = 855769142;
        public static final int user_qrcode = 855769143;
        public static final int userinfo_loading = 855769144;
        public static final int userinfo_table_bg = 855769145;
        public static final int xiuxiu = 855769146;
        public static final int xiuxiu_press = 855769147;
        /**
         * These two follow mm_trans in value (855769149 and 855769150), not their declared position.
         */
        public static final int userinfo_bg_normal = 855769149;
        public static final int userinfo_bg_press = 855769150;
        public static final int badge_num_one_digit_bg = 855769151;
        public static final int badge_num_two_digit_bg = 855769152;
        public static final int badge_num_three_digit_bg = 855769153;
        // Used by the app market screens (home/market); numbered after the ids above.
        public static final int add_app_home_bg = 855769154;
        public static final int app_change_bg = 855769155;
        public static final int app_replace = 855769156;
        public static final int app_to_changed_bg = 855769157;
        public static final int async_home_head_btn = 855769158;
        public static final int async_home_head_btn_pressed = 855769159;
        public static final int async_home_head_btn_selector = 855769160;
        public static final int banner_default = 855769161;
        public static final int collect_small = 855769162;
        public static final int collect_small_press = 855769163;
        public static final int menu_plus_intelligent = 855769164;
        public static final int recommend_app_bg = 855769165;
        public static final int recommend_bg = 855769166;
        public static final int recommend_item_bg = 855769167;
        public static final int replace_cancle_bg = 855769168;
        public static final int replace_confirm_bg = 855769169;
        public static final int titlebar_collect_s_img_selector = 855769170;
    }

    /**
     * View ID constants, used by findViewById and by layout references. The values are not in name
     * order. For example, top is 856096768, the lowest here, while action_bar is 856096855. Each value
     * must be unique, because two views sharing an ID would make lookups return the wrong view.
     */
    public static final class id {
        public static final int action_bar = 856096855;
        public static final int alipay_home_title = 856096808;
        public static final int alipay_home_view = 856096806;
        public static final int alipay_tab_flag = 856096811;
        public static final int app_group_bottom_text = 856096846;
        public static final int app_group_dashedbox = 856096836;
        public static final int app_group_edit_divider = 856096816;
        public static final int app_group_edit_titlebar = 856096813;
        public static final int app_group_header_app_container = 856096850;
        public static final int app_group_header_more = 856096849;
        public static final int app_group_header_text_edit = 856096848;
        public static final int app_group_header_text_myapp = 856096847;
        public static final int app_group_item_action = 856096838;
        public static final int app_group_item_bg = 856096837;
        public static final int app_group_item_content = 856096840;
        public static final int app_group_item_icon = 856096841;
        public static final int app_group_item_name = 856096842;
        public static final int app_group_item_view = 856096839;
        public static final int app_group_recylerview = 856096815;
        public static final int app_group_remind = 856096825;
        public static final int app_group_tips = 856096826;
        public static final int app_group_title = 856096824;
        public static final int app_group_title_top_divider = 856096851;
        public static final int app_group_title_top_shadow = 856096852;
        public static final int app_group_titlebar = 856096812;
        public static final int app_icon = 856096822;
        public static final int app_info_view = 856096835;
        public static final int app_text = 856096823;
        public static final int badge_pay_code = 856096792;
        public static final int bill = 856096820;
        public static final int bill_flag = 856096819;
        public static final int bill_icon = 856096818;
        /**
         * Plain words such as bottom, center, top and rect are ID names too. They share the same ID
         * space as the view IDs below, so they must not collide with them.
         */
        public static final int bottom = 856096770;
        public static final int bottom_line = 856096869;
        public static final int bottom_line_left = 856096870;
        public static final int card_flag = 856096802;
        public static final int card_iv = 856096800;
        public static final int card_layout = 856096799;
        public static final int card_tv = 856096801;
        public static final int center = 856096775;
        public static final int center_vertical = 856096769;
        public static final int circle = 856096772;
        public static final int collect_layout = 856096794;
        public static final int collect_tv = 856096796;
        public static final int collect_wrap = 856096795;
        public static final int edit_icon = 856096776;
        public static final int header = 856096783;
        public static final int header_background = 856096782;
        public static final int home_advertisement = 856096804;
        public static final int home_app_group_view = 856096814;
        public static final int home_app_view = 856096821;
        public static final int home_apps_grid = 856096805;
        public static final int home_head_view = 856096781;
        public static final int home_list = 856096807;
        public static final int image1 = 856096866;
        public static final int image2 = 856096867;
        public static final int image3 = 856096868;
        public static final int image_app_icon = 856096844;
        public static final int insert_view = 856096864;
        public static final int launcher_title = 856096829;
        public static final int left_textview = 856096853;
        public static final int list_item_recent_app = 856096843;
        public static final int list_view_recent_app = 856096780;
        public static final int logout = 856096857;
        public static final int message_tip = 856096809;
        public static final int nearby_flag = 856096797;
        public static final int normal = 856096774;
        public static final int openplatform_tool = 856096817;
        public static final int rect = 856096771;
        public static final int red_flag = 856096862;
        public static final int refresh_jian = 856096828;
        public static final int refresh_tip = 856096827;
        public static final int right_textview = 856096854;
        public static final int round = 856096773;
        public static final int saomafu_iv = 856096790;
        public static final int saomafu_layout = 856096789;
        public static final int saomafu_tv = 856096791;
        public static final int saoyisao_flag = 856096787;
        public static final int saoyisao_iv = 856096785;
        public static final int saoyisao_layout = 856096784;
        public static final int saoyisao_tv = 856096786;
        public static final int tab_description = 856096810;
        public static final int table_arrow = 856096863;
        public static final int table_left_icon = 856096860;
        public static final int table_left_text = 856096861;
        public static final int table_right_text = 856096865;
        public static final int text_app_name = 856096845;
        public static final int text_card_ad_corner = 856096803;
        public static final int text_collect_ad_corner = 856096798;
        public static final int text_pay_code_ad_corner = 856096793;
        public static final int text_scan_ad_corner = 856096788;
        public static final int title_bar_recent_use = 856096779;
        public static final int titlebar_fu = 856096832;
        public static final int titlebar_plus = 856096834;
        public static final int titlebar_previous = 856096830;
        public static final int titlebar_sao = 856096831;
        public static final int titlebar_search = 856096833;
        public static final int top = 856096768;
        public static final int top_line = 856096858;
        public static final int top_line_left = 856096859;
        public static final int user_container = 856096856;
        public static final int user_guide_direction1 = 856096777;
        public static final int user_guide_direction2 = 856096778;
        // Used by the app market screens (home/market); numbered after the ids above.
        public static final int add_home_title = 856096871;
        public static final int app_change_layout = 856096872;
        public static final int app_group_item_desc = 856096880;
        public static final int app_iv = 856096873;
        public static final int app_replace_layout = 856096874;
        public static final int app_replace_ly = 856096875;
        public static final int app_text_line = 856096876;
        public static final int app_tv = 856096877;
        public static final int app_type_segment = 856096881;
        public static final int cancle_tv = 856096878;
        public static final int changed_tips = 856096879;
        public static final int edit_home_view = 856096882;
        public static final int empty_vw = 856096883;
        public static final int home_ad_notice = 856096884;
        public static final int limit_app_text = 856096885;
        public static final int market_adconer = 856096886;
        public static final int need_replace_apps = 856096887;
        public static final int recent_top = 856096888;
        public static final int recomend_desc_tv = 856096889;
        public static final int recomend_division = 856096890;
        public static final int recomend_name_tv = 856096891;
        public static final int recomend_title = 856096892;
        public static final int recommend_ad_rl = 856096893;
        public static final int recommend_horizontal_list = 856096894;
        public static final int recommend_icon_im = 856096895;
        public static final int replace_app_iv = 856096896;
        public static final int replace_app_tv = 856096897;
        public static final int replace_apps = 856096898;
        public static final int replace_tip = 856096899;
        public static final int replace_tv = 856096900;
        public static final int target_app_iv = 856096901;
        public static final int target_app_tv = 856096902;
        public static final int tips = 856096903;
        public static final int title = 856096904;
        public static final int titlebar_collect = 856096905;
        public static final int top_app_type_segment = 856096906;
        public static final int top_ly = 856096907;
        public static final int top_segment_ly = 856096908;
    }

    /**
     * Layout resource IDs passed to inflation; each value must match the packaged resource table.
     */
    public static final class layout {
        public static final int activity_app_recent_used = 855834624;
        public static final int alipay_home_head = 855834625;
        public static final int alipay_home_layout = 855834626;
        public static final int alipay_tab_msg_bar = 855834627;
        public static final int appgroup_activity = 855834628;
        public static final int billview = 855834629;
        public static final int home_app_info = 855834630;
        public static final int home_item_info_title = 855834631;
        public static final int home_refresh_tip = 855834632;
        public static final int home_title_layout = 855834633;
        public static final int item_app_info = 855834634;
        public static final int item_app_recent_used = 855834635;
        public static final int item_info_bottom = 855834636;
        public static final int item_info_header = 855834637;
        public static final int item_info_title = 855834638;
        public static final int right_textview_first_relativelayout = 855834639;
        public static final int user_setting = 855834640;
        public static final int user_table = 855834641;
        // Used by the app market screens (home/market); numbered after the ids above.
        public static final int app_add_home_activity = 855834642;
        public static final int app_change_tip = 855834643;
        public static final int app_market_activity = 855834644;
        public static final int change_app_item = 855834645;
        public static final int change_app_layout = 855834646;
        public static final int item_recent_app_info = 855834647;
        public static final int market_app_type_layout = 855834648;
        public static final int market_home_item_info_title = 855834649;
        public static final int market_item_info_division = 855834650;
        public static final int market_item_info_empty = 855834651;
        public static final int market_item_info_header = 855834652;
        public static final int market_item_info_title = 855834653;
        public static final int market_recommend_app_layout = 855834654;
        public static final int market_recommend_item_layout = 855834655;
    }

    /**
     * String resource IDs. Every value must match an entry in the packaged resource table, or lookups
     * fail or return other text.
     */
    public static final class string {
        public static final int add_description = 855965696;
        public static final int add_too_much_app_tip = 855965697;
        public static final int alipay = 855965698;
        public static final int app_longclick_tip = 855965699;
        public static final int appcenter_all = 855965700;
        public static final int appcenter_another = 855965701;
        public static final int appcenter_another_desc = 855965702;
        public static final int appcenter_app_dismiss = 855965703;
        public static final int appcenter_app_new_version_tips = 855965704;
        public static final int appcenter_app_stop_service = 855965705;
        public static final int appcenter_app_update = 855965706;
        public static final int appcenter_more = 855965707;
        public static final int appcenter_more_desc = 855965708;
        public static final int appgroup_edit_titlebar = 855965709;
        public static final int appgroup_header_app = 855965710;
        public static final int appgroup_item_added_toast = 855965711;
        public static final int appgroup_item_locked_toast = 855965712;
        public static final int appgroup_item_tips = 855965713;
        public static final int appgroup_tips = 855965714;
        public static final int appgroup_titlebar_edit = 855965715;
        public static final int appgroup_titlebar_finished = 855965716;
        public static final int appgroup_titlebar_name = 855965717;
        public static final int appgroup_user_guide_btn_text = 855965718;
        public static final int bill = 855965719;
        public static final int camera = 855965720;
        public static final int card = 855965721;
        public static final int collect = 855965722;
        public static final int delete = 855965723;
        public static final int delete_app_explain = 855965724;
        public static final int edit_add = 855965725;
        public static final int edit_del = 855965726;
        public static final int edit_success = 855965727;
        public static final int fu_sao_ad = 855965728;
        public static final int go_edit = 855965729;
        public static final int home_apps_subitem_install = 855965730;
        public static final int home_framelayout_activity_detail = 855965731;
        public static final int home_framelayout_alert_firstscreen_too_more = 855965732;
        public static final int home_framelayout_alert_last_one = 855965733;
        public static final int home_framelayout_alert_secondscreen_too_more = 855965734;
        public static final int home_framelayout_alert_tips = 855965735;
        public static final int home_framelayout_alert_yes = 855965736;
        public static final int home_framelayout_toast_startapp_fail = 855965737;
        public static final int installing = 855965738;
        public static final int item_chat = 855965739;
        public static final int item_friend = 855965740;
        public static final int item_help = 855965741;
        public static final int item_pay = 855965742;
        public static final int more = 855965743;
        public static final int my_qr_code = 855965744;
        public static final int nearby = 855965745;
        public static final int offline = 855965746;
        public static final int pull_refresh_tv_default = 855965747;
        public static final int recent = 855965748;
        public static final int recent_more = 855965749;
        public static final int recent_more_desc = 855965750;
        public static final int refresh_tips = 855965751;
        public static final int saomafu = 855965752;
        public static final int saoyisao = 855965753;
        public static final int search = 855965754;
        public static final int security_cancel = 855965755;
        public static final int security_confirm = 855965756;
        public static final int security_confirm_layout = 855965757;
        public static final int security_securityLoginOut = 855965758;
        public static final int user_info_detail = 855965759;
        public static final int user_info_title = 855965760;
        public static final int user_info_user_name_suffix = 855965761;
        public static final int user_privilege = 855965762;
        public static final int user_setting_phone_num_not_band = 855965763;
        public static final int user_setting_title = 855965764;
        public static final int xiuxiu = 855965765;
        /**
         * tool_ying is 855965768, which puts it after appgroup_user_guide_text2 (855965767) although
         * it is declared before it.
         */
        public static final int tool_ying = 855965768;
        public static final int appgroup_user_guide_text1 = 855965766;
        public static final int appgroup_user_guide_text2 = 855965767;
        // Used by the app market screens (home/market); numbered after the ids above.
        public static final int add_home_full_tip = 855965769;
        public static final int add_home_title = 855965770;
        public static final int add_seccess = 855965771;
        public static final int add_to_home = 855965772;
        public static final int app_add_success = 855965773;
        public static final int app_replace = 855965774;
        public static final int app_useless = 855965775;
        public static final int cancle_replace = 855965776;
        public static final int cannot_add_home_tip = 855965777;
        public static final int check_replaced_title = 855965778;
        public static final int confirm_replace = 855965779;
        public static final int edit_save_confirm = 855965780;
        public static final int edit_save_tip = 855965781;
        public static final int full_tip = 855965782;
        public static final int go_edit_tip = 855965783;
        public static final int limit_app = 855965784;
        public static final int menu_plus_intelligent = 855965785;
        public static final int not_full_alert = 855965786;
        public static final int recommend = 855965787;
        public static final int recommend_ad_tip = 855965788;
        public static final int replace_success = 855965789;
        public static final int replace_tips = 855965790;
        public static final int replace_title = 855965791;
    }

    /**
     * Each int[] lists attribute IDs, and each int constant is an index into its array. An index picks
     * the position within the array, not an ID.
     */
    public static final class styleable {
        /**
         * A one-element array, so its only valid index is 0.
         */
        public static final int[] CustomTheme = {855703552};
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        public static final int[] GifMoviewView = {855703553, 855703554};
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;
        public static final int[] RightTextFirstLayout = {855703555};
        public static final int RightTextFirstLayout_vertical_type = 0;
        /**
         * Index 3 (roundRadius) selects 855703559, the fourth entry. Reordering this array without
         * updating the indexes below would read the wrong attribute.
         */
        public static final int[] UserAvatarImageView = {855703556, 855703557, 855703558, 855703559, 855703560};
        public static final int UserAvatarImageView_isShowStroke = 0;
        public static final int UserAvatarImageView_roundRadius = 3;
        public static final int UserAvatarImageView_strokeBackgroundColor = 2;
        public static final int UserAvatarImageView_strokeBackgroundWidth = 1;
        public static final int UserAvatarImageView_type = 4;
        public static final int[] UserTableView = {855703561, 855703562};
        /**
         * Index 1 selects 855703562; indexes follow array position, not the order the fields are
         * declared.
         */
        public static final int UserTableView_leftview_text = 1;
        public static final int UserTableView_view_type = 0;
    }
}
