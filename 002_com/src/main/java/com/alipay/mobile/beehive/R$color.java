package com.alipay.mobile.beehive;

/**
 * The top byte 0x38 is the package, the next byte 0x0A the type, and the low 16 bits the entry.
 * For example, black is 940179457 = 0x380A0001, entry 1. No two names may share a value, or both
 * resolve to the same color. These are compile-time constants, so javac copies them into callers,
 * and a changed value reaches only classes recompiled against it.
 */
public final class R$color {

	public static final int background_tab_pressed = 940179456;
	public static final int black = 940179457;
	public static final int blue = 940179458;
	public static final int bosom_header_background = 940179459;
	public static final int captureBlue = 940179460;
	public static final int card_option_clicked = 940179461;
	public static final int card_option_divider_line_grey = 940179462;
	public static final int card_option_normal = 940179463;
	public static final int card_option_offical = 940179464;
	public static final int card_transparent = 940179465;
	public static final int citylist_item_TextColorBlack = 940179466;
	public static final int citylist_item_click_color = 940179467;
	public static final int citylist_item_default_color = 940179468;
	public static final int client_bg = 940179469;
	public static final int col_dark_hint = 940179470;
	public static final int col_default_bg = 940179471;
	public static final int col_white = 940179472;
	public static final int colorLandscapeBarBg = 940179473;
	public static final int colorPortraitBarBg = 940179474;
	public static final int colorRecordCancel = 940179475;
	public static final int colorRecordNormal = 940179476;
	public static final int colorRed = 940179477;
	public static final int colorUnSelected = 940179478;
	public static final int colorWhite = 940179479;
	public static final int custom_text_color = 940179480;
	public static final int custon_text_backgroud = 940179481;
	public static final int default_cover_color = 940179482;
	public static final int default_drawable_color = 940179483;
	public static final int divider = 940179484;
	public static final int effect_package_bg = 940179485;
	public static final int et_hint_color = 940179486;
	public static final int feed_content_user_name_color = 940179487;
	public static final int feed_message_left_text_delete = 940179488;
	public static final int feed_message_left_text_normal = 940179489;
	public static final int feed_option_seprator = 940179490;
	public static final int filter_blue = 940179491;
	public static final int filter_et_bg = 940179492;
	public static final int filter_genericbtn_color = 940179493;
	public static final int filter_selected_color = 940179494;
	public static final int filter_unselected_color = 940179495;
	public static final int florid_title_bar_back_pressed_color = 940179496;
	public static final int home_feed_name_link_pressed = 940179497;
	public static final int home_feed_text_pressed = 940179498;
	public static final int home_header_seprator_line = 940179499;
	public static final int indicate_color = 940179500;
	public static final int interact_bg_color = 940179501;
	public static final int interact_bg_color_press = 940179502;
	public static final int interact_text_color = 940179503;
	public static final int interact_text_color_press = 940179504;
	public static final int item_press = 940179505;
	public static final int item_update_bg_normal = 940179506;
	public static final int item_update_bg_pressed = 940179507;
	public static final int life_emotion_line_color = 940179508;
	public static final int life_item_text_color = 940179509;
	public static final int life_item_unknown_back_color = 940179510;
	public static final int life_item_unknown_text_color = 940179511;
	public static final int line_color = 940179512;
	/**
	 * linecolor (940179513) and line_color (940179512) are separate entries that differ only by an
	 * underscore.
	 */
	public static final int linecolor = 940179513;
	public static final int list_background = 940179514;
	public static final int list_divider = 940179515;
	public static final int list_footer_normal = 940179516;
	public static final int list_footer_pressed = 940179517;
	public static final int list_selected = 940179518;
	public static final int live_entrance_bg = 940179519;
	public static final int message_pop_press_grey = 940179520;
	/**
	 * Entry 121 (0x380A0079), out of name order. It and popup_grid_item_text_color (entry 122) sit
	 * after white (entry 120), so entry order in this class is not alphabetical throughout.
	 */
	public static final int mt_swith_tab_text_color = 940179577;
	public static final int option_menu_normal = 940179521;
	public static final int option_menu_pressed = 940179522;
	public static final int option_str_color = 940179523;
	public static final int option_str_pressed_color = 940179524;
	public static final int orange_default = 940179525;
	public static final int personal_text_type_bg_color = 940179526;
	public static final int photo_background = 940179527;
	public static final int photo_foreground_pressed = 940179528;
	public static final int poi_desc_color = 940179529;
	public static final int poi_title_color = 940179530;
	/**
	 * Entry 122 (940179578), the highest value here. A new color needs a value not already taken
	 * in 940179456..940179578.
	 */
	public static final int popup_grid_item_text_color = 940179578;
	public static final int press_cover_color = 940179531;
	public static final int press_personal_text_type_bg_color = 940179532;
	public static final int pressed_filter = 940179533;
	public static final int record_btn_inside = 940179534;
	public static final int record_console_bg = 940179535;
	public static final int regionlist_bg = 940179536;
	public static final int regionlist_divider = 940179537;
	public static final int regionlist_selected_region = 940179538;
	public static final int reset_normal = 940179539;
	public static final int reset_press = 940179540;
	public static final int send_to_activity_name = 940179541;
	public static final int send_to_activity_permissions_tip = 940179542;
	public static final int send_to_activity_tip = 940179543;
	public static final int send_to_bg = 940179544;
	public static final int seprator_line = 940179545;
	public static final int smilence_stroke_color = 940179546;
	public static final int social_searchTextColor = 940179547;
	public static final int social_searchTextColorHT = 940179548;
	public static final int social_search_Blue = 940179549;
	public static final int social_search_BlueHT = 940179550;
	public static final int switch_tab_text_color_click = 940179551;
	public static final int switch_tab_text_color_default = 940179552;
	public static final int textBlack = 940179553;
	public static final int textBlack_username_shadow = 940179554;
	/**
	 * textColorRed (940179555), text_color_red (940179557) and colorRed (940179477) are three
	 * distinct values.
	 */
	public static final int textColorRed = 940179555;
	public static final int text_color_grey = 940179556;
	public static final int text_color_red = 940179557;
	public static final int title_resource_alpha = 940179558;
	public static final int title_text_color_alipay = 940179559;
	public static final int title_text_color_fail = 940179560;
	public static final int title_text_color_help = 940179561;
	public static final int title_text_color_prompt = 940179562;
	public static final int title_text_color_success = 940179563;
	public static final int title_text_color_warn = 940179564;
	public static final int titlebar_btn_press = 940179565;
	public static final int titlebar_btn_trans = 940179566;
	public static final int tl_edit_line_color = 940179567;
	public static final int tl_home_background = 940179568;
	public static final int tl_homeline_edit_color = 940179569;
	public static final int tl_life_personal_bg = 940179570;
	public static final int tl_life_personal_list_pull_bg = 940179571;
	public static final int tl_reply_bg = 940179572;
	public static final int wheelview_linecolor = 940179573;
	public static final int wheelview_textcolor_focus = 940179574;
	public static final int wheelview_textcolor_normal = 940179575;
	/**
	 * Entry 120. It is last in name order but not the highest value.
	 */
	public static final int white = 940179576;

}
