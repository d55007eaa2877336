package com.alipay.mobile.nebula;

public final class R {

    /**
     * Animation resource ids. Each value must match its entry in the packaged resource table, or a
     * lookup finds a different animation or none.
     */
    public static final class anim {
        public static final int h5_tabswitch_in = 1275330560;
        public static final int h5_tabswitch_out = 1275330561;
        public static final int h5_translate_in_left = 1275330562;
        public static final int h5_translate_in_right = 1275330563;
        public static final int h5_translate_out_left = 1275330564;
        public static final int h5_translate_out_right = 1275330565;
    }

    /**
     * Attribute ids. The first ten are listed in this same order in R$styleable.H5TabLayout, and
     * bizType is the only entry of R$styleable.apWebView. Reordering or renumbering here has to be
     * repeated there.
     */
    public static final class attr {
        public static final int tabIndicatorColor = 1275133952;
        public static final int tabIndicatorHeight = 1275133953;
        public static final int tabIndicatorScrollable = 1275133954;
        public static final int tabBackground = 1275133955;
        public static final int tabMinWidth = 1275133956;
        public static final int tabMaxWidth = 1275133957;
        public static final int tabTextAppearance = 1275133958;
        public static final int tabTextColor = 1275133959;
        public static final int tabSelectedTextColor = 1275133960;
        public static final int tabPadding = 1275133961;
        public static final int bizType = 1275133962;
    }

    /**
     * Color resource ids. Declaration order is not numeric order, so a neighbour in the source is not
     * the neighbouring id. For example, h5_lite_blue (1275592706) sorts before h5_provider
     * (1275592712) even though it is declared after it.
     */
    public static final class color {
        public static final int h5_provider = 1275592712;
        public static final int h5_provider_text = 1275592713;
        public static final int h5_lite_blue = 1275592706;
        public static final int h5_au_button_text_for_text = 1275592724;
        public static final int h5_nav_bar = 1275592708;
        public static final int h5_nav_bar_divider = 1275592710;
        public static final int h5_nav_bar_bottomline = 1275592709;
        public static final int h5_mainTextColor = 1275592707;
        public static final int h5_card_background = 1275592704;
        public static final int h5_card_shadow = 1275592705;
        /**
         * This color shares its name with the style R$style.h5_transparent (1275789322). The two are
         * different resources with different values.
         */
        public static final int h5_transparent = 1275592715;
        public static final int h5_nav_menu_divider = 1275592711;
        public static final int h5_subBtnEnableFalse = 1275592714;
        public static final int h5_white = 1275592720;
        public static final int h5_web_loading_default_bg = 1275592716;
        public static final int h5_web_loading_dot_light = 1275592718;
        public static final int h5_web_loading_dot_dark = 1275592717;
        public static final int h5_web_loading_text = 1275592719;
        public static final int network_check_split = 1275592721;
        public static final int network_check_title = 1275592722;
        public static final int network_check_value = 1275592723;
    }

    /**
     * Dimension resource ids. Static final int fields are compile-time constants, so their values are
     * copied into every class that reads them. A changed value only reaches those classes once they
     * are rebuilt.
     */
    public static final class dimen {
        /**
         * The core_ prefixed entries are separate resources from the unprefixed ones.
         * core_h5_nav_title_text is 1275658242, while h5_nav_title_text is 1275658261.
         */
        public static final int core_h5_nav_button_text = 1275658240;
        public static final int core_h5_nav_title_text = 1275658242;
        public static final int core_h5_nav_subtitle_text = 1275658241;
        public static final int h5_bottom_height_tab_icon = 1275658244;
        public static final int h5_bottom_height_tab = 1275658243;
        public static final int h5_bug_me_info_text_padding = 1275658245;
        public static final int h5_loading_back_button_width = 1275658246;
        public static final int h5_loading_divider_height = 1275658247;
        public static final int h5_loading_divider_width = 1275658248;
        public static final int h5_loading_dot_margin_center = 1275658249;
        public static final int h5_loading_dot_margin_top = 1275658250;
        public static final int h5_loading_dot_size = 1275658251;
        public static final int h5_loading_title_height = 1275658252;
        public static final int h5_loading_title_margin_top = 1275658253;
        public static final int h5_loading_title_width = 1275658254;
        public static final int h5_nav_button_text = 1275658255;
        public static final int h5_nav_title_text = 1275658261;
        public static final int h5_nav_subtitle_text = 1275658260;
        public static final int h5_nav_options_selector_margin_right = 1275658258;
        public static final int h5_nav_options_selector_padding = 1275658259;
        public static final int h5_nav_menu_icon = 1275658257;
        public static final int nav_options_selector_width = 1275658266;
        public static final int h5_nav_menu_font = 1275658256;
        public static final int h5_prompt_height = 1275658262;
        public static final int h5_title_height = 1275658263;
        public static final int h5_tool_bar_icon = 1275658265;
        public static final int h5_tool_bar_height = 1275658264;
    }

    /**
     * Drawable resource ids. Each id packs three fields: the top byte is the package, the next byte is
     * the resource type, and the low 16 bits are the entry index. All ids in this class therefore
     * share their upper 16 bits. Example: info is 1275199580 = 0x4C02005C, so type 0x02 and entry 0x5C
     * = 92. btn_text_press_background_no_round_corner, at 1275199488, is entry 0.
     */
    public static final class drawable {
        /**
         * Each plain icon name and its w-suffixed twin are two resources with adjacent ids: info
         * 1275199580 and infow 1275199581, help 1275199578 and helpw 1275199579. Picking the wrong one
         * of a pair still resolves, just to the other image.
         */
        public static final int info = 1275199580;
        public static final int search = 1275199591;
        public static final int settings = 1275199593;
        public static final int mail = 1275199584;
        public static final int user = 1275199595;
        public static final int help = 1275199578;
        public static final int plus = 1275199586;
        public static final int infow = 1275199581;
        public static final int searchw = 1275199592;
        public static final int settingsw = 1275199594;
        public static final int mailw = 1275199585;
        public static final int userw = 1275199596;
        public static final int helpw = 1275199579;
        public static final int plusw = 1275199587;
        public static final int h5_sub_button_sub_darkbg = 1275199555;
        public static final int default_loading_icon = 1275199489;
        public static final int h5_loading_view_bg = 1275199530;
        public static final int h5_btn_disable_bg_darkbg = 1275199499;
        public static final int h5_btn_sub_bg_darkbg_press = 1275199501;
        public static final int h5_btn_sub_bg_darkbg = 1275199500;
        public static final int h5_subsub_btn_color = 1275199556;
        public static final int h5_msg_flag_bg = 1275199532;
        public static final int h5_bugme_divider = 1275199502;
        public static final int h5_uclogo = 1275199573;
        /**
         * The white and gold progress drawables come in bg and foreground pairs. Each pair has to be
         * used together by name; the ids interleave, with bg_gold at 1275199563 coming before bg_white
         * at 1275199564.
         */
        public static final int h5_title_bar_progress_bg_white = 1275199564;
        public static final int h5_title_bar_progress_white = 1275199566;
        public static final int h5_title_bar_progress_bg_gold = 1275199563;
        public static final int h5_title_bar_progress_gold = 1275199565;
        public static final int h5_toast_exception = 1275199568;
        public static final int h5_toast_false = 1275199569;
        public static final int h5_toast_ok = 1275199570;
        public static final int h5_simple_toast_bg = 1275199553;
        public static final int h5_simple_tip_warn = 1275199552;
        public static final int h5_simple_toast_false = 1275199554;
        public static final int h5_mini_widget_toast_bg = 1275199531;
        public static final int h5_point_small = 1275199548;
        public static final int h5_point_large = 1275199547;
        public static final int h5_btn_dialog_bg = 1275199497;
        public static final int h5_btn_dialog_bg_press = 1275199498;
        public static final int h5_dialog_button = 1275199503;
        public static final int h5_au_dialog_bg = 1275199493;
        public static final int h5_popmenu_divider = 1275199549;
        public static final int richscan = 1275199589;
        public static final int richscanw = 1275199590;
        public static final int locate = 1275199582;
        public static final int locatew = 1275199583;
        public static final int h5_titlebar_more_normal = 1275199567;
        public static final int h5_white_titlebar_more_normal = 1275199576;
        public static final int filter = 1275199490;
        public static final int filterw = 1275199491;
        public static final int h5_nav_default = 1275199536;
        public static final int h5_nav_browse = 1275199533;
        public static final int h5_nav_complain = 1275199534;
        public static final int h5_nav_favorites = 1275199537;
        public static final int h5_nav_refresh = 1275199542;
        public static final int h5_nav_copy = 1275199535;
        public static final int h5_nav_share_friend = 1275199543;
        /**
         * The back button has four separate entries (plain, bg selector, press, selector) with
         * consecutive ids 1275199557 to 1275199560.
         */
        public static final int h5_title_bar_back_btn = 1275199557;
        public static final int h5_title_bar_back_btn_bg_selector = 1275199558;
        public static final int h5_title_bar_back_btn_press = 1275199559;
        public static final int h5_title_bar_back_btn_selector = 1275199560;
        public static final int h5_white_title_bar_close_btn = 1275199575;
        public static final int h5_trans_titlebar_back = 1275199572;
        public static final int h5_trans_close_tv_bg = 1275199571;
        public static final int h5_nav_menu_normal = 1275199539;
        public static final int h5_nav_menu_pressed = 1275199540;
        public static final int h5_nav_menu_selector = 1275199541;
        public static final int h5_bottom_dialog_bg = 1275199495;
        public static final int h5_dialog_window = 1275199508;
        public static final int h5_dialog_sheet_button_bg = 1275199507;
        public static final int h5_dialog_card_nos = 1275199505;
        public static final int h5_dialog_card_nos_pressed = 1275199506;
        public static final int h5_dialog_card = 1275199504;
        public static final int h5_loading_bg = 1275199529;
        public static final int h5_btn_debug_console = 1275199496;
        public static final int h5_wv_progress = 1275199577;
        public static final int h5_options_enable = 1275199545;
        public static final int h5_options_disable = 1275199544;
        public static final int h5_options_selector = 1275199546;
        public static final int h5_bottom_bg = 1275199494;
        public static final int h5_sessiontab_defaultitem = 1275199551;
        public static final int h5_redpoint = 1275199550;
        public static final int h5_au_button_bg_for_text_no_round_corner = 1275199492;
        public static final int btn_text_press_background_no_round_corner = 1275199488;
        public static final int h5_title_bar_progress_bg = 1275199562;
        public static final int h5_title_bar_progress = 1275199561;
        /**
         * Each font size control comes as a disable, enable and selector triple with consecutive ids.
         * For example, h5_font_size1_* are 1275199514 to 1275199516, and the unnumbered h5_font_size_*
         * triple sits after size4, at 1275199526 to 1275199528.
         */
        public static final int h5_font_size_disable = 1275199526;
        public static final int h5_font_size_enable = 1275199527;
        public static final int h5_font_size_selector = 1275199528;
        public static final int h5_font_size1_disable = 1275199514;
        public static final int h5_font_size1_enable = 1275199515;
        public static final int h5_font_size1_selector = 1275199516;
        public static final int h5_font_size2_disable = 1275199517;
        public static final int h5_font_size2_enable = 1275199518;
        public static final int h5_font_size2_selector = 1275199519;
        public static final int h5_font_size3_disable = 1275199520;
        public static final int h5_font_size3_enable = 1275199521;
        public static final int h5_font_size3_selector = 1275199522;
        public static final int h5_font_size4_disable = 1275199523;
        public static final int h5_font_size4_enable = 1275199524;
        public static final int h5_font_size4_selector = 1275199525;
        public static final int h5_font_close_disable = 1275199511;
        public static final int h5_font_close_enable = 1275199512;
        public static final int h5_font_close_selector = 1275199513;
        public static final int h5_nav_font = 1275199538;
        public static final int popmenu_shadow_bg = 1275199588;
        public static final int h5_uclogo_white = 1275199574;
        public static final int h5_embed_marker = 1275199510;
        public static final int h5_embed_location = 1275199509;
    }

    /**
     * View ids for findViewById and layout references. Every value must be unique within this class.
     * Generic names such as title, state, message, cancel, url, dns and reason are still ordinary
     * distinct ids here: title is 1275723827 and message is 1275723903.
     */
    public static final class id {
        public static final int config_edit = 1275723818;
        public static final int h5_app_config = 1275723816;
        public static final int h5_perf_tool = 1275723817;
        public static final int h5_get_config = 1275723815;
        public static final int h5_do_app = 1275723814;
        public static final int h5_edit_appId = 1275723813;
        public static final int h5_rpc = 1275723812;
        /**
         * textView1, et1, editText and queryBtn are separate ids (1275723808, 1275723806, 1275723810,
         * 1275723807). The names say nothing about which layout holds them.
         */
        public static final int textView1 = 1275723808;
        public static final int et1 = 1275723806;
        public static final int queryBtn = 1275723807;
        public static final int h5_offline = 1275723819;
        public static final int saveBtn = 1275723809;
        public static final int h5_copyDB = 1275723820;
        public static final int h5_test_case = 1275723821;
        public static final int editText = 1275723810;
        public static final int h5_dev_info_view = 1275723811;
        public static final int h5_dev_appinfo_container = 1275723796;
        public static final int h5_bugme_clear_tab = 1275723794;
        public static final int h5_bugme_clear_all = 1275723795;
        public static final int h5_bugme_ext_uploadapplog = 1275723784;
        /**
         * This id (1275723822) is separate from h5_bugme_ext_uploadapplog (1275723784). A view
         * carrying one is not found by looking up the other.
         */
        public static final int h5_bugme_ext_uploadapplog_nebulaApp_debug = 1275723822;
        public static final int h5_bugme_info_appid = 1275723785;
        public static final int h5_bugme_info_name = 1275723786;
        public static final int h5_bugme_info_version = 1275723787;
        public static final int h5_bugme_info_pkg_nick = 1275723788;
        public static final int h5_bugme_info_webview = 1275723789;
        public static final int h5_bugme_info_button_screenshot = 1275723790;
        public static final int h5_bugme_info_button_dump = 1275723791;
        public static final int h5_bugme_tabs = 1275723792;
        public static final int h5_bugme_viewPager = 1275723793;
        public static final int h5_dev_fragment = 1275723797;
        public static final int h5_dev_start_app = 1275723798;
        public static final int list_item_layout = 1275723799;
        public static final int title = 1275723827;
        public static final int state = 1275723898;
        public static final int info_key = 1275723800;
        public static final int info_value = 1275723801;
        public static final int app_version_container = 1275723802;
        public static final int version = 1275723803;
        public static final int install_status = 1275723804;
        public static final int delete_app = 1275723805;
        public static final int empty_view = 1275723831;
        public static final int fragment_content = 1275723823;
        public static final int fragment_preference = 1275723824;
        public static final int h5_material_background = 1275723825;
        public static final int rl_h5_action_sheet = 1275723778;
        public static final int h5_action_sheet_content = 1275723779;
        public static final int h5_action_sheet_title = 1275723780;
        public static final int h5_contentView = 1275723826;
        public static final int h5_message_content_view = 1275723828;
        public static final int message = 1275723903;
        public static final int h5_message = 1275723829;
        public static final int h5_buttonLayout = 1275723830;
        /**
         * h5_font_bar also names a layout in R$layout with a different value (1275265039). The same
         * holds for h5_loading_view, h5_nav_loading, h5_web_content and h5_trans_web_content. Passing
         * a view id where a layout id is expected resolves to the wrong resource type.
         */
        public static final int h5_font_bar = 1275723833;
        public static final int h5_font_blank = 1275723832;
        public static final int h5_font_size1 = 1275723834;
        public static final int h5_iv_font_size1 = 1275723835;
        public static final int h5_font_size2 = 1275723836;
        public static final int h5_iv_font_size2 = 1275723837;
        public static final int h5_font_size3 = 1275723838;
        public static final int h5_iv_font_size3 = 1275723839;
        public static final int h5_font_size4 = 1275723840;
        public static final int h5_iv_font_size4 = 1275723841;
        public static final int h5_font_close = 1275723842;
        public static final int h5_iv_font_close = 1275723843;
        public static final int h5_loading_body = 1275723844;
        public static final int h5_loading_progress = 1275723845;
        public static final int h5_loading_message = 1275723846;
        public static final int h5_lv_nav_back_loading = 1275723847;
        public static final int h5_nav_loading_loading = 1275723850;
        public static final int h5_ll_lv_nav_title = 1275723849;
        public static final int h5_iv_icon = 1275723852;
        public static final int h5_tv_title = 1275723853;
        public static final int h5_popmenu_dot = 1275723854;
        public static final int h5_popmenu_dot_bg = 1275723855;
        public static final int h5_popmenu_dot_num = 1275723856;
        public static final int h5_marginLeftView = 1275723851;
        public static final int h5_marginRightView = 1275723857;
        public static final int h5_rl_title_bar = 1275723859;
        public static final int h5_title_bar = 1275723858;
        public static final int h5_status_bar_adjust_view = 1275723860;
        /**
         * Each _stub id is distinct from the id without the suffix. h5_full_search_bar_stub is
         * 1275723861 and h5_full_search_bar is 1275723862, and likewise for the nav loading and embed
         * title search pairs. A lookup must use the matching one.
         */
        public static final int h5_full_search_bar_stub = 1275723861;
        public static final int h5_full_search_bar = 1275723862;
        public static final int h5_title_bar_layout = 1275723863;
        public static final int h5_tv_nav_back = 1275723864;
        public static final int h5_nav_close = 1275723865;
        public static final int h5_rl_title = 1275723866;
        public static final int h5_nav_options1 = 1275723867;
        public static final int h5_embed_title_search_stub = 1275723868;
        public static final int h5_embed_title_search = 1275723869;
        public static final int h5_ll_title = 1275723870;
        public static final int h5_tv_title_img = 1275723871;
        public static final int h5_tv_subtitle = 1275723872;
        public static final int h5_nav_loading_stub = 1275723873;
        public static final int h5_nav_loading = 1275723874;
        public static final int h5_nav_options = 1275723875;
        /**
         * The 1-suffixed h5_bt_* ids (1275723882 to 1275723887) mirror the unsuffixed set (1275723876
         * to 1275723881) one for one. This keeps lookups of the two sets apart.
         */
        public static final int h5_bt_image1 = 1275723882;
        public static final int h5_bt_text1 = 1275723883;
        public static final int h5_bt_options1 = 1275723884;
        public static final int h5_bt_dot1 = 1275723885;
        public static final int h5_bt_dot_bg1 = 1275723886;
        public static final int h5_bt_dot_number1 = 1275723887;
        public static final int h5_bt_image = 1275723876;
        public static final int h5_bt_text = 1275723877;
        public static final int h5_bt_options = 1275723878;
        public static final int h5_bt_dot = 1275723879;
        public static final int h5_bt_dot_bg = 1275723880;
        public static final int h5_bt_dot_number = 1275723881;
        /**
         * h5_ll_lv_title_loading (1275723848) and h5_ll_lv_title (1275723894) are unrelated ids
         * despite the shared prefix.
         */
        public static final int h5_ll_lv_title_loading = 1275723848;
        public static final int h5_ll_lv_title = 1275723894;
        public static final int h5_v_divider = 1275723893;
        public static final int h5_error_check_layout = 1275723891;
        public static final int h5_custom_view = 1275723890;
        public static final int h5_h_divider_intitle = 1275723888;
        public static final int adView = 1275723889;
        public static final int h5_lv_nav_back = 1275723892;
        public static final int error_code = 1275723896;
        public static final int url = 1275723897;
        public static final int h5_lv_tv_title = 1275723895;
        public static final int h5_fragment = 1275723782;
        public static final int h5_sessiontab_stub = 1275723781;
        public static final int h5_sessiontabcontainer = 1275723783;
        public static final int h5_popmenu_container = 1275723901;
        public static final int dialog_bg = 1275723902;
        public static final int cancel = 1275723907;
        public static final int message_textview = 1275723922;
        public static final int inputContent = 1275723904;
        public static final int reason = 1275723900;
        public static final int dns = 1275723899;
        public static final int root_layout = 1275723920;
        public static final int edit_line = 1275723905;
        public static final int bottom_ll = 1275723906;
        public static final int h5_progress_pb = 1275723924;
        public static final int h5_trans_progress_rl = 1275723923;
        public static final int h5_close_tv = 1275723925;
        public static final int h5_trans_web_content = 1275723926;
        public static final int h5_tf_nav_ly = 1275723927;
        public static final int h5_tf_nav_back = 1275723928;
        public static final int h5_web_content = 1275723929;
        public static final int h5_ly_provider_layout = 1275723930;
        public static final int h5_tv_provider_domain = 1275723931;
        /**
         * h5_ly_providerLayout and h5_ly_provider_layout differ only in spelling and are separate ids
         * (1275723932 and 1275723930).
         */
        public static final int h5_ly_providerLayout = 1275723932;
        public static final int h5_tv_provider_uclogo = 1275723933;
        public static final int h5_tv_provider_uc = 1275723934;
        public static final int h5_pc_container = 1275723935;
        public static final int h5_h_divider = 1275723936;
        public static final int h5_pb_progress = 1275723937;
        public static final int h5_loading_view = 1275723938;
        public static final int h5_pullrefresh_loading = 1275723910;
        public static final int h5_pullrefresh_progress = 1275723911;
        public static final int h5_pullrefresh_title = 1275723912;
        public static final int h5_tabbaritem_txticon = 1275723913;
        public static final int h5_tabbaritem_badge = 1275723914;
        public static final int h5_tabbaritem_badge_small = 1275723915;
        public static final int toast_image_bg = 1275723921;
        public static final int h5_mini_toast_text = 1275723919;
        public static final int h5_mini_toast_icon = 1275723918;
        public static final int h5_false_image = 1275723917;
        public static final int h5_description = 1275723916;
        public static final int ensure = 1275723908;
        public static final int refresh_overView = 1275723909;
        /**
         * h5_tabhost holds entry 0 of this type: 1275723776 = 0x4C0A0000, so type 0x0A. h5_tabrootview
         * is entry 1.
         */
        public static final int h5_tabhost = 1275723776;
        public static final int h5_tabrootview = 1275723777;
    }

    /**
     * Layout resource ids passed to inflation. Several names repeat view ids in R$id (h5_font_bar,
     * h5_loading_view, h5_nav_loading, h5_web_content, h5_trans_web_content) with different values, so
     * the class used decides which resource is meant.
     */
    public static final class layout {
        /**
         * The 34 layouts use every id from 1275265024 (h5_action_sheet, entry 0) to 1275265057
         * (h5_web_content) exactly once. A new layout takes a fresh value outside that run.
         */
        public static final int h5_activity = 1275265025;
        public static final int h5_dialog = 1275265037;
        public static final int h5_loading = 1275265040;
        public static final int h5_action_sheet = 1275265024;
        public static final int h5_as_default_button = 1275265027;
        public static final int h5_as_cancel_button = 1275265026;
        public static final int h5_popmenu = 1275265047;
        public static final int h5_loading_fragment = 1275265041;
        public static final int h5_nav_menu_item = 1275265044;
        public static final int h5_tip = 1275265052;
        public static final int h5_loading_view = 1275265042;
        public static final int h5_nav_loading = 1275265043;
        public static final int h5_toast_like_dialog = 1275265054;
        public static final int h5_tabbaritem = 1275265051;
        public static final int h5_toast = 1275265053;
        public static final int h5_prompt_input_dialog = 1275265048;
        public static final int h5_bugme_ext = 1275265028;
        public static final int h5_bugme_info = 1275265029;
        public static final int h5_bugme_tabview = 1275265030;
        public static final int h5_sessiontab_stub_layout = 1275265050;
        public static final int h5_dev_appinfo_activity = 1275265031;
        public static final int h5_dev_appinfo_item = 1275265032;
        public static final int h5_dev_appversion_item = 1275265033;
        public static final int h5_empty_linearlayout = 1275265038;
        public static final int h5_dev_config_edit_activity = 1275265034;
        public static final int h5_pull_header = 1275265049;
        public static final int h5_dev_settings = 1275265036;
        public static final int h5_dev_setting_layout = 1275265035;
        public static final int h5_navigation_bar = 1275265045;
        public static final int h5_trans_progress_content = 1275265055;
        public static final int h5_trans_web_content = 1275265056;
        public static final int h5_web_content = 1275265057;
        public static final int h5_font_bar = 1275265039;
        public static final int h5_network_check_activity = 1275265046;
    }

    /**
     * Raw resource ids. Files under these ids are opened as streams and read as bytes, not parsed by
     * the resource system. Names are used exactly as written, including h5location_min.
     */
    public static final class raw {
        public static final int h5_startparam = 1275461639;
        public static final int security_link = 1275461643;
        public static final int white_link = 1275461645;
        public static final int redirect_link = 1275461642;
        public static final int h5_page_error = 1275461636;
        public static final int h5_trans_page_error = 1275461640;
        public static final int h5_bizlog_pre = 1275461632;
        public static final int h5_performance = 1275461637;
        public static final int h5_bridge = 1275461633;
        public static final int h5_keyboard = 1275461635;
        public static final int h5_dev_vorlon = 1275461634;
        public static final int h5_scan = 1275461638;
        public static final int h5location_min = 1275461641;
        public static final int share_new_min = 1275461644;
    }

    /**
     * String resource ids. The text behind each id is chosen by the device locale at run time, while
     * the number is the same for every translation. Ids run from 1275527168 (entry 0, 0x4C070000) to
     * 1275527286.
     */
    public static final class string {
        /**
         * h5_network_unavailable, h5_network_poor, h5_network_error and h5_network_error_new are four
         * different strings (1275527228, 1275527227, 1275527276, 1275527226). Swapping one for another
         * changes the shown message.
         */
        public static final int h5_network_unavailable = 1275527228;
        public static final int h5_network_check = 1275527210;
        public static final int h5_network_check_enabling = 1275527216;
        public static final int h5_network_check_enabled = 1275527215;
        public static final int h5_network_check_disabling = 1275527213;
        public static final int h5_network_check_disabled = 1275527212;
        public static final int h5_network_check_wifi = 1275527225;
        public static final int h5_network_check_state = 1275527222;
        public static final int h5_network_check_apn = 1275527211;
        public static final int h5_network_check_url = 1275527224;
        public static final int h5_network_check_dns = 1275527214;
        public static final int h5_network_check_ip = 1275527220;
        public static final int h5_network_check_errorcode = 1275527217;
        public static final int h5_network_check_gate = 1275527219;
        public static final int h5_network_check_reason = 1275527221;
        public static final int h5_network_check_fail = 1275527218;
        public static final int h5_unknown_error = 1275527254;
        /**
         * h5_network_check_unknow (1275527223) and h5_unknown_error (1275527254) are distinct strings.
         * Each name must be used exactly as spelled here.
         */
        public static final int h5_network_check_unknow = 1275527223;
        public static final int h5_bug_me_error_param = 1275527266;
        public static final int h5_bug_me_err_user = 1275527265;
        public static final int h5_loading_txt = 1275527199;
        public static final int h5_default_cancel = 1275527183;
        public static final int h5_default_confirm = 1275527184;
        public static final int h5_last_refresh = 1275527197;
        public static final int h5_refreshing = 1275527234;
        public static final int h5_release_to_refresh = 1275527235;
        public static final int h5_pull_can_refresh = 1275527232;
        public static final int h5_getpicfailed = 1275527192;
        public static final int h5_not_get_value = 1275527230;
        public static final int h5_save_to_phone = 1275527239;
        public static final int h5_browser_provider = 1275527174;
        public static final int h5_provider = 1275527231;
        public static final int h5_dpk_title = 1275527188;
        public static final int h5_dpk_button = 1275527186;
        public static final int h5_dpk_message = 1275527187;
        public static final int h5_longterm = 1275527200;
        public static final int h5_choosedate = 1275527177;
        public static final int h5_savepicfailed = 1275527240;
        /**
         * h5_norightinvoke (1275527229) and h5_no_right_to_invoke (1275527278) are two separate
         * strings with no link between their ids.
         */
        public static final int h5_norightinvoke = 1275527229;
        public static final int h5_src_not_supported = 1275527252;
        public static final int h5_backward = 1275527173;
        public static final int h5_blank = 1275527264;
        public static final int h5_if_download_file = 1275527194;
        public static final int h5_googleplaynotinstall = 1275527193;
        public static final int h5_cancel_select = 1275527176;
        public static final int h5_add_favorites_failed = 1275527170;
        public static final int h5_add_favorites_success = 1275527171;
        /**
         * Each _new variant is its own string with its own id. h5_DNS_resolution_failed is 1275527256
         * and h5_DNS_resolution_failed_new is 1275527168; the same holds for the URL, timeout, server
         * and report pairs. Moving a caller from one to the other changes the text shown.
         */
        public static final int h5_DNS_resolution_failed = 1275527256;
        public static final int h5_SSL_certificate_error = 1275527257;
        public static final int h5_wrongparam = 1275527255;
        public static final int h5_URL_error = 1275527258;
        public static final int h5_download_succeed = 1275527185;
        public static final int h5_shareurl = 1275527251;
        public static final int h5_server_error = 1275527245;
        public static final int h5_redirect_loop = 1275527233;
        /**
         * The two session warning parts are separate entries (1275527249 and 1275527250). Each lookup
         * returns only its own part.
         */
        public static final int h5_sessionwarningpart1 = 1275527249;
        public static final int h5_sessionwarningpart2 = 1275527250;
        public static final int h5_gallery_photo = 1275527191;
        public static final int h5_camera_photo = 1275527175;
        public static final int h5_toast_text_when_gateway_failed = 1275527253;
        public static final int h5_invalidparam = 1275527196;
        public static final int h5_menu_favorites = 1275527202;
        public static final int h5_security_tips = 1275527242;
        public static final int h5_sd_card_unavailable = 1275527241;
        public static final int h5_error_timeout = 1275527272;
        public static final int h5_choosetime = 1275527178;
        public static final int h5_datevalid = 1275527182;
        public static final int h5_copied = 1275527180;
        public static final int h5_send_to_contact = 1275527243;
        public static final int h5_send_to_favorites = 1275527244;
        public static final int h5_menu_refresh = 1275527205;
        public static final int h5_menu_share = 1275527208;
        public static final int h5_menu_report = 1275527206;
        public static final int h5_more = 1275527209;
        public static final int h5_menu_copy = 1275527201;
        public static final int h5_server_error_new = 1275527246;
        public static final int h5_error_timeout_new = 1275527189;
        public static final int h5_app_name = 1275527172;
        public static final int h5_URL_error_new = 1275527169;
        public static final int h5_DNS_resolution_failed_new = 1275527168;
        public static final int h5_menu_report_new = 1275527207;
        public static final int h5_network_poor = 1275527227;
        public static final int h5_network_error = 1275527276;
        public static final int h5_network_error_new = 1275527226;
        public static final int h5_sessiontab_notice_failmsg = 1275527247;
        public static final int h5_sessiontab_notice_failtitle = 1275527248;
        public static final int h5_image = 1275527195;
        public static final int h5_loading_failed = 1275527198;
        public static final int h5_menu_font = 1275527203;
        public static final int h5_menu_open_in_browser = 1275527204;
        public static final int h5_save_image_to = 1275527237;
        public static final int h5_save_image_failed = 1275527236;
        public static final int h5_save_select = 1275527238;
        public static final int h5_file_chooser = 1275527190;
        public static final int h5_datecancel = 1275527181;
        public static final int h5_record = 1275527280;
        public static final int h5_locationnegbtn = 1275527274;
        public static final int h5_locationposbtn = 1275527275;
        public static final int h5_locationmsg = 1275527273;
        public static final int h5_choose_camera = 1275527267;
        public static final int h5_offline_success = 1275527279;
        public static final int h5_no_right_to_invoke = 1275527278;
        public static final int h5_no_grant_permission = 1275527277;
        public static final int h5_biz_no_permission = 1275527262;
        public static final int h5_biz_service_already_started = 1275527263;
        public static final int h5_biz_cannot_save_result = 1275527261;
        public static final int h5_biz_cannot_find_service = 1275527260;
        public static final int h5_app_offline = 1275527259;
        public static final int h5_close = 1275527179;
        public static final int h5_save_db_success = 1275527281;
        public static final int h5_delete_msg = 1275527268;
        public static final int h5_dev_delete_file = 1275527271;
        public static final int h5_dev_delete_appinfo = 1275527270;
        public static final int h5_dev_app_toast = 1275527269;
        public static final int h5_user_cacel_operation = 1275527286;
        public static final int h5_update_fail = 1275527285;
        public static final int h5_snap_error = 1275527283;
        public static final int h5_snap_sd_error = 1275527284;
        public static final int h5_sessiontab_toast = 1275527282;
    }

    /**
     * Style and theme ids. They run from AppThemeNew (1275789312, entry 0) to toastLikeDialogStyle
     * (1275789325).
     */
    public static final class style {
        public static final int tablauncher_theme = 1275789324;
        /**
         * This style shares its name with the color R$color.h5_transparent (1275592715). The two are
         * not interchangeable.
         */
        public static final int h5_transparent = 1275789322;
        public static final int h5_dialog_activity = 1275789317;
        public static final int h5_dialogButtonStyle = 1275789316;
        public static final int h5_prompt_dialogButtonStyle = 1275789319;
        public static final int h5_subSubButtonDarkbgStyle = 1275789321;
        public static final int h5_prompt_noTitleTransBgDialogStyle = 1275789320;
        public static final int h5_wb_progress = 1275789323;
        public static final int toastLikeDialogStyle = 1275789325;
        public static final int TransparentNoAnimationTheme = 1275789314;
        public static final int h5_loading_style = 1275789318;
        public static final int AppThemeNew = 1275789312;
        public static final int Widget_Design_TabLayout = 1275789315;
        public static final int TextAppearance_Design_Tab = 1275789313;
    }

    public static final class styleable {
        /**
         * The index constants below are positions in this array, not attribute ids. The array must
         * keep the R$attr ids in this exact order. For example, index 1 selects tabIndicatorHeight,
         * 1275133953, and index 9 selects tabPadding, 1275133961.
         */
        public static final int[] H5TabLayout = {1275133952, 1275133953, 1275133954, 1275133955, 1275133956, 1275133957, 1275133958, 1275133959, 1275133960, 1275133961};
        public static final int H5TabLayout_tabIndicatorColor = 0;
        public static final int H5TabLayout_tabIndicatorHeight = 1;
        public static final int H5TabLayout_tabIndicatorScrollable = 2;
        public static final int H5TabLayout_tabBackground = 3;
        public static final int H5TabLayout_tabMinWidth = 4;
        public static final int H5TabLayout_tabMaxWidth = 5;
        public static final int H5TabLayout_tabTextAppearance = 6;
        public static final int H5TabLayout_tabTextColor = 7;
        public static final int H5TabLayout_tabSelectedTextColor = 8;
        public static final int H5TabLayout_tabPadding = 9;
        /**
         * apWebView holds only bizType's attribute id (1275133962), so its one valid index is 0. This
         * field is not final, so readers see its value at run time rather than a copy fixed at compile
         * time.
         */
        public static final int[] apWebView = {1275133962};
        public static int apWebView_bizType = 0;
    }

    /**
     * XML resource ids. h5_bugme_setting is entry 0 and h5_dev_h5app_setting is entry 1.
     */
    public static final class xml {
        public static final int h5_dev_h5app_setting = 1275396097;
        public static final int h5_bugme_setting = 1275396096;
    }
}
