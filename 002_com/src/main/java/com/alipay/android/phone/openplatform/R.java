package com.alipay.android.phone.openplatform;

public final class R {
    /**
     * Color resource ids for this package, passed to calls such as Resources.getColor or
     * ContextCompat.getColor. Each value must equal the id of that entry in the packaged resource
     * table. An id with no entry there makes the lookup throw Resources.NotFoundException.
     */
    public static final class color {
        /**
         * The 28 ids run consecutively in name order, from 856031232 through 856031259.
         */
        public static final int appgroup_app_item_adcorner_textcolor = 856031232;
        public static final int appgroup_app_item_textcolor = 856031233;
        public static final int appgroup_header_divider = 856031234;
        public static final int appgroup_remind_color = 856031235;
        public static final int appgroup_sub_title_text_color = 856031236;
        public static final int appgroup_text_color = 856031237;
        public static final int appgroup_tips_color = 856031238;
        public static final int appgroup_title_text_color = 856031239;
        public static final int appgroup_user_guide_btn_border = 856031240;
        public static final int background_white_theme_normal = 856031241;
        public static final int background_white_theme_press = 856031242;
        public static final int common_gap_background = 856031243;
        public static final int home_app_divider = 856031244;
        public static final int home_app_grid_divider_linecolor = 856031245;
        public static final int home_app_item_pressed_color = 856031246;
        public static final int home_app_item_text_color = 856031247;
        public static final int home_backgroud_color = 856031248;
        public static final int need_replace_app_color = 856031249;
        public static final int replace_app_color = 856031250;
        public static final int replace_fuc_normal_color = 856031251;
        public static final int replace_fuc_press_color = 856031252;
        public static final int saoyisao_text = 856031253;
        public static final int saoyisao_text_pressed = 856031254;
        public static final int tab_text_color = 856031255;
        public static final int tool_bg = 856031256;
        public static final int top_screen_background = 856031257;
        public static final int transparent = 856031258;
        public static final int userinfo_user_name_suffix_text = 856031259;
        public static final int userinfo_user_name_text = 856031260;

        /**
         * Holds only static constants, so an instance carries no state.
         */
        public color() {
        }
    }

    /**
     * Dimension resource ids, read with calls such as Resources.getDimensionPixelSize. These are
     * compile-time constants, so Java copies each number into every class that references it. A
     * changed value here has no effect on classes compiled against the old value until they are
     * rebuilt.
     */
    public static final class dimen {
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
        public dimen() {
        }
    }

    /**
     * Drawable resource ids, passed to calls such as setImageResource or setBackgroundResource. The
     * ids mostly follow name order, but not everywhere. Code must not assume that ids increase down
     * this list or that a name's position matches its id.
     */
    public static final class drawable {
        /**
         * The 75 ids cover 855769088 through 855769162, including the out-of-order entries below.
         */
        public static final int ad_corner_bg_circle = 855769088;
        public static final int ad_corner_bg_rect = 855769089;
        public static final int adcorner = 855769090;
        public static final int add_app_home_bg = 855769091;
        public static final int app_add = 855769092;
        public static final int app_change_bg = 855769093;
        public static final int app_grid_background = 855769094;
        public static final int app_grid_border = 855769095;
        public static final int app_header_more = 855769096;
        public static final int app_recent_more = 855769097;
        public static final int app_remove = 855769098;
        public static final int app_replace = 855769099;
        public static final int app_title_header = 855769100;
        public static final int app_to_changed_bg = 855769101;
        public static final int appgroup_edit_divider = 855769102;
        public static final int appgroup_home_dashed_box = 855769103;
        public static final int appgroup_userguide_btn_bg = 855769104;
        public static final int async_home_head_btn = 855769105;
        public static final int async_home_head_btn_pressed = 855769106;
        public static final int async_home_head_btn_selector = 855769107;
        public static final int banner_default = 855769108;
        public static final int bill = 855769109;
        public static final int bill_press = 855769110;
        public static final int billitemview_img_bg_selector = 855769111;
        public static final int billitemview_text_bg_selector = 855769112;
        public static final int card = 855769113;
        public static final int card_img_bg_selector = 855769114;
        public static final int card_press = 855769115;
        public static final int collapsing_title_add_selector = 855769116;
        public static final int collect_small = 855769117;
        public static final int collect_small_press = 855769118;
        public static final int face2face_pay_menu_text_selector = 855769119;
        public static final int home_apps_item_background = 855769120;
        public static final int list_item_selector = 855769121;
        public static final int location_img_bg_selector = 855769122;
        public static final int logout_bg = 855769123;
        public static final int logout_bg_common = 855769124;
        public static final int logout_bg_pressed = 855769125;
        public static final int menu_plus_intelligent = 855769126;
        public static final int message_tip_bg = 855769127;
        /**
         * mm_trans is 855769160, well above its neighbours 855769127 and 855769128. It sits here by
         * name, not by id.
         */
        public static final int mm_trans = 855769160;
        /**
         * recommend_app_bg takes 855769128, directly after message_tip_bg at 855769127, so the ordered
         * run continues past mm_trans.
         */
        public static final int recommend_app_bg = 855769128;
        public static final int recommend_bg = 855769129;
        public static final int recommend_item_bg = 855769130;
        public static final int refresh_point = 855769131;
        public static final int refresh_tip_bg = 855769132;
        public static final int replace_cancle_bg = 855769133;
        public static final int replace_confirm_bg = 855769134;
        public static final int saomafu = 855769135;
        public static final int saomafu_img_bg_selector = 855769136;
        public static final int saomafu_press = 855769137;
        public static final int saomafu_small = 855769138;
        public static final int saomafu_small_press = 855769139;
        public static final int saoyisao = 855769140;
        public static final int saoyisao_img_bg_selector = 855769141;
        public static final int saoyisao_press = 855769142;
        public static final int saoyisao_small = 855769143;
        public static final int saoyisao_small_press = 855769144;
        public static final int search = 855769145;
        public static final int search_press = 855769146;
        public static final int shoukuanma = 855769147;
        public static final int shoukuanma_press = 855769148;
        public static final int tab_bar_alipay = 855769149;
        public static final int tab_bar_alipay_normal = 855769150;
        public static final int tab_bar_alipay_pressed = 855769151;
        public static final int title_bar_add_normal = 855769152;
        public static final int title_bar_add_pressed = 855769153;
        public static final int titlebar_collect_s_img_selector = 855769154;
        public static final int titlebar_saomafu_s_img_selector = 855769155;
        public static final int titlebar_saoyisao_s_img_selector = 855769156;
        public static final int titlebar_search_img_selector = 855769157;
        public static final int userinfo_loading = 855769158;
        public static final int userinfo_table_bg = 855769159;
        /**
         * userinfo_bg_normal and userinfo_bg_press come after mm_trans, at 855769161 and 855769162.
         * Their neighbour userinfo_table_bg is 855769159.
         */
        public static final int userinfo_bg_normal = 855769161;
        public static final int userinfo_bg_press = 855769162;

        public drawable() {
        }
    }

    /**
     * View ids, used with findViewById and in click handlers. Because they are static final, they can
     * serve as case labels in a switch. That also means their values are copied into the referencing
     * code. This list is in name order, but the values are not, so adjacent names can be far apart.
     */
    public static final class id {
        /**
         * action_bar is 856096893, while the next name, add_home_title, is 856096816. Position in this
         * list says nothing about the value.
         */
        public static final int action_bar = 856096893;
        public static final int add_home_title = 856096816;
        public static final int alipay_home_title = 856096810;
        public static final int alipay_home_view = 856096808;
        public static final int alipay_tab_flag = 856096813;
        public static final int app_change_layout = 856096840;
        public static final int app_group_bottom_text = 856096873;
        public static final int app_group_dashedbox = 856096863;
        public static final int app_group_edit_divider = 856096835;
        public static final int app_group_edit_titlebar = 856096832;
        public static final int app_group_header_app_container = 856096877;
        public static final int app_group_header_more = 856096876;
        public static final int app_group_header_text_edit = 856096875;
        public static final int app_group_header_text_myapp = 856096874;
        public static final int app_group_item_action = 856096865;
        public static final int app_group_item_bg = 856096864;
        public static final int app_group_item_content = 856096867;
        public static final int app_group_item_desc = 856096880;
        public static final int app_group_item_icon = 856096868;
        public static final int app_group_item_name = 856096869;
        /**
         * The app_group_item_ ids bg, action, view, content, icon and name run 856096864 through
         * 856096869. desc sits apart at 856096880.
         */
        public static final int app_group_item_view = 856096866;
        public static final int app_group_recylerview = 856096836;
        public static final int app_group_remind = 856096851;
        public static final int app_group_tips = 856096852;
        public static final int app_group_title = 856096850;
        public static final int app_group_title_top_divider = 856096878;
        public static final int app_group_title_top_shadow = 856096879;
        public static final int app_group_titlebar = 856096831;
        public static final int app_icon = 856096847;
        public static final int app_info_view = 856096862;
        public static final int app_iv = 856096844;
        public static final int app_replace_layout = 856096814;
        public static final int app_replace_ly = 856096817;
        public static final int app_text = 856096848;
        public static final int app_text_line = 856096820;
        public static final int app_tv = 856096845;
        public static final int app_type_segment = 856096881;
        public static final int badge_pay_code = 856096793;
        public static final int bill = 856096843;
        public static final int bill_flag = 856096842;
        public static final int bill_icon = 856096841;
        public static final int bottom = 856096770;
        public static final int bottom_line = 856096907;
        public static final int bottom_line_left = 856096908;
        public static final int cancle_tv = 856096823;
        public static final int card_flag = 856096803;
        public static final int card_iv = 856096801;
        public static final int card_layout = 856096800;
        public static final int card_tv = 856096802;
        public static final int center = 856096775;
        public static final int center_vertical = 856096769;
        public static final int changed_tips = 856096828;
        public static final int circle = 856096772;
        public static final int collect_layout = 856096795;
        public static final int collect_tv = 856096797;
        public static final int collect_wrap = 856096796;
        public static final int edit_home_view = 856096833;
        public static final int edit_icon = 856096776;
        public static final int empty_vw = 856096882;
        public static final int header = 856096784;
        public static final int header_background = 856096783;
        public static final int home_ad_notice = 856096806;
        public static final int home_advertisement = 856096805;
        public static final int home_app_group_view = 856096834;
        public static final int home_app_view = 856096846;
        public static final int home_apps_grid = 856096807;
        public static final int home_head_view = 856096782;
        public static final int home_list = 856096809;
        /**
         * image1, image2 and image3 are consecutive, 856096904 through 856096906, in name order.
         */
        public static final int image1 = 856096904;
        public static final int image2 = 856096905;
        public static final int image3 = 856096906;
        public static final int image_app_icon = 856096871;
        public static final int insert_view = 856096902;
        public static final int launcher_title = 856096855;
        public static final int left_textview = 856096891;
        public static final int limit_app_text = 856096849;
        public static final int list_item_recent_app = 856096870;
        public static final int list_view_recent_app = 856096781;
        public static final int logout = 856096895;
        public static final int market_adconer = 856096777;
        public static final int message_tip = 856096811;
        public static final int nearby_flag = 856096798;
        public static final int need_replace_apps = 856096827;
        public static final int normal = 856096774;
        public static final int openplatform_tool = 856096839;
        public static final int recent_top = 856096883;
        public static final int recomend_desc_tv = 856096889;
        public static final int recomend_division = 856096884;
        public static final int recomend_name_tv = 856096890;
        public static final int recomend_title = 856096885;
        public static final int recommend_ad_rl = 856096887;
        public static final int recommend_horizontal_list = 856096886;
        public static final int recommend_icon_im = 856096888;
        public static final int rect = 856096771;
        public static final int red_flag = 856096900;
        public static final int refresh_jian = 856096854;
        public static final int refresh_tip = 856096853;
        public static final int replace_app_iv = 856096819;
        public static final int replace_app_tv = 856096822;
        public static final int replace_apps = 856096829;
        public static final int replace_tip = 856096815;
        public static final int replace_tv = 856096824;
        public static final int right_textview = 856096892;
        public static final int round = 856096773;
        public static final int saomafu_iv = 856096791;
        public static final int saomafu_layout = 856096790;
        public static final int saomafu_tv = 856096792;
        public static final int saoyisao_flag = 856096788;
        public static final int saoyisao_iv = 856096786;
        public static final int saoyisao_layout = 856096785;
        public static final int saoyisao_tv = 856096787;
        public static final int tab_description = 856096812;
        public static final int table_arrow = 856096901;
        public static final int table_left_icon = 856096898;
        public static final int table_left_text = 856096899;
        public static final int table_right_text = 856096903;
        public static final int target_app_iv = 856096818;
        public static final int target_app_tv = 856096821;
        public static final int text_app_name = 856096872;
        public static final int text_card_ad_corner = 856096804;
        public static final int text_collect_ad_corner = 856096799;
        public static final int text_pay_code_ad_corner = 856096794;
        public static final int text_scan_ad_corner = 856096789;
        public static final int tips = 856096826;
        public static final int title = 856096825;
        public static final int title_bar_recent_use = 856096780;
        /**
         * The titlebar_ ids are consecutive, 856096856 through 856096861. In value order they run
         * previous, sao, fu, collect, search, plus, which is not the name order shown.
         */
        public static final int titlebar_collect = 856096859;
        public static final int titlebar_fu = 856096858;
        public static final int titlebar_plus = 856096861;
        public static final int titlebar_previous = 856096856;
        public static final int titlebar_sao = 856096857;
        public static final int titlebar_search = 856096860;
        /**
         * top holds the lowest id, 856096768, and bottom_line_left the highest, 856096908. All 141
         * entries fall in that range.
         */
        public static final int top = 856096768;
        public static final int top_app_type_segment = 856096838;
        public static final int top_line = 856096896;
        public static final int top_line_left = 856096897;
        public static final int top_ly = 856096830;
        public static final int top_segment_ly = 856096837;
        public static final int user_container = 856096894;
        public static final int user_guide_direction1 = 856096778;
        public static final int user_guide_direction2 = 856096779;

        /**
         * Holds only static constants, so an instance carries no state.
         */
        public id() {
        }
    }

    /**
     * Layout resource ids, passed to setContentView or LayoutInflater.inflate. The 31 ids run
     * consecutively in name order, from 855834624 for activity_app_recent_used to 855834654 for
     * user_table.
     */
    public static final class layout {
        public static final int activity_app_recent_used = 855834624;
        public static final int alipay_home_head = 855834625;
        public static final int alipay_home_layout = 855834626;
        public static final int alipay_tab_msg_bar = 855834627;
        public static final int app_add_home_activity = 855834628;
        public static final int app_change_tip = 855834629;
        public static final int app_market_activity = 855834630;
        public static final int billview = 855834631;
        public static final int change_app_item = 855834632;
        public static final int change_app_layout = 855834633;
        public static final int home_app_info = 855834634;
        public static final int home_item_info_title = 855834635;
        public static final int home_refresh_tip = 855834636;
        public static final int home_title_layout = 855834637;
        public static final int item_app_info = 855834638;
        public static final int item_app_recent_used = 855834639;
        public static final int item_info_bottom = 855834640;
        public static final int item_info_header = 855834641;
        public static final int item_info_title = 855834642;
        public static final int item_recent_app_info = 855834643;
        public static final int market_app_type_layout = 855834644;
        public static final int market_home_item_info_title = 855834645;
        public static final int market_item_info_division = 855834646;
        public static final int market_item_info_empty = 855834647;
        public static final int market_item_info_header = 855834648;
        public static final int market_item_info_title = 855834649;
        public static final int market_recommend_app_layout = 855834650;
        public static final int market_recommend_item_layout = 855834651;
        public static final int right_textview_first_relativelayout = 855834652;
        public static final int user_setting = 855834653;
        public static final int user_table = 855834654;

        /**
         * Holds only static constants, so an instance carries no state.
         */
        public layout() {
        }
    }

    /**
     * String resource ids, read with getString or getText, or passed to setText. Values follow name
     * order from 855965696 to 855965754, except two names that come after the rest.
     */
    public static final class string {
        public static final int add_description = 855965696;
        public static final int add_home_full_tip = 855965697;
        public static final int add_home_title = 855965698;
        public static final int add_seccess = 855965699;
        public static final int add_to_home = 855965700;
        public static final int add_too_much_app_tip = 855965701;
        public static final int alipay = 855965702;
        public static final int app_add_success = 855965703;
        public static final int app_longclick_tip = 855965704;
        public static final int app_replace = 855965705;
        public static final int app_useless = 855965706;
        public static final int appcenter_app_dismiss = 855965707;
        public static final int appcenter_app_new_version_tips = 855965708;
        public static final int appcenter_app_update = 855965709;
        public static final int appcenter_more = 855965710;
        public static final int appcenter_more_desc = 855965711;
        public static final int appgroup_edit_titlebar = 855965712;
        public static final int appgroup_header_app = 855965713;
        public static final int appgroup_item_tips = 855965714;
        public static final int appgroup_tips = 855965715;
        public static final int appgroup_titlebar_edit = 855965716;
        public static final int appgroup_titlebar_finished = 855965717;
        public static final int appgroup_titlebar_name = 855965718;
        public static final int bill = 855965719;
        public static final int cancle_replace = 855965720;
        public static final int cannot_add_home_tip = 855965721;
        public static final int card = 855965722;
        public static final int check_replaced_title = 855965723;
        public static final int collect = 855965724;
        public static final int confirm_replace = 855965725;
        public static final int delete = 855965726;
        public static final int edit_add = 855965727;
        public static final int edit_del = 855965728;
        public static final int edit_save_confirm = 855965729;
        public static final int edit_save_tip = 855965730;
        public static final int edit_success = 855965731;
        public static final int full_tip = 855965732;
        public static final int go_edit = 855965733;
        public static final int go_edit_tip = 855965734;
        public static final int limit_app = 855965735;
        public static final int menu_plus_intelligent = 855965736;
        public static final int not_full_alert = 855965737;
        public static final int recent = 855965738;
        public static final int recent_more = 855965739;
        public static final int recent_more_desc = 855965740;
        public static final int recommend = 855965741;
        /**
         * recommend_ad_tip is 855965755, one past the end of the ordered run. By name it sits between
         * recommend at 855965741 and refresh_tips at 855965742.
         */
        public static final int recommend_ad_tip = 855965755;
        public static final int refresh_tips = 855965742;
        public static final int replace_success = 855965743;
        public static final int replace_tips = 855965744;
        public static final int replace_title = 855965745;
        public static final int saomafu = 855965746;
        public static final int saoyisao = 855965747;
        public static final int search = 855965748;
        public static final int security_cancel = 855965749;
        public static final int security_confirm = 855965750;
        public static final int security_securityLoginOut = 855965751;
        /**
         * tool_ying is 855965756, the highest string id. The name after it,
         * user_info_user_name_suffix, is 855965752.
         */
        public static final int tool_ying = 855965756;
        public static final int user_info_user_name_suffix = 855965752;
        public static final int user_setting_phone_num_not_band = 855965753;
        public static final int user_setting_title = 855965754;

        /**
         * Holds only static constants, so an instance carries no state.
         */
        public string() {
        }
    }

    /**
     * Attribute sets for custom views. Each int[] lists attribute ids in a fixed order. Each Name_attr
     * constant is the index of that attribute in its array, used for TypedArray lookups after
     * obtainStyledAttributes.
     */
    public static final class styleable {
        public static final int[] CustomTheme = new int[]{855703552};
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        public static final int[] GifMoviewView = new int[]{855703553, 855703554};
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;
        public static final int[] RightTextFirstLayout = new int[]{855703555};
        public static final int RightTextFirstLayout_vertical_type = 0;
        public static final int[] UserAvatarImageView = new int[]{855703556, 855703557, 855703558, 855703559, 855703560};
        /**
         * The indexes follow array position, not name order: isShowStroke is 0, strokeBackgroundWidth
         * 1, strokeBackgroundColor 2, roundRadius 3 and type 4.
         */
        public static final int UserAvatarImageView_isShowStroke = 0;
        public static final int UserAvatarImageView_roundRadius = 3;
        public static final int UserAvatarImageView_strokeBackgroundColor = 2;
        public static final int UserAvatarImageView_strokeBackgroundWidth = 1;
        public static final int UserAvatarImageView_type = 4;
        public static final int[] UserTableView = new int[]{855703561, 855703562};
        public static int UserTableView_view_type = 0;
        public static final int UserTableView_leftview_text = 1;
    }
}
