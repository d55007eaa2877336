package com.alipay.mobile.ui;

public final class R {
    /**
     * Android resource ids for this package's drawables, referenced from code as R.drawable.name. Each
     * value has to equal the id that the packaged resource table gives the same name. Resources
     * lookups with an id missing from that table throw Resources.NotFoundException. Two fields holding
     * one value would both resolve to the same drawable, so values must stay distinct. These are
     * static final int compile-time constants, so javac copies each value into every class that reads
     * it. A changed value only reaches callers that are recompiled against this class.
     */
    public static final class drawable {
    	/**
    	 * Ids follow Android's 0xPPTTEEEE layout: a package byte, a type byte and a 16-bit entry
    	 * index. 620888086 is 0x25020016, which is package 0x25, type 0x02 and entry 0x16 (22). Every
    	 * field here lies between 0x25020000 and 0x2502FFFF, so only the entry part differs between
    	 * them.
    	 */
    	public static final int acy = 620888086;
    	public static final int alipay_text_color_selector = 620888097;
    	public static final int bottom_dialog_bg = 620888096;
    	public static final int announcement_bg = 620888098;
    	public static final int announcement_bg_normal = 620888574;
    	public static final int announcement_bg_press = 620888575;
    	public static final int announcement_close_normal = 620888216;
    	public static final int announcement_close_press = 620888217;
    	public static final int background_kitkat_black = 620888099;
    	public static final int background_kitkat_blue = 620888100;
    	public static final int background_kitkat_gray = 620888101;
    	public static final int background_kitkat_green = 620888104;
    	public static final int background_kitkat_orange = 620888110;
    	public static final int background_kitkat_purple = 620888124;
    	public static final int background_kitkat_red = 620888125;
    	public static final int background_kitkat_white = 620888145;
    	public static final int background_standard_black = 620888146;
    	public static final int background_standard_blue = 620888187;
    	public static final int background_standard_gray = 620888188;
    	public static final int background_standard_green = 620888189;
    	public static final int background_standard_orange = 620888190;
    	public static final int background_standard_purple = 620888191;
    	public static final int background_standard_red = 620888208;
    	public static final int background_standard_white = 620888218;
    	public static final int background_transparent = 620888219;
    	public static final int bank_default = 620888220;
    	public static final int black_point_in_pwdview = 620888221;
    	public static final int blue_button_text_color = 620888222;
    	public static final int btn_dialog_bg = 620888223;
    	public static final int btn_dialog_bg_press = 620888224;
    	public static final int btn_disable_bg_darkbg = 620888225;
    	public static final int btn_layout_bg_darkbg = 620888226;
    	public static final int btn_layout_bg_darkbg_press = 620888227;
    	public static final int btn_main_background = 620888228;
    	public static final int btn_main_disable_background_mpaas = 620888229;
    	public static final int btn_main_press_background_mpaas = 620888230;
    	public static final int btn_sub_bg_darkbg = 620888102;
    	public static final int btn_sub_bg_darkbg_press = 620888103;
    	public static final int btn_subsub_background = 620888231;
    	public static final int btn_subsub_background_press = 620888232;
    	public static final int btn_subsub_bg = 620888105;
    	public static final int btn_subsub_bg_press = 620888106;
    	public static final int btn_subsub_disable_background = 620888233;
    	public static final int cdp_native_close_btn = 620888260;
    	public static final int cdp_native_line = 620888261;
    	public static final int center_tab_default = 620888234;
    	public static final int center_tab_hover = 620888235;
    	public static final int chat_cursor_color = 620888196;
    	public static final int check_code_line = 620888236;
    	public static final int checkbox_disable = 620888195;
    	public static final int checkbox_normal_new = 620888194;
    	public static final int checkbox_press = 620888193;
    	public static final int checkbox_style = 620888211;
    	public static final int checkbox_unchecked_disabled = 620888237;
    	public static final int checkcode_btn_color = 620888238;
    	public static final int cursor_color = 620888239;
    	/**
    	 * This value sits far from its alphabetical neighbours (entry 0x200 against about 0x10 to 0x40
    	 * nearby). Field order and id order are unrelated, so a new field takes its id from the
    	 * resource table, not from the next integer in this file.
    	 */
    	public static final int dark_trans_125 = 620888576;
    	public static final int dark_trans_default = 620888578;
    	public static final int default_notice_icon = 620888240;
    	public static final int default_transparent = 620888241;
    	public static final int dialog_btn_press_radius_shape = 620888242;


    	public static final int dialog_button_bg = 620888243;
    	public static final int drawable_search_bg = 620888244;
    	public static final int float_add = 620888277;
    	public static final int float_cannel = 620888278;
    	public static final int float_cheques = 620888295;
    	public static final int float_copy = 620888279;
    	public static final int float_delete = 620888280;
    	public static final int float_edit = 620888291;
    	public static final int float_favorites = 620888281;
    	public static final int float_font = 620888282;
    	public static final int float_help = 620888283;
    	public static final int float_message = 620888284;
    	public static final int float_qrcode = 620888285;
    	public static final int float_refresh = 620888286;
    	public static final int float_report = 620888287;
    	public static final int float_scan = 620888288;
    	public static final int float_share = 620888289;
    	public static final int float_web = 620888290;
    	public static final int float_wrong = 620888294;
    	public static final int flow_empty = 620888245;
    	public static final int flow_empty_simple = 620888246;
    	public static final int flow_network_signals = 620888247;
    	public static final int flow_network_signals_simple = 620888248;
    	public static final int flow_overflow = 620888249;
    	public static final int flow_overflow_simple = 620888250;
    	public static final int flow_tip_text_selector = 620888251;
    	public static final int flow_warning = 620888252;
    	public static final int flow_warning_simple = 620888253;
    	public static final int framework_pull_arrow_down = 620888254;
    	public static final int framework_pull_arrow_up = 620888255;
    	public static final int framework_toast_bg = 620888256;
    	public static final int ic_popup_sync_1 = 620888257;
    	public static final int ic_popup_sync_2 = 620888258;
    	public static final int ic_popup_sync_3 = 620888259;
    	public static final int icon_result_alipay = 620888184;
    	public static final int icon_result_close = 620888192;
    	public static final int icon_result_notice = 620888198;
    	public static final int icon_result_ok = 620888185;
    	public static final int icon_voice_search = 620888262;
    	public static final int info_fail_large = 620888133;
    	public static final int info_fail_small = 620888134;
    	public static final int info_help_large = 620888135;
    	public static final int info_help_small = 620888136;
    	public static final int info_info_large = 620888137;
    	public static final int info_info_small = 620888138;
    	public static final int info_ok_large = 620888139;
    	public static final int info_ok_small = 620888140;
    	public static final int info_wait_large = 620888141;
    	public static final int info_wait_small = 620888142;
    	public static final int info_warn_large = 620888143;
    	public static final int info_warn_small = 620888144;
    	public static final int input_bottom_dark = 620888080;
    	public static final int input_bottom_normal = 620888081;
    	public static final int input_box_line_blue = 620888263;
    	public static final int input_box_line_green = 620888264;
    	public static final int input_box_line_normal = 620888265;
    	public static final int input_btn_disabled_bg = 620888082;
    	public static final int input_btn_normal_bg = 620888083;
    	public static final int input_btn_pressed_bg = 620888084;
    	public static final int input_center_dark = 620888085;
    	public static final int input_center_normal = 620888087;
    	public static final int input_delete = 620888088;
    	public static final int input_delete_normal = 620888266;
    	public static final int input_delete_press = 620888267;
    	public static final int input_delete_selected = 620888089;
    	public static final int input_delete_selector = 620888268;
    	public static final int input_matched_btn = 620888090;
    	public static final int input_normal = 620888091;
    	public static final int input_normal_dark = 620888092;
    	public static final int input_selected = 620888093;
    	public static final int input_square_bottom_dark = 620888122;
    	public static final int input_square_normal = 620888118;
    	public static final int input_square_normal_dark = 620888121;
    	public static final int input_square_top_dark = 620888119;
    	public static final int input_square_top_normal = 620888120;
    	public static final int input_top_dark = 620888094;
    	public static final int input_top_normal = 620888095;
    	public static final int keyboard_item_bg = 620888269;
    	public static final int keyboard_item_bg_down = 620888270;
    	public static final int keyboard_key_bg = 620888271;
    	public static final int keyboard_key_bg_down = 620888272;
    	public static final int keyboard_key_delete = 620888273;
    	public static final int keyboard_key_delete_bg = 620888274;
    	public static final int keyboard_key_delete_down = 620888275;
    	public static final int keyboard_key_item_bg_press = 620888276;
    	public static final int keyboard_key_shift_down = 620888292;
    	public static final int keyboard_key_shift_up = 620888293;
    	public static final int keyboard_safe_icon = 620888296;
    	public static final int keyboard_shape = 620888297;
    	public static final int keyboard_space = 620888298;
    	public static final int keyboard_space_down = 620888299;
    	public static final int keyboard_space_src = 620888300;
    	public static final int keyboard_switch = 620888301;
    	public static final int keyboard_switch_press = 620888302;
    	public static final int keyboard_switch_xml = 620888303;
    	public static final int keyborad_show = 620888304;
    	public static final int layout_btn_background = 620888305;
    	public static final int layout_btn_background_press = 620888306;
    	public static final int layout_button = 620888307;
    	public static final int layout_button_darkbg = 620888210;
    	public static final int list_alipay = 620888126;
    	public static final int list_bankcard = 620888127;
    	public static final int list_camera = 620888128;
    	public static final int list_contact = 620888129;
    	public static final int list_counter = 620888130;
    	public static final int list_dialog_is_selected = 620888308;
    	public static final int list_dialog_item_bg_selector = 620888309;
    	public static final int list_info = 620888131;
    	public static final int list_search = 620888132;
    	public static final int main_button = 620888310;
    	public static final int main_button_color = 620888123;
    	public static final int main_button_exit_color = 620888311;
    	public static final int makeimage1 = 620888312;
    	public static final int makeimage10 = 620888313;
    	public static final int makeimage11 = 620888314;
    	public static final int makeimage12 = 620888315;
    	public static final int makeimage13 = 620888316;
    	public static final int makeimage14 = 620888317;
    	public static final int makeimage15 = 620888318;
    	public static final int makeimage16 = 620888319;
    	public static final int makeimage17 = 620888320;
    	public static final int makeimage18 = 620888321;
    	public static final int makeimage19 = 620888322;
    	public static final int makeimage2 = 620888323;
    	public static final int makeimage20 = 620888324;
    	public static final int makeimage21 = 620888325;
    	public static final int makeimage22 = 620888326;
    	public static final int makeimage23 = 620888327;
    	public static final int makeimage24 = 620888328;
    	public static final int makeimage25 = 620888329;
    	public static final int makeimage26 = 620888330;
    	public static final int makeimage27 = 620888331;
    	public static final int makeimage28 = 620888332;
    	public static final int makeimage29 = 620888333;
    	public static final int makeimage3 = 620888334;
    	public static final int makeimage30 = 620888335;
    	public static final int makeimage31 = 620888336;
    	public static final int makeimage32 = 620888337;
    	public static final int makeimage33 = 620888338;
    	public static final int makeimage34 = 620888339;
    	public static final int makeimage35 = 620888340;
    	public static final int makeimage36 = 620888341;
    	public static final int makeimage37 = 620888342;
    	public static final int makeimage38 = 620888343;
    	public static final int makeimage39 = 620888344;
    	public static final int makeimage4 = 620888345;
    	public static final int makeimage40 = 620888346;
    	public static final int makeimage41 = 620888347;
    	public static final int makeimage42 = 620888348;
    	public static final int makeimage43 = 620888349;
    	public static final int makeimage44 = 620888350;
    	public static final int makeimage45 = 620888351;
    	public static final int makeimage46 = 620888352;
    	public static final int makeimage47 = 620888353;
    	public static final int makeimage48 = 620888354;
    	public static final int makeimage49 = 620888355;
    	public static final int makeimage5 = 620888356;
    	public static final int makeimage50 = 620888357;
    	public static final int makeimage51 = 620888358;
    	public static final int makeimage52 = 620888359;
    	public static final int makeimage53 = 620888360;
    	public static final int makeimage54 = 620888361;
    	public static final int makeimage55 = 620888362;
    	public static final int makeimage56 = 620888363;
    	public static final int makeimage57 = 620888364;
    	public static final int makeimage58 = 620888365;
    	public static final int makeimage59 = 620888366;
    	public static final int makeimage6 = 620888367;
    	public static final int makeimage60 = 620888368;
    	public static final int makeimage61 = 620888369;
    	public static final int makeimage62 = 620888370;
    	public static final int makeimage63 = 620888371;
    	public static final int makeimage64 = 620888372;
    	public static final int makeimage65 = 620888373;
    	public static final int makeimage66 = 620888374;
    	public static final int makeimage67 = 620888375;
    	public static final int makeimage68 = 620888376;
    	public static final int makeimage69 = 620888377;
    	public static final int makeimage7 = 620888378;
    	public static final int makeimage70 = 620888379;
    	public static final int makeimage71 = 620888380;
    	public static final int makeimage72 = 620888381;
    	public static final int makeimage73 = 620888382;
    	public static final int makeimage74 = 620888383;
    	public static final int makeimage75 = 620888384;
    	public static final int makeimage76 = 620888385;
    	public static final int makeimage77 = 620888386;
    	public static final int makeimage78 = 620888387;
    	public static final int makeimage79 = 620888388;
    	public static final int makeimage8 = 620888389;
    	public static final int makeimage80 = 620888390;
    	public static final int makeimage81 = 620888391;
    	public static final int makeimage82 = 620888392;
    	public static final int makeimage83 = 620888393;
    	public static final int makeimage84 = 620888394;
    	public static final int makeimage85 = 620888395;
    	public static final int makeimage86 = 620888396;
    	public static final int makeimage87 = 620888397;
    	public static final int makeimage9 = 620888398;
    	public static final int member_diamond = 620888212;
    	public static final int member_golden = 620888213;
    	public static final int member_platinum = 620888214;
    	public static final int member_primary = 620888215;
    	public static final int menu_arrow_normal = 620888399;
    	public static final int menu_arrow_press = 620888400;
    	public static final int menu_font_size = 620888173;
    	public static final int menu_icon_complaint = 620888174;
    	public static final int menu_share_contact = 620888197;
    	public static final int menu_share_contact_timeline = 620888401;
    	public static final int menu_share_dingding = 620888402;
    	public static final int menu_share_selrovel = 620888175;
    	public static final int menu_share_selrovel_press = 620888199;
    	public static final int menu_share_selrovel_timeline = 620888176;
    	public static final int menu_share_selrovel_timeline_press = 620888200;
    	public static final int menu_share_linkcopy = 620888177;
    	public static final int menu_share_qq = 620888178;
    	public static final int menu_share_qq_press = 620888201;
    	public static final int menu_share_qzone = 620888179;
    	public static final int menu_share_qzone_press = 620888202;
    	public static final int menu_share_sms = 620888180;
    	public static final int menu_share_sms_press = 620888203;
    	public static final int menu_share_weibo = 620888181;
    	public static final int menu_share_weibo_press = 620888204;
    	public static final int menu_share_weixin = 620888182;
    	public static final int menu_share_weixin_press = 620888205;
    	public static final int menu_share_weixin_timeline = 620888183;
    	public static final int menu_share_weixin_timeline_press = 620888206;
    	public static final int notice_dialog_btn_selector = 620888403;
    	public static final int popmenu_item_mid_bg = 620888404;
    	public static final int popmenu_item_mid_bg_down = 620888405;
    	public static final int popmenu_item_mid_bg_single = 620888406;
    	public static final int popmenu_item_mid_bg_up = 620888407;
    	public static final int popmenu_list_devider_mpaas = 620888408;
    	public static final int popmenu_shadow_bg = 620888409;
    	public static final int popmenu_shadow_bg_left = 620888410;
    	public static final int pull_refresh_logo = 620888411;
    	public static final int pullrefresh_progress = 620888412;
    	public static final int pwd_input_bg = 620888413;
    	public static final int refresh_ani = 620888414;
    	public static final int sales_promotion_button = 620888415;
    	public static final int sales_promotion_button_bg_normal = 620888416;
    	public static final int sales_promotion_button_bg_press = 620888417;
    	public static final int sales_promotion_close = 620888418;
    	public static final int sales_promotion_logo = 620888419;
    	public static final int salespromotion_bg = 620888420;
    	public static final int salespromotion_bottom_btn_bg = 620888421;
    	public static final int salespromotion_bottom_btn_press_bg = 620888422;
    	public static final int salespromotion_btn_selector = 620888423;
    	public static final int search_bar_clear_btn = 620888424;
    	public static final int search_bar_unactivity_icon = 620888425;
    	public static final int selector_share_item = 620888426;
    	public static final int shape_list_dialog_scroll = 620888427;
    	public static final int share_logo_contact = 620888428;
    	public static final int share_logo_selrovel = 620888429;
    	public static final int share_logo_selrovel_timeline = 620888430;
    	public static final int share_logo_linkcopy = 620888431;
    	public static final int share_logo_qq = 620888432;
    	public static final int share_logo_qzone = 620888433;
    	public static final int share_logo_sms = 620888434;
    	public static final int share_logo_weibo = 620888435;
    	public static final int share_logo_weixin = 620888436;
    	public static final int share_logo_weixin_timeline = 620888437;
    	public static final int shock_point_large = 620888438;
    	public static final int shock_point_more = 620888439;
    	public static final int shock_point_small = 620888440;
    	public static final int simple_toast_bg = 620888441;
    	public static final int simple_toast_exception = 620888445;
    	public static final int simple_toast_false = 620888446;
    	public static final int simple_toast_ok = 620888447;
    	public static final int simple_toast_warn = 620888448;
    	public static final int six_no_bg_left = 620888442;
    	public static final int six_no_bg_left_dark = 620888443;
    	public static final int six_no_bg_midle = 620888444;
    	public static final int six_no_bg_midle_dark = 620888449;
    	public static final int six_no_bg_right = 620888450;
    	public static final int six_no_bg_right_dark = 620888451;
    	public static final int social_search_close = 620888452;
    	public static final int sub_button_sub = 620888453;
    	public static final int sub_button_sub_darkbg = 620888454;
    	public static final int sub_tab_button_color = 620888455;
    	public static final int sub_tab_button_left = 620888456;
    	public static final int sub_tab_button_middle = 620888457;
    	public static final int sub_tab_button_right = 620888458;
    	public static final int sub_tab_color = 620888459;
    	public static final int sub_tab_left_tab_default = 620888460;
    	public static final int sub_tab_left_tab_hover = 620888461;
    	public static final int sub_tab_right_tab_default = 620888462;
    	public static final int sub_tab_right_tab_hover = 620888463;
    	public static final int subsub_btn_color = 620888464;
    	public static final int switch_tab_background_color_mpaas = 620888465;
    	public static final int switch_tab_text_color_mpaas = 620888466;
    	public static final int sym_keyboard_delete = 620888467;
    	public static final int sym_keyboard_done = 620888468;
    	public static final int tab_bg = 620888469;
    	/**
    	 * 620888064 is 0x25020000, entry 0 of this type. No field in the class has a smaller value.
    	 */
    	public static final int table_arrow = 620888064;
    	public static final int table_arrow_down = 620888065;
    	public static final int table_arrow_up = 620888066;
    	public static final int table_bottom = 620888073;
    	public static final int table_bottom_press = 620888074;
    	public static final int table_bottom_selector = 620888075;
    	public static final int table_center = 620888070;
    	public static final int table_center_press = 620888071;
    	public static final int table_center_selector = 620888072;
    	public static final int table_deleted_key_selector = 620888470;
    	public static final int table_frame_gray = 620888471;
    	public static final int table_frame_gray_press = 620888472;
    	public static final int table_frame_gray_selector = 620888473;
    	public static final int table_item_bottom_normal = 620888474;
    	public static final int table_item_bottom_normal_selector = 620888108;
    	public static final int table_item_press = 620888475;
    	public static final int table_item_press_bg = 620888476;
    	public static final int table_item_sticky = 620888477;
    	public static final int table_item_top_center = 620888478;
    	public static final int table_item_top_center_bg = 620888479;
    	public static final int table_item_top_center_selector = 620888107;
    	public static final int table_keyboard_normal = 620888480;
    	public static final int table_keyboard_press = 620888481;
    	public static final int table_line = 620888482;
    	public static final int table_line_press = 620888483;
    	public static final int table_line_selector = 620888484;
    	public static final int table_normal = 620888111;
    	public static final int table_normal_selector = 620888079;
    	public static final int table_normal_press = 620888078;
    	public static final int table_off = 620888076;
    	public static final int table_on = 620888077;
    	public static final int table_on_green = 620888485;
    	public static final int table_square_bottom = 620888486;
    	public static final int table_square_bottom_press = 620888487;
    	public static final int table_square_bottom_selector = 620888488;
    	public static final int table_square_middle = 620888489;
    	public static final int table_square_middle_press = 620888490;
    	public static final int table_square_middle_selector = 620888491;
    	public static final int table_square_normal = 620888117;
    	public static final int table_square_normal_press = 620888116;
    	public static final int table_square_normal_selector = 620888113;
    	public static final int table_square_top = 620888115;
    	public static final int table_square_top_press = 620888114;
    	public static final int table_square_top_selector = 620888112;
    	public static final int table_sticky_selector = 620888492;
    	public static final int table_switch_green_selector = 620888493;
    	public static final int table_switch_selector = 620888186;
    	public static final int table_top = 620888067;
    	public static final int table_top_press = 620888068;
    	public static final int table_top_selector = 620888069;
    	public static final int textview_check_box_style = 620888577;
    	public static final int title_bar_back_btn = 620888499;
    	public static final int title_bar_back_btn_bg_selector = 620888500;
    	public static final int title_bar_back_btn_press = 620888501;
    	public static final int title_bar_back_btn_selector = 620888209;
    	public static final int title_bar_back_btn_white = 620888502;
    	public static final int title_bar_back_btn_white_selector = 620888503;
    	public static final int title_bar_back_press = 620888504;
    	public static final int title_bar_back_press_white = 620888505;
    	public static final int title_bar_btn_bg_selector = 620888207;
    	public static final int title_bar_btn_bg = 620888494;
    	public static final int title_bar_btn_bg_press = 620888495;
    	public static final int title_bar_btn_selector = 620888109;
    	public static final int title_float_press_up = 620888506;
    	public static final int title_bar_close_btn = 620888508;
    	public static final int title_bar_close_btn_press = 620888509;
    	public static final int title_bar_close_btn_selector = 620888510;
    	public static final int title_bar_close_btn_white = 620888511;
    	public static final int title_bar_close_press = 620888512;
    	public static final int title_bar_close_press_white = 620888513;
    	public static final int title_bar_menu_icon_selector = 620888514;
    	public static final int title_bar_title_selector = 620888515;
    	public static final int title_progree_bar = 620888507;
    	public static final int titlebar_adduser_normal = 620888523;
    	public static final int titlebar_adduser_normal_white = 620888524;
    	public static final int titlebar_map_press = 620888158;
    	public static final int titlebar_add_normal = 620888518;
    	public static final int titlebar_add_normal_white = 620888519;
    	public static final int titlebar_add_press = 620888520;
    	public static final int titlebar_add_press_white = 620888521;
    	public static final int titlebar_add_selector = 620888522;
    	public static final int titlebar_bg = 620888525;
    	public static final int titlebar_bill_normal = 620888147;
    	public static final int titlebar_bill_normal_white = 620888526;
    	public static final int titlebar_bill_press = 620888148;
    	public static final int titlebar_bill_press_white = 620888527;
    	public static final int titlebar_contacts_normal = 620888528;
    	public static final int titlebar_contacts_normal_white = 620888529;
    	public static final int titlebar_contacts_press = 620888530;
    	public static final int titlebar_contacts_press_white = 620888531;
    	public static final int titlebar_del_normal = 620888149;
    	public static final int titlebar_del_normal_white = 620888532;
    	public static final int titlebar_del_press = 620888150;
    	public static final int titlebar_del_press_white = 620888533;
    	public static final int titlebar_detail_normal = 620888151;
    	public static final int titlebar_detail_normal_white = 620888534;
    	public static final int titlebar_detail_press = 620888152;
    	public static final int titlebar_detail_press_white = 620888535;
    	public static final int titlebar_edit_normal = 620888153;
    	public static final int titlebar_edit_normal_white = 620888536;
    	public static final int titlebar_edit_press = 620888154;
    	public static final int titlebar_edit_press_white = 620888537;
    	public static final int titlebar_global_search = 620888538;
    	public static final int titlebar_global_search_press = 620888539;
    	public static final int titlebar_global_search_selector = 620888540;
    	public static final int titlebar_help_normal = 620888155;
    	public static final int titlebar_help_normal_white = 620888541;
    	public static final int titlebar_help_press = 620888156;
    	public static final int titlebar_help_press_white = 620888542;
    	public static final int titlebar_lorrezo_normal = 620888546;
    	public static final int titlebar_lorrezo_normal_white = 620888547;
    	public static final int titlebar_lorrezo_press = 620888548;
    	public static final int titlebar_lorrezo_press_white = 620888549;
    	public static final int titlebar_map_normal = 620888157;
    	public static final int titlebar_map_normal_white = 620888550;
    	public static final int titlebar_more_normal = 620888159;
    	public static final int titlebar_message_setting_blue_default = 620888568;
    	public static final int titlebar_message_setting_blue_press = 620888569;
    	public static final int titlebar_message_setting_white_default = 620888570;
    	public static final int titlebar_message_setting_white_press = 620888571;
    	public static final int titlebar_more_normal_white = 620888551;
    	public static final int titlebar_more_press = 620888160;
    	public static final int titlebar_my_normal = 620888163;


    	/**
    	 * Declarations from here on are not in name order. Callers only ever refer to a field by name,
    	 * so moving or sorting these lines changes nothing at runtime.
    	 */
    	public static final int white_corner_bg = 620888544;
    	public static final int window_corner_bg = 620888545;

    	public static final int titlebar_share_normal = 620888171;
    	public static final int titlebar_map_press_white = 620888565;
    	public static final int year_month_picker_button = 620888567;
    	public static final int year_month_picker_down = 620888572;
    	public static final int year_month_picker_up = 620888573;
    	public static final int titlebar_my_normal_white = 620888552;
    	public static final int titlebar_setting_normal = 620888169;
    	public static final int titlebar_msg_normal = 620888161;
    	public static final int titlebar_msg_press = 620888162;
    	public static final int titlebar_my_press = 620888164;
    	public static final int titlebar_more_press_white = 620888566;
    	public static final int title_progress_bar = 620888517;
    	public static final int titlebar_refresh_normal = 620888165;
    	public static final int titlebar_refresh_normal_white = 620888554;
    	public static final int titlebar_setting_normal_white = 620888559;
    	public static final int titlebar_search_icon = 620888556;
    	public static final int titlebar_search_normal = 620888167;
    	public static final int titlebar_search_normal_white = 620888557;
    	public static final int titlebar_adduser_press_white = 620888564;
    	public static final int titlebar_adduser_press = 620888563;
    	public static final int titlebar_refresh_press = 620888166;
    	public static final int titlebar_refresh_press_white = 620888555;
    	public static final int titlebar_search_press_white = 620888558;
    	public static final int titlebar_search_press = 620888168;
    	public static final int titlebar_search_search_press = 620888543;
    	public static final int title_float_press_down = 620888498;
    	public static final int titlebar_setting_press = 620888170;
    	public static final int title_progree_bar_bg = 620888516;
    	public static final int titlebar_my_press_white = 620888553;
    	public static final int title_float_middle_press = 620888497;
    	public static final int titlebar_setting_press_white = 620888560;
    	public static final int title_float_middle = 620888496;
    	public static final int titlebar_share_press_white = 620888562;
    	public static final int titlebar_share_press = 620888172;
    }

    /**
     * Each int[] lists the attribute ids for one view, and each int constant named after an array and
     * an attribute is a position in that array. Reading a TypedArray at that position returns that
     * attribute. Ids within an array stay in ascending order, and the positions follow that id order,
     * not name order. Inserting an id shifts every later position for that view.
     */
    public static final class styleable
    {
      /**
       * Twenty ids, so valid positions are 0 to 19. The two ranges of ids are kept in ascending order.
       * For example, BCLI_left_text_size is 12 and reads 620822683, the first id of the higher range.
       */
      public static final int[] BankCardListItemView = { 620822528, 620822529, 620822530, 620822531, 620822532, 620822533, 620822534, 620822535, 620822536, 620822537, 620822538, 620822539, 620822683, 620822684, 620822685, 620822686, 620822687, 620822688, 620822689, 620822690 };
      public static final int BankCardListItemView_BCLI_change_backgroud = 0;
      public static final int BankCardListItemView_BCLI_left_image = 1;
      public static final int BankCardListItemView_BCLI_left_text = 2;
      public static final int BankCardListItemView_BCLI_left_text_2 = 3;
      /**
       * The _color and _size positions sit at 12 to 19, after all other attributes, because their ids
       * are larger. So left_text_2 is 3 but left_text_2_color is 17.
       */
      public static final int BankCardListItemView_BCLI_left_text_2_color = 17;
      public static final int BankCardListItemView_BCLI_left_text_2_size = 13;
      public static final int BankCardListItemView_BCLI_left_text_3 = 4;
      public static final int BankCardListItemView_BCLI_left_text_3_color = 18;
      public static final int BankCardListItemView_BCLI_left_text_3_size = 14;
      public static final int BankCardListItemView_BCLI_left_text_4 = 5;
      public static final int BankCardListItemView_BCLI_left_text_4_color = 19;
      public static final int BankCardListItemView_BCLI_left_text_4_size = 15;
      public static final int BankCardListItemView_BCLI_left_text_color = 16;
      public static final int BankCardListItemView_BCLI_left_text_size = 12;
      public static final int BankCardListItemView_BCLI_right_bottom_image = 6;
      public static final int BankCardListItemView_BCLI_right_image = 7;
      public static final int BankCardListItemView_BCLI_right_top_text = 8;
      public static final int BankCardListItemView_BCLI_show_arrow = 9;
      public static final int BankCardListItemView_BCLI_show_togglebutton = 10;
      public static final int BankCardListItemView_BCLI_tableType = 11;
      /**
       * border_width is 0 (620822662) and border_color is 1 (620822703). The smaller id comes first,
       * whatever the names say.
       */
      public static final int[] CircleImageView = { 620822662, 620822703 };
      public static final int CircleImageView_border_color = 1;
      public static final int CircleImageView_border_width = 0;
      /**
       * The two lowest ids come first, so the android_ entries take positions 0 and 1. strokeWidth is
       * 3 and reads 620822708.
       */
      public static final int[] CirclePageIndicator = { 16842948, 16842964, 620822706, 620822708, 620822711, 620822712, 620822713, 620822714, 620822715 };
      public static final int CirclePageIndicator_android_background = 1;
      public static final int CirclePageIndicator_android_orientation = 0;
      public static final int CirclePageIndicator_centered = 2;
      public static final int CirclePageIndicator_fillColor = 4;
      public static final int CirclePageIndicator_pageColor = 5;
      public static final int CirclePageIndicator_radius = 6;
      public static final int CirclePageIndicator_snap = 7;
      public static final int CirclePageIndicator_strokeColor = 8;
      public static final int CirclePageIndicator_strokeWidth = 3;
      public static final int[] CropImageView = { 620822716, 620822717 };
      public static final int CropImageView_crop_height = 1;
      public static final int CropImageView_crop_width = 0;
      public static final int[] FlowTipView = { 620822560, 620822698 };
      public static final int FlowTipView_flow_tip_view_type = 0;
      public static final int FlowTipView_isSimpleMode = 1;
      public static final int[] HorizontalListView = { 16843003, 16843004, 16843051 };
      public static final int HorizontalListView_android_choiceMode = 2;
      public static final int HorizontalListView_android_drawSelectorOnTop = 1;
      public static final int HorizontalListView_android_listSelector = 0;
      /**
       * This view shares several ids with CirclePageIndicator, but at other positions. centered reads
       * 620822706 at position 1 here and at 2 there. A position from one view must never be used with
       * another view's array.
       */
      public static final int[] LinePageIndicator = { 16842964, 620822706, 620822707, 620822708, 620822709, 620822718, 620822719 };
      public static final int LinePageIndicator_android_background = 0;
      public static final int LinePageIndicator_centered = 1;
      public static final int LinePageIndicator_gapWidth = 6;
      public static final int LinePageIndicator_lineWidth = 5;
      public static final int LinePageIndicator_selectedColor = 2;
      public static final int LinePageIndicator_strokeWidth = 3;
      public static final int LinePageIndicator_unselectedColor = 4;
      /**
       * A single id, so the only valid position is 0. The same id 620822644 is position 1 in
       * sixCharInputBox.
       */
      public static final int[] PwdInputBox = { 620822644 };
      public static final int PwdInputBox_withKeyboard = 0;
      public static final int[] RepaymentStatusView = { 620822540, 620822541, 620822542, 620822543, 620822544, 620822545, 620822546, 620822547, 620822548 };
      public static final int RepaymentStatusView_RS_change_backgroud = 0;
      public static final int RepaymentStatusView_RS_left_text = 1;
      public static final int RepaymentStatusView_RS_left_text_2 = 2;
      public static final int RepaymentStatusView_RS_right_text = 3;
      public static final int RepaymentStatusView_RS_right_text_2 = 4;
      public static final int RepaymentStatusView_RS_right_text_3 = 5;
      public static final int RepaymentStatusView_RS_show_arrow = 6;
      public static final int RepaymentStatusView_RS_show_togglebutton = 7;
      public static final int RepaymentStatusView_RS_tableType = 8;
      public static final int[] RoundAngleImageView = { 620822556, 620822557, 620822611, 620822612, 620822617 };
      public static final int RoundAngleImageView_circleBackground = 0;
      public static final int RoundAngleImageView_circlePadding = 1;
      public static final int RoundAngleImageView_roundHeight = 2;
      public static final int RoundAngleImageView_roundWidth = 3;
      public static final int RoundAngleImageView_showRound = 4;
      public static final int[] SearchBar = { 620822598, 620822616 };
      public static final int SearchBar_maxlength = 0;
      public static final int SearchBar_showInputTarget = 1;
      public static final int[] SocialSearchBar = { 620822663, 620822664, 620822665, 620822666, 620822694, 620822720, 620822721, 620822722, 620822723 };
      public static final int SocialSearchBar_ssBackIcon = 7;
      public static final int SocialSearchBar_ssInputHint = 2;
      public static final int SocialSearchBar_ssInputMaxLength = 3;
      public static final int SocialSearchBar_ssInputText = 1;
      public static final int SocialSearchBar_ssMainColor = 4;
      public static final int SocialSearchBar_ssSearchButtonText = 8;
      public static final int SocialSearchBar_ssSearchHintIcon = 6;
      public static final int SocialSearchBar_ssShowSearchButton = 0;
      public static final int SocialSearchBar_ssShowVoiceSearch = 5;
      public static final int[] SocialTagSearchBar = { 620822667, 620822668, 620822669, 620822695 };
      public static final int SocialTagSearchBar_stsInputHint = 1;
      public static final int SocialTagSearchBar_stsInputMaxLength = 2;
      public static final int SocialTagSearchBar_stsInputText = 0;
      public static final int SocialTagSearchBar_stsMainColor = 3;
      /**
       * swipeActionRight is 0 and swipeActionLeft is 1 because 620822608 is the smallest id in the
       * array. The remaining names happen to fall in id order at 2 to 11.
       */
      public static final int[] SwipeListView = { 620822608, 620822623, 620822624, 620822625, 620822626, 620822627, 620822628, 620822629, 620822630, 620822631, 620822632, 620822633 };
      public static final int SwipeListView_swipeActionLeft = 1;
      public static final int SwipeListView_swipeActionRight = 0;
      public static final int SwipeListView_swipeAnimationTime = 2;
      public static final int SwipeListView_swipeBackView = 3;
      public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
      public static final int SwipeListView_swipeDrawableChecked = 5;
      public static final int SwipeListView_swipeDrawableUnchecked = 6;
      public static final int SwipeListView_swipeFrontView = 7;
      public static final int SwipeListView_swipeMode = 8;
      public static final int SwipeListView_swipeOffsetLeft = 9;
      public static final int SwipeListView_swipeOffsetRight = 10;
      public static final int SwipeListView_swipeOpenOnLongPress = 11;
      public static final int[] TextViewWithCheckBox = { 620822610, 620822619, 620822636 };
      public static final int TextViewWithCheckBox_rightcheckBoxDefaultChecked = 0;
      public static final int TextViewWithCheckBox_showType = 1;
      public static final int TextViewWithCheckBox_textViewWithCheckBoxleftText = 2;
      /**
       * Fifteen ids, positions 0 to 14. selectedColor is 3 here and reads 620822707. That is the same
       * id LinePageIndicator reads at 2 and UnderlinePageIndicator at 1.
       */
      public static final int[] TitlePageIndicator = { 16842901, 16842904, 16842964, 620822707, 620822724, 620822725, 620822726, 620822727, 620822728, 620822729, 620822730, 620822731, 620822732, 620822733, 620822734 };
      public static final int TitlePageIndicator_android_background = 2;
      public static final int TitlePageIndicator_android_textColor = 1;
      public static final int TitlePageIndicator_android_textSize = 0;
      public static final int TitlePageIndicator_clipPadding = 4;
      public static final int TitlePageIndicator_footerColor = 5;
      public static final int TitlePageIndicator_footerIndicatorHeight = 8;
      public static final int TitlePageIndicator_footerIndicatorStyle = 7;
      public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
      public static final int TitlePageIndicator_footerLineHeight = 6;
      public static final int TitlePageIndicator_footerPadding = 10;
      public static final int TitlePageIndicator_linePosition = 11;
      public static final int TitlePageIndicator_selectedBold = 12;
      public static final int TitlePageIndicator_selectedColor = 3;
      public static final int TitlePageIndicator_titlePadding = 13;
      public static final int TitlePageIndicator_topPadding = 14;
      public static final int[] TwoTextView = { 620822638, 620822639, 620822640, 620822641, 620822642, 620822643 };
      public static final int TwoTextView_ttLeftText = 0;
      public static final int TwoTextView_ttLeftTextColor = 1;
      public static final int TwoTextView_ttLeftTextSize = 2;
      public static final int TwoTextView_ttRightText = 3;
      public static final int TwoTextView_ttRightTextColor = 4;
      public static final int TwoTextView_ttRightTextSize = 5;
      /**
       * fades is 2, before fadeDelay (3) and fadeLength (4), because its id 620822735 is the smallest
       * of the three.
       */
      public static final int[] UnderlinePageIndicator = { 16842964, 620822707, 620822735, 620822736, 620822737 };
      public static final int UnderlinePageIndicator_android_background = 0;
      public static final int UnderlinePageIndicator_fadeDelay = 3;
      public static final int UnderlinePageIndicator_fadeLength = 4;
      public static final int UnderlinePageIndicator_fades = 2;
      public static final int UnderlinePageIndicator_selectedColor = 1;
      public static final int[] ViewPagerIndicator = { 620822738, 620822739, 620822740, 620822741, 620822742, 620822743 };
      public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
      public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
      public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
      public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
      public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
      public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
      public static final int[] checkboxWithLinkText = { 620822554, 620822555, 620822558, 620822596 };
      public static final int checkboxWithLinkText_checkBoxText = 0;
      public static final int checkboxWithLinkText_checked = 1;
      public static final int checkboxWithLinkText_enabled = 2;
      public static final int checkboxWithLinkText_linkText = 3;
      /**
       * showInputBox is 0 because its id 620822615 is the smallest. The name order would put it last.
       */
      public static final int[] checkcode_sender = { 620822615, 620822691, 620822692 };
      public static final int checkcode_sender_checkCodeHint = 2;
      public static final int checkcode_sender_checkCodeInputName = 1;
      public static final int checkcode_sender_showInputBox = 0;
      public static final int[] emojiAttr = { 620822645, 620822646, 620822700, 620822701, 620822702 };
      public static final int emojiAttr_dynamicTextSize = 2;
      public static final int emojiAttr_emojiMaxRenderLength = 4;
      public static final int emojiAttr_emojiSize = 1;
      public static final int emojiAttr_supportEmoji = 0;
      public static final int emojiAttr_supportEmotion = 3;
      public static final int[] framework_keyboardEditText = { 620822562 };
      public static final int framework_keyboardEditText_framework_keyboardEdittext_keyboardId = 0;
      public static final int[] framework_pullrefresh_overview = { 620822563, 620822564, 620822565, 620822566 };
      public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_downDrawable = 0;
      public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_upDrawable = 1;
      public static final int framework_pullrefresh_overview_framework_pullrefresh_progressDrawable = 2;
      public static final int framework_pullrefresh_overview_framework_pullrefresh_textColor = 3;
      /**
       * Twenty-four ids, positions 0 to 23. bgGroup reads 620822550 at 0, the same id sixCharInputBox
       * reads at 0. lineGroupId is 22 and reads 620822704, which tableView reads at 25.
       */
      public static final int[] genericInputBox = { 620822550, 620822551, 620822559, 620822567, 620822568, 620822571, 620822572, 620822573, 620822574, 620822575, 620822576, 620822577, 620822578, 620822579, 620822580, 620822581, 620822582, 620822597, 620822613, 620822661, 620822693, 620822696, 620822704, 620822744 };
      public static final int genericInputBox_bgGroup = 0;
      public static final int genericInputBox_bgType = 1;
      public static final int genericInputBox_extraImgButtonBg = 2;
      public static final int genericInputBox_funcBtnBg = 3;
      public static final int genericInputBox_funcBtnVisiable = 4;
      public static final int genericInputBox_inputHint = 5;
      public static final int genericInputBox_inputHintTextColor = 6;
      public static final int genericInputBox_inputId = 7;
      /**
       * inputLineColor, inputNameTextColor and lineGroupId take 20 to 22, after maxLength (17).
       * inputNameImage takes 23. Their ids are among the largest here.
       */
      public static final int genericInputBox_inputLineColor = 21;
      public static final int genericInputBox_inputName = 8;
      public static final int genericInputBox_inputNameImage = 23;
      public static final int genericInputBox_inputNameTextColor = 20;
      public static final int genericInputBox_inputNameTextSize = 9;
      public static final int genericInputBox_inputTextColor = 10;
      public static final int genericInputBox_inputTextSize = 11;
      public static final int genericInputBox_inputType = 12;
      public static final int genericInputBox_inputUnit = 13;
      public static final int genericInputBox_isAlipayMoney = 14;
      public static final int genericInputBox_isAlwayHide = 15;
      public static final int genericInputBox_isBold = 16;
      public static final int genericInputBox_lineGroupId = 22;
      public static final int genericInputBox_maxLength = 17;
      public static final int genericInputBox_separateList = 18;
      public static final int genericInputBox_specialFuncImg = 19;
      public static final int[] iconfontView = { 620822652, 620822653, 620822654, 620822655, 620822656, 620822657, 620822658, 620822659, 620822660 };
      public static final int iconfontView_autoColor = 8;
      public static final int iconfontView_autoSize = 7;
      public static final int iconfontView_iconfontBundle = 0;
      public static final int iconfontView_iconfontColor = 6;
      public static final int iconfontView_iconfontFamily = 1;
      public static final int iconfontView_iconfontFonts = 5;
      public static final int iconfontView_iconfontId = 2;
      public static final int iconfontView_iconfontSize = 3;
      public static final int iconfontView_iconfontUnicode = 4;
      public static final int[] noIconTableview = { 620822552, 620822583, 620822595, 620822609 };
      public static final int noIconTableview_center_tv_text = 0;
      public static final int noIconTableview_isClickable = 1;
      public static final int noIconTableview_left_tv_text = 2;
      public static final int noIconTableview_right_tv_text = 3;
      /**
       * This array reuses ids from two other views: bgGroup from genericInputBox and withKeyboard from
       * PwdInputBox. Their positions here (0 and 1) are not the positions those views use.
       */
      public static final int[] sixCharInputBox = { 620822550, 620822644 };
      public static final int sixCharInputBox_bgGroup = 0;
      public static final int sixCharInputBox_withKeyboard = 1;
      public static final int[] subSwitchTab = { 620822589, 620822591, 620822599, 620822600, 620822604, 620822605 };
      public static final int subSwitchTab_left_is_pressed = 0;
      public static final int subSwitchTab_left_tab_text = 1;
      public static final int subSwitchTab_middle_is_pressed = 2;
      public static final int subSwitchTab_middle_tab_text = 3;
      public static final int subSwitchTab_right_is_pressed = 4;
      public static final int subSwitchTab_right_tab_text = 5;
      /**
       * tab1Text to tab3Text take 1 to 3, but tab4Text is 7 and reads 620822699. That is because its
       * id is larger than those of tabTextColor, tabTextSize and buttomLineColor.
       */
      public static final int[] switchTab = { 620822647, 620822648, 620822649, 620822650, 620822672, 620822673, 620822674, 620822699, 620822705, 620822710 };
      public static final int switchTab_buttomLineColor = 6;
      public static final int switchTab_tab1Text = 1;
      public static final int switchTab_tab2Text = 2;
      public static final int switchTab_tab3Text = 3;
      public static final int switchTab_tab4Text = 7;
      public static final int switchTab_tabCount = 0;
      public static final int switchTab_tabTextArray = 8;
      public static final int switchTab_tabTextColor = 4;
      public static final int switchTab_tabTextSize = 5;
      public static final int switchTab_uniformlySpaced = 9;
      /**
       * Twenty-eight ids, positions 0 to 27. lineGroupId is 25 and reads 620822704, the same id
       * genericInputBox reads at 22.
       */
      public static final int[] tableView = { 620822549, 620822553, 620822586, 620822587, 620822588, 620822590, 620822592, 620822593, 620822594, 620822603, 620822606, 620822607, 620822620, 620822621, 620822622, 620822634, 620822635, 620822675, 620822676, 620822677, 620822678, 620822679, 620822680, 620822681, 620822682, 620822704, 620822745, 620822746 };
      /**
       * arrow_icon is 18 while arrow_type is 0. The _size and _color positions (19 to 24) likewise
       * follow their larger ids rather than their text field.
       */
      public static final int tableView_arrow_icon = 18;
      public static final int tableView_arrow_type = 0;
      public static final int tableView_change_backgroud = 1;
      public static final int tableView_left_image = 2;
      public static final int tableView_left_imageHeight = 3;
      public static final int tableView_left_imageWidth = 4;
      public static final int tableView_left_largeSize = 5;
      public static final int tableView_left_text = 6;
      public static final int tableView_left_text_2 = 7;
      public static final int tableView_left_text_2_color = 23;
      public static final int tableView_left_text_2_size = 20;
      public static final int tableView_left_text_3 = 8;
      public static final int tableView_left_text_3_color = 24;
      public static final int tableView_left_text_3_size = 21;
      public static final int tableView_left_text_color = 22;
      public static final int tableView_left_text_size = 19;
      public static final int tableView_lineGroupId = 25;
      public static final int tableView_right_image = 9;
      public static final int tableView_right_text = 10;
      public static final int tableView_right_text_first = 11;
      /**
       * rightimage_round and rightimage_round_size hold the two largest ids, so they take the last
       * positions, 26 and 27.
       */
      public static final int tableView_rightimage_round = 26;
      public static final int tableView_rightimage_round_size = 27;
      public static final int tableView_show_arrow = 12;
      public static final int tableView_show_togglebutton = 13;
      public static final int tableView_sticky = 14;
      public static final int tableView_tableStyle = 15;
      public static final int tableView_tableType = 16;
      public static final int tableView_toggleButtonIcon = 17;
      /**
       * backButtonIcon is 11 and titleTextColor is 12, after titleType (10). Both have the largest ids
       * in this array.
       */
      public static final int[] titleBar = { 620822569, 620822570, 620822584, 620822585, 620822601, 620822602, 620822614, 620822618, 620822637, 620822651, 620822670, 620822671, 620822697 };
      public static final int titleBar_backButtonIcon = 11;
      public static final int titleBar_genericButtonIcon = 0;
      public static final int titleBar_genericButtonText = 1;
      public static final int titleBar_leftButtonIcon = 2;
      public static final int titleBar_leftText = 3;
      public static final int titleBar_rightButtonIcon = 4;
      public static final int titleBar_rightText = 5;
      public static final int titleBar_showBackButton = 9;
      public static final int titleBar_showGenericButton = 6;
      public static final int titleBar_showSwitch = 7;
      public static final int titleBar_titleText = 8;
      public static final int titleBar_titleTextColor = 12;
      public static final int titleBar_titleType = 10;
      /**
       * yearFirst is 0 (620822747) and startDate is 1 (620822748).
       */
      public static final int[] yearMonthPicker = { 620822747, 620822748 };
      public static final int yearMonthPicker_startDate = 1;
      public static int yearMonthPicker_yearFirst = 0;
    }

    /**
     * The types below are built into the app package by the app's resources (res/values/public.xml),
     * so each value is the one com.eg.android.AlipayGphone.R holds for the same name; a name that R
     * lacks takes a new id from entry 0x0400 of its type up.
     */
    /**
     * The view style attribute that CirclePageIndicator's two-argument constructor passes as its
     * default style: ViewPagerIndicator's first id (position 0), in this bundle's own package byte, so
     * only this class holds it.
     */
    public static final class attr {
        public static final int vpiCirclePageIndicatorStyle = 620822738;
    }

    /**
     * CirclePageIndicator's defaults for centered and snap, from entry 0x0e00 of type 0x0e.
     */
    public static final class bool {
        public static final int default_circle_indicator_centered = 0x7f0e0e00;
        public static final int default_circle_indicator_snap = 0x7f0e0e01;
    }

    /**
     * CirclePageIndicator's default orientation, from entry 0x0e00 of the app R's integer type.
     */
    public static final class integer {
        public static final int default_circle_indicator_orientation = 0x7f0c0e00;
    }

    public static final class dimen {
        public static final int toast_hover = 0x7f0b0400;
        public static final int default_circle_indicator_stroke_width = 0x7f0b0e00;
        public static final int default_circle_indicator_radius = 0x7f0b0e01;
        public static final int share_singleline_height = 0x7f0b0e02;
        public static final int indicator_radius = 0x7f0b0e03;
        public static final int share_top_padding = 0x7f0b0e04;
        public static final int share_side_padding = 0x7f0b0e05;
        public static final int share_vertical_spacing = 0x7f0b0e06;
        public static final int popmenu_margin_left = 0x7f0b0007;
        public static final int popmenu_margin_right = 0x7f0b0009;
        public static final int popmenu_margin_top_btn = 0x7f0b000a;
        public static final int letters_item_fontsize = 0x7f0b000c;
        public static final int letters_item_little_fontsize = 0x7f0b000d;
        public static final int social_tag_search_extra_top = 0x7f0b0401;
        public static final int notice_dialog_width_margin_window = 0x7f0b0402;
        public static final int list_dialog_max_height = 0x7f0b0403;
    }

    public static final class id {
        public static final int action_container = 0x7f06041e;
        public static final int title_txt = 0x7f06041f;
        public static final int above_bg = 0x7f060420;
        public static final int btn_sub = 0x7f060421;
        public static final int number_indicator_spinner_content = 0x7f061e70;
        public static final int performance_sdk_monitor_key = 0x7f060900;
        public static final int toast_image_bg = 0x7f060402;
        public static final int message_textview = 0x7f060401;
        public static final int root_layout = 0x7f060400;
        public static final int red_point = 0x7f06005e;
        public static final int item_bg = 0x7f06005f;
        public static final int item_icon = 0x7f060060;
        public static final int item_name = 0x7f060061;
        public static final int red_point_text = 0x7f060062;
        public static final int container = 0x7f060063;
        public static final int title_bg = 0x7f060064;
        public static final int title = 0x7f060065;
        public static final int listView = 0x7f060066;
        public static final int search_bar_inputbox_layout = 0x7f061d00;
        public static final int btn_search_bar_clear = 0x7f061d01;
        public static final int titleTip = 0x7f060051;
        public static final int message = 0x7f060052;
        public static final int cancel = 0x7f060054;
        public static final int ensure = 0x7f060055;
        public static final int subTitleTip = 0x7f060403;
        public static final int image_info = 0x7f060404;
        public static final int keyboard = 0x7f060405;
        public static final int ll_key_area = 0x7f060406;
        public static final int row1_frame = 0x7f060407;
        public static final int row2_frame = 0x7f060408;
        public static final int row3_frame = 0x7f060409;
        public static final int key_ABC = 0x7f06040a;
        public static final int key_del1 = 0x7f06040b;
        public static final int key_bottom = 0x7f06040c;
        public static final int key_123 = 0x7f06040d;
        public static final int key_switch1 = 0x7f06040e;
        public static final int key_space = 0x7f06040f;
        public static final int key_enter = 0x7f060410;
        public static final int ll_key_area_num = 0x7f060411;
        public static final int row1_frame_num = 0x7f060412;
        public static final int row2_frame_num = 0x7f060413;
        public static final int row3_frame_num = 0x7f060414;
        public static final int row4_frame_num = 0x7f060415;
        public static final int key_switch2 = 0x7f060416;
        public static final int key_num_enter = 0x7f060417;
        public static final int key_num_del1 = 0x7f060418;
        public static final int titlebar_kenel = 0x7f060419;
        public static final int content = 0x7f061d02;
        public static final int right_icon = 0x7f061d03;
        public static final int bottom_ll = 0x7f061d04;
        public static final int inputContent = 0x7f061d05;
        public static final int dialog_bg = 0x7f061d06;
        public static final int btn_cancel = 0x7f061d07;
        public static final int dialog_listView = 0x7f061d08;
        public static final int list_title = 0x7f061d09;
        public static final int list_title_divider = 0x7f061d0a;
        public static final int item_state = 0x7f061d0b;
        public static final int title_bar_title = 0x7f061d0c;
        public static final int social_tag_search_back_button = 0x7f061d0d;
        public static final int social_tag_btn_clear = 0x7f061d0e;
        public static final int social_tag_search_tag_container = 0x7f061d0f;
        public static final int social_tag_search_input_edit = 0x7f061d10;
        public static final int social_tag_input_bottom_line = 0x7f061d11;
        public static final int button_ll = 0x7f060053;
        public static final int btn_positive = 0x7f06041a;
        public static final int btn_negative = 0x7f06041b;
        public static final int table_arrow = 0x7f06041c;
        public static final int close_pwd_input = 0x7f06041d;
        public static final int myviewpager = 0x7f060e00;
        public static final int indicator = 0x7f060e01;
        public static final int share_above_bg = 0x7f060e02;
        public static final int topContainer = 0x7f060422;
        public static final int btn_bottom_container = 0x7f060423;
        public static final int title_txt_1 = 0x7f060424;
        public static final int title_txt_2 = 0x7f060425;
        public static final int title_txt_3 = 0x7f060426;
        public static final int title_top = 0x7f060427;
        public static final int info_logo_bg = 0x7f060428;
        public static final int top_divider = 0x7f060429;
        public static final int bottom_divider = 0x7f06042a;
        public static final int bottom_divider_2 = 0x7f06042b;
        public static final int btn_close = 0x7f06042c;
        public static final int btn_confirm = 0x7f06042d;
        public static final int btn_bottom_left = 0x7f06042e;
        public static final int btn_bottom_right = 0x7f06042f;
    }

    /**
     * The slide animations of the bottom action sheet; the values are the ones the application's
     * R gives the same names.
     */
    public static final class anim {
        public static final int slide_in_bottom = 0x7f04001c;
        public static final int slide_out_bottom = 0x7f04001d;
    }

    public static final class layout {
        public static final int bottom_popup_action_dialog = 0x7f03040f;
        public static final int bottom_popup_action_dialog_subbtn = 0x7f030410;
        public static final int number_indicator_spinner = 0x7f030e70;
        public static final int supertoast_new_layout = 0x7f030401;
        public static final int supertoast = 0x7f030400;
        public static final int pomenu_item = 0x7f030014;
        public static final int popmenu = 0x7f030015;
        public static final int dialog_normal_pop = 0x7f030402;
        public static final int keyboard = 0x7f030403;
        public static final int ap_announcement_view = 0x7f030404;
        public static final int ap_input_dialog = 0x7f030405;
        public static final int list_dialog_pop = 0x7f030406;
        public static final int list_item_dialog = 0x7f030407;
        public static final int ap_framework_pullrefresh_overview = 0x7f030408;
        public static final int ap_social_tag_search_bar = 0x7f030409;
        public static final int ap_social_tag_search_bar_tag = 0x7f03040a;
        public static final int ap_alert_dialog = 0x7f03040b;
        public static final int refresh_loading = 0x7f03040c;
        public static final int dialog_six_no_pwd_input = 0x7f03040d;
        public static final int dialog_normal_pwd_input = 0x7f03040e;
        public static final int layout_share_select = 0x7f030e00;
        public static final int sales_promotion_dialog = 0x7f030411;
        public static final int ap_line_inputbox = 0x7f030412;
    }

    public static final class style {
        public static final int bottom_popup_dialog = 0x7f050e00;
        public static final int dialog_with_no_title_style_trans_bg = 0x7f050032;
        public static final int share_select_dialog = 0x7f050033;
    }

    public static final class string {
        public static final int standard = 0x7f080d70;
        public static final int keyboard_123 = 0x7f080402;
        public static final int keyboard_abc = 0x7f080403;
        public static final int limit_rpc_subtitle = 0x7f080404;
        public static final int mini_str_null = 0x7f080405;
        public static final int share_name_contact = 0x7f080406;
        public static final int share_name_linkcopy = 0x7f080407;
        public static final int share_name_qq = 0x7f080408;
        public static final int share_name_qzone = 0x7f080409;
        public static final int share_name_selrovel = 0x7f08040a;
        public static final int share_name_selrovel_timeline = 0x7f08040b;
        public static final int share_name_sms = 0x7f08040c;
        public static final int share_name_weibo = 0x7f08040d;
        public static final int share_name_weixin = 0x7f08040e;
        public static final int share_name_weixin_timeline = 0x7f08040f;
        public static final int share_to_sms = 0x7f080019;
        public static final int share_to_weibo = 0x7f08001a;
        public static final int share_to_weixin = 0x7f08001b;
        public static final int share_to_weixin_timeline = 0x7f08001c;
        public static final int share_to_linkcopy = 0x7f080012;
        public static final int share_to_qzone = 0x7f080018;
        public static final int share_to_qq = 0x7f080017;
        public static final int share_to_contact = 0x7f08000d;
        public static final int share_to_contact_timeline = 0x7f08000e;
        public static final int share_to_dingding = 0x7f08000f;
        public static final int title_bar_back = 0x7f080410;
    }

    public static final class array {
        public static final int keyboard_row1_abc_shift_down = 0x7f0d0400;
        public static final int keyboard_row1_abc_shift_up = 0x7f0d0401;
        public static final int keyboard_row1_num_shift_down = 0x7f0d0402;
        public static final int keyboard_row1_num_shift_up = 0x7f0d0403;
        public static final int keyboard_row2_abc_shift_down = 0x7f0d0404;
        public static final int keyboard_row2_abc_shift_up = 0x7f0d0405;
        public static final int keyboard_row2_num_shift_down = 0x7f0d0406;
        public static final int keyboard_row2_num_shift_down_des = 0x7f0d0407;
        public static final int keyboard_row2_num_shift_up = 0x7f0d0408;
        public static final int keyboard_row2_num_shift_up_des = 0x7f0d0409;
        public static final int keyboard_row3_abc_shift_down = 0x7f0d040a;
        public static final int keyboard_row3_abc_shift_up = 0x7f0d040b;
        public static final int keyboard_row3_num_shift_down = 0x7f0d040c;
        public static final int keyboard_row3_num_shift_down_des = 0x7f0d040d;
        public static final int keyboard_row3_num_shift_up = 0x7f0d040e;
        public static final int keyboard_row3_num_shift_up_des = 0x7f0d040f;
    }

    public static final class color {
        public static final int transparent = 0x7f0a1b86;
        public static final int C_white = 0x7f0a0400;
        public static final int colorccc = 0x7f0a0401;
        public static final int social_search_Blue = 0x7f0a0402;
        public static final int social_search_Green = 0x7f0a0403;
        public static final int titlebar_background = 0x7f0a0404;
        public static final int colorBlack = 0x7f0a0405;
        /**
         * CirclePageIndicator's default page, fill and stroke colours.
         */
        public static final int default_circle_indicator_page_color = 0x7f0a0e00;
        public static final int default_circle_indicator_fill_color = 0x7f0a0e01;
        public static final int default_circle_indicator_stroke_color = 0x7f0a0e02;
        public static final int indicator_stroke = 0x7f0a0e03;
        /**
         * The same resource as the app R's xml.tab_text_color: a colour selector kept in res/xml.
         */
        public static final int tab_text_color = 2131165189;
    }
}
