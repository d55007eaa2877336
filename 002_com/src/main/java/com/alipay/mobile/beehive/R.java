package com.alipay.mobile.beehive;

public final class R {

    /**
     * Every value is 0x38040000 plus an entry index. card_option_praise_anim is entry 0 (939786240)
     * and up is entry 10.
     */
    public static final class anim {

    	public static final int down = 939786241;
    	public static final int effect_select_pop_down = 939786242;
    	public static final int effect_select_pop_up = 939786243;
    	public static final int fade_in = 939786244;
    	public static final int fade_out = 939786245;
    	public static final int pb_default = 939786246;
    	public static final int slide_down = 939786248;
    	public static final int slide_up = 939786249;
    	public static final int up = 939786250;
    	public static final int card_option_praise_anim = 939786240;
    	public static final int record_count_down_bar = 939786247;
    	public static final int slide_out_to_top = 939786255;

    }

    /**
     * Values run from 0x38090000 to 0x38090007. cities_from_gaode is entry 0 (940113920) and
     * provincecityselect_state_code_map is entry 7.
     */
    public static final class array {

    	public static final int cities_from_gaode = 940113920;
    	public static final int cityselect_default_section_list = 940113921;
    	public static final int hot_cities = 940113922;
    	public static final int oversea_cities_adcode_prefix = 940113923;
    	public static final int provincecityselect_cnregion4alipay = 940113924;
    	public static final int provincecityselect_district_list = 940113925;
    	public static final int provincecityselect_enregion4alipay = 940113926;
    	public static final int provincecityselect_state_code_map = 940113927;

    }

    /**
     * Base 0x38010000. These values are repeated literally in the R$styleable arrays, so a value
     * changed here must be changed there too, or the array no longer names this attribute.
     */
    public static final class attr {

    	public static final int centered = 939589634;
    	public static final int fillColor = 939589635;
    	public static final int gif = 939589642;
    	public static final int gifMoviewViewStyle = 939589641;
    	public static final int pageColor = 939589636;
    	public static final int pause_icon = 939589632;
    	public static final int paused = 939589643;
    	public static final int play_icon = 939589633;
    	public static final int radius = 939589637;
    	public static final int snap = 939589638;
    	/**
    	 * Entry 18 (939589650), the only value in R$styleable.ad.
    	 */
    	public static final int space_code = 939589650;
    	public static final int strokeColor = 939589639;
    	public static final int strokeWidth = 939589640;
    	public static final int vpiCirclePageIndicatorStyle = 939589644;
    	public static final int vpiIconPageIndicatorStyle = 939589645;
    	public static final int vpiLinePageIndicatorStyle = 939589646;
    	public static final int vpiTabPageIndicatorStyle = 939589648;
    	public static final int vpiTitlePageIndicatorStyle = 939589647;
    	public static final int vpiUnderlinePageIndicatorStyle = 939589649;

    }

    /**
     * The top byte 0x38 is the package, the next byte 0x0A the type, and the low 16 bits the entry.
     * For example, black is 940179457 = 0x380A0001, entry 1. No two names may share a value, or both
     * resolve to the same color. These are compile-time constants, so javac copies them into callers,
     * and a changed value reaches only classes recompiled against it.
     */
    public static final class color {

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

    /**
     * Each value is 0x38080000 plus an entry index. The 63 names fill entries 0..62, from
     * di_audio_cover_empty_top_margin (0) to window_magin (62, 940048446). A new dimen needs a value
     * outside that range.
     */
    public static final class dimen {

    	public static final int albumitem_height = 940048386;
    	public static final int bosom_pull_refresh_max_distance = 940048387;
    	public static final int bosom_pull_refresh_refresh_distance = 940048388;
    	public static final int bosom_pull_refresh_trigger_refresh_distance = 940048389;
    	public static final int cancel_record_distance = 940048390;
    	public static final int capture_console_height = 940048391;
    	public static final int card_interact_item_height = 940048392;
    	public static final int card_option_divider_line_height = 940048393;
    	public static final int card_option_height = 940048394;
    	public static final int circle_radius = 940048395;
    	public static final int corner_path_width = 940048396;
    	public static final int custom_text_size = 940048397;
    	public static final int di_bottom_control_height = 940048398;
    	public static final int di_landscape_left_control_panel_width = 940048399;
    	public static final int di_landscape_top_control_panel_height = 940048400;
    	public static final int di_portrait_extend_hint_height = 940048401;
    	public static final int di_preview_action_btn_gap = 940048402;
    	public static final int di_preview_action_btn_w_h = 940048403;
    	public static final int di_top_control_height = 940048404;
    	public static final int drawable_ring_size = 940048408;
    	/**
    	 * filer_12 and filter_30 are entries 28 and 29.
    	 */
    	public static final int filer_12 = 940048412;
    	public static final int filter_30 = 940048413;
    	public static final int header_stretch_refresh_icon_size = 940048415;
    	public static final int header_stretch_refresh_icon_top_margin = 940048416;
    	public static final int latest_record_margin_left = 940048417;
    	public static final int lifepay_letters_item_fontsize = 940048418;
    	public static final int lifepay_letters_item_little_fontsize = 940048419;
    	public static final int list_cornor_radius = 940048420;
    	public static final int location_round_icon_border = 940048421;
    	public static final int menu_height = 940048422;
    	public static final int message_pop_icon_size = 940048423;
    	public static final int mosaic_grid_size = 940048424;
    	public static final int pop_edge_spacing = 940048425;
    	public static final int record_btn_diameter = 940048426;
    	public static final int record_btn_inside_bg = 940048427;
    	public static final int record_btn_inside_corner_to = 940048428;
    	public static final int record_btn_inside_rec = 940048429;
    	public static final int ring_radius = 940048430;
    	public static final int ring_width = 940048431;
    	public static final int smilence_stroke_width = 940048432;
    	public static final int sticky_item_horizontalSpacing = 940048433;
    	public static final int sticky_item_verticalSpacing = 940048434;
    	public static final int stroke_width_eraser = 940048435;
    	public static final int stroke_width_mosaic = 940048436;
    	public static final int stroke_width_paint = 940048437;
    	public static final int target_circle_radius = 940048438;
    	public static final int target_ring_radius = 940048439;
    	public static final int target_ring_width = 940048440;
    	public static final int tip_pop_arrow_width = 940048441;
    	public static final int tip_pop_margin_edge = 940048442;
    	public static final int tip_pop_text_margin = 940048443;
    	public static final int video_pregress_radius = 940048444;
    	public static final int window_arrow_width = 940048445;
    	public static final int window_magin = 940048446;
    	/**
    	 * Entries 0 and 1 (940048384, 940048385) are listed after window_magin although their values
    	 * are the lowest; field order here does not follow value order.
    	 */
    	public static final int di_audio_cover_empty_top_margin = 940048384;
    	public static final int di_font_video_edit_hint = 940048385;
    	public static final int di_video_cut_progress_line_width = 940048405;
    	public static final int di_video_list_margin = 940048406;
    	public static final int dot_width = 940048407;
    	public static final int emotion_default_height = 940048409;
    	public static final int emotion_default_height_max = 940048410;
    	public static final int emotion_default_height_min = 940048411;
    	/**
    	 * Entry 30 (940048414), which falls between filter_30 (29) and
    	 * header_stretch_refresh_icon_size (31).
    	 */
    	public static final int filter_border = 940048414;
    	public static final int piece1_margin_top = 940048447;
    	public static final int piece2_margin_top = 940048448;
    	public static final int piece3_margin_top = 940048449;
    	public static final int piece4_margin_top = 940048450;
    	public static final int piece5_margin_top = 940048451;
    	public static final int piece6_margin_top = 940048452;
    	public static final int refresh_icon_rotate_margin = 940048453;

    }

    /**
     * Each value is 0x38020000 plus an entry index, from album_item_bg (entry 0, 939655168) to
     * bucket_item_bg_press (230). Values must stay unique within this class. As compile-time constants
     * they are copied into callers at compile time, so a change reaches only recompiled classes.
     */
    public static final class drawable {

    	public static final int album_item_bg = 939655168;
    	public static final int album_selected = 939655169;
    	public static final int anim_audio_playing = 939655170;
    	public static final int audio_play = 939655171;
    	public static final int audio_shut_down = 939655172;
    	public static final int beauty_seek = 939655173;
    	public static final int bg_capture_tips = 939655174;
    	public static final int bg_effect = 939655175;
    	public static final int bottom_collect_normal = 939655176;
    	public static final int bottom_collect_pressed = 939655177;
    	public static final int bottom_collect_selector = 939655178;
    	public static final int bottom_delete_normal = 939655179;
    	public static final int bottom_delete_pressed = 939655180;
    	public static final int bottom_delete_selector = 939655181;
    	public static final int bottom_save_normal = 939655182;
    	public static final int bottom_save_pressed = 939655183;
    	public static final int bottom_save_selector = 939655184;
    	public static final int bottom_share_normal = 939655185;
    	public static final int bottom_share_pressed = 939655186;
    	public static final int bottom_share_selector = 939655187;
    	public static final int btn_blue_selector = 939655188;
    	public static final int btn_camera_selector = 939655189;
    	public static final int btn_text_selector = 939655190;
    	public static final int bucket_item_bg = 939655191;
    	/**
    	 * Entries 229 and 230 (939655397, 939655398) lie above video_tips_waring_bg (228), although
    	 * their names sort next to bucket_item_bg (entry 23, 939655191).
    	 */
    	public static final int bucket_item_bg_normal = 939655397;
    	public static final int bucket_item_bg_press = 939655398;
    	public static final int bucket_triangle_normal = 939655192;
    	public static final int bucket_triangle_pressed = 939655193;
    	public static final int bucket_triangle_selector = 939655194;
    	public static final int camera = 939655195;
    	public static final int cancel_download = 939655196;
    	public static final int capture_indicator = 939655197;
    	public static final int card_option_text_color_selector = 939655198;
    	public static final int citylist_item_selector = 939655199;
    	public static final int cityselect_grid_item_bg_normal = 939655200;
    	public static final int cityselect_grid_item_bg_pressed = 939655201;
    	public static final int cityselect_grid_item_bg_selected = 939655202;
    	public static final int cityselect_grid_item_selector = 939655203;
    	public static final int comment_icon = 939655204;
    	public static final int corner_arrow = 939655205;
    	public static final int dark_selector = 939655206;
    	public static final int default_photo = 939655207;
    	public static final int dr_audio_seek_bar = 939655208;
    	public static final int dr_col_bfbfbf = 939655209;
    	public static final int dr_col_ffffff = 939655210;
    	public static final int dr_compress_video_bg = 939655211;
    	public static final int dr_latest_record_media = 939655212;
    	public static final int dr_music_list_divider = 939655213;
    	public static final int dr_preview_btn_bg_normal = 939655214;
    	public static final int dr_preview_btn_bg_selected = 939655215;
    	public static final int drawable_card_interact_bg = 939655216;
    	public static final int drawable_card_interact_text = 939655217;
    	public static final int drawable_card_item_default = 939655218;
    	public static final int drawable_default = 939655219;
    	public static final int drawable_praise_icon = 939655220;
    	public static final int drawable_reward_icon = 939655221;
    	public static final int edit_btn_bg = 939655222;
    	public static final int edit_icon = 939655223;
    	public static final int eye = 939655224;
    	public static final int florid_title_bar_btn_bg_selector = 939655225;
    	public static final int florid_titlebar_bg = 939655226;
    	public static final int florid_titlebar_pinned_bg = 939655227;
    	public static final int grid_btn_bg = 939655228;
    	public static final int grid_group_normal = 939655229;
    	public static final int grid_group_pressed = 939655230;
    	public static final int grid_group_selector = 939655231;
    	/**
    	 * heart0..heart11 are entries 64..75 in string order, so heart10 (66) and heart11 (67) come
    	 * before heart2 (68). Computing frame n as heart0 + n gives the right drawable only for n = 0
    	 * and 1; for example, heart0 + 2 = 939655234 is heart10. Look each frame up by name.
    	 */
    	public static final int heart0 = 939655232;
    	public static final int heart1 = 939655233;
    	public static final int heart10 = 939655234;
    	public static final int heart11 = 939655235;
    	public static final int heart2 = 939655236;
    	public static final int heart3 = 939655237;
    	public static final int heart4 = 939655238;
    	public static final int heart5 = 939655239;
    	public static final int heart6 = 939655240;
    	public static final int heart7 = 939655241;
    	public static final int heart8 = 939655242;
    	public static final int heart9 = 939655243;
    	public static final int ic_add_image = 939655244;
    	public static final int ic_audio_pause = 939655245;
    	public static final int ic_audio_play = 939655246;
    	public static final int ic_audio_playing = 939655247;
    	public static final int ic_beauty_off = 939655248;
    	public static final int ic_beauty_on = 939655249;
    	public static final int ic_beauty_seek_thumb = 939655250;
    	public static final int ic_bottom_bg = 939655251;
    	public static final int ic_camera_normal = 939655252;
    	public static final int ic_camera_prepare = 939655253;
    	public static final int ic_camera_pressed = 939655254;
    	public static final int ic_capture_normal = 939655255;
    	public static final int ic_capture_pressed = 939655256;
    	public static final int ic_card_item_play = 939655257;
    	public static final int ic_card_top_play = 939655258;
    	public static final int ic_change_camera = 939655259;
    	public static final int ic_clear = 939655260;
    	public static final int ic_close_panel = 939655261;
    	public static final int ic_cover_empty = 939655262;
    	public static final int ic_delete_image = 939655263;
    	public static final int ic_download = 939655264;
    	public static final int ic_effect = 939655265;
    	public static final int ic_filter = 939655266;
    	public static final int ic_flash_off = 939655267;
    	public static final int ic_flash_on = 939655268;
    	public static final int ic_history_media_entry = 939655269;
    	public static final int ic_loading_white = 939655270;
    	public static final int ic_mosaic = 939655271;
    	public static final int ic_no_face = 939655272;
    	/**
    	 * ic_play_anim_0..23 are entries 105..128 in string order: ic_play_anim_10 is 107 and
    	 * ic_play_anim_2 is 117. So ic_play_anim_0 + n matches frame n only for n = 0 and 1.
    	 */
    	public static final int ic_play_anim_0 = 939655273;
    	public static final int ic_play_anim_1 = 939655274;
    	public static final int ic_play_anim_10 = 939655275;
    	public static final int ic_play_anim_11 = 939655276;
    	public static final int ic_play_anim_12 = 939655277;
    	public static final int ic_play_anim_13 = 939655278;
    	public static final int ic_play_anim_14 = 939655279;
    	public static final int ic_play_anim_15 = 939655280;
    	public static final int ic_play_anim_16 = 939655281;
    	public static final int ic_play_anim_17 = 939655282;
    	public static final int ic_play_anim_18 = 939655283;
    	public static final int ic_play_anim_19 = 939655284;
    	public static final int ic_play_anim_2 = 939655285;
    	public static final int ic_play_anim_20 = 939655286;
    	public static final int ic_play_anim_21 = 939655287;
    	public static final int ic_play_anim_22 = 939655288;
    	public static final int ic_play_anim_23 = 939655289;
    	public static final int ic_play_anim_3 = 939655290;
    	public static final int ic_play_anim_4 = 939655291;
    	public static final int ic_play_anim_5 = 939655292;
    	public static final int ic_play_anim_6 = 939655293;
    	public static final int ic_play_anim_7 = 939655294;
    	public static final int ic_play_anim_8 = 939655295;
    	public static final int ic_play_anim_9 = 939655296;
    	public static final int ic_record_disabled = 939655297;
    	public static final int ic_refresh = 939655298;
    	public static final int ic_reset = 939655299;
    	public static final int ic_scan_effect = 939655300;
    	public static final int ic_seek_dot = 939655301;
    	public static final int ic_seek_first = 939655302;
    	public static final int ic_seek_second = 939655303;
    	public static final int ic_selected = 939655304;
    	public static final int ic_start_play = 939655305;
    	public static final int ic_stop_play = 939655306;
    	public static final int ic_stream_video_shadow = 939655307;
    	public static final int ic_take_picture = 939655308;
    	public static final int ic_top_bg = 939655309;
    	public static final int ic_ue_clear = 939655310;
    	public static final int ic_ue_close_pannel = 939655311;
    	public static final int ic_ue_i_konw = 939655312;
    	public static final int ic_undo = 939655313;
    	public static final int ic_undo_disabled = 939655314;
    	public static final int ic_used = 939655315;
    	public static final int ic_used_selected = 939655316;
    	public static final int ic_video_cut_window = 939655317;
    	public static final int ic_video_cut_window_bg = 939655318;
    	public static final int ic_video_pause = 939655319;
    	public static final int ic_video_play = 939655320;
    	public static final int ic_video_top_shadow = 939655321;
    	public static final int icon_center_location = 939655322;
    	public static final int icon_goto = 939655323;
    	public static final int icon_lorrezo = 939655324;
    	public static final int icon_my_location = 939655325;
    	public static final int icon_phone = 939655326;
    	public static final int icon_reset_disabled = 939655327;
    	public static final int icon_selection = 939655328;
    	public static final int image_foreground_selector = 939655329;
    	public static final int image_place_holder = 939655330;
    	public static final int indicator_normal = 939655331;
    	public static final int indicator_selected = 939655332;
    	public static final int load_fail = 939655333;
    	public static final int loading_error_icon = 939655334;
    	public static final int locate_bg_normal = 939655335;
    	public static final int locate_bg_press = 939655336;
    	public static final int locate_bg_selector = 939655337;
    	public static final int location = 939655338;
    	public static final int location_gray = 939655339;
    	public static final int location_list_bg_selector = 939655340;
    	public static final int location_navi_share = 939655341;
    	public static final int message_icon = 939655342;
    	public static final int more = 939655343;
    	public static final int my_poi_btn_selector = 939655344;
    	public static final int origin_selected = 939655345;
    	public static final int origin_selector = 939655346;
    	public static final int origin_unselect = 939655347;
    	public static final int paint_blue = 939655348;
    	public static final int paint_green = 939655349;
    	public static final int paint_orange = 939655350;
    	public static final int paint_purple = 939655351;
    	public static final int paint_red = 939655352;
    	public static final int paint_yellow = 939655353;
    	public static final int pause = 939655354;
    	public static final int photo_selected = 939655355;
    	public static final int photo_selector = 939655356;
    	public static final int photo_unselect = 939655357;
    	public static final int picture_loading = 939655358;
    	public static final int play = 939655359;
    	public static final int poi_btn = 939655360;
    	public static final int poi_btn_clicked = 939655361;
    	public static final int pop_list_corner_round = 939655362;
    	public static final int pop_list_corner_round_bottom = 939655363;
    	public static final int pop_list_corner_round_top = 939655364;
    	public static final int pop_list_corner_shape = 939655365;
    	public static final int pop_window_bg = 939655366;
    	public static final int popup_grid_item_color = 939655367;
    	public static final int popup_list_cate_item_bg = 939655368;
    	public static final int popup_list_cate_item_bg_selected = 939655369;
    	public static final int praise_icon = 939655370;
    	public static final int praise_icon_selected = 939655371;
    	public static final int profile_qrcode_icon = 939655372;
    	public static final int profile_qrcode_icon_blue = 939655373;
    	public static final int progress_bar_audio = 939655374;
    	public static final int reward_icon = 939655375;
    	public static final int reward_icon_selected = 939655376;
    	public static final int right_arrow = 939655377;
    	public static final int scan_mesh_2 = 939655378;
    	public static final int search = 939655379;
    	public static final int sel_reset = 939655380;
    	public static final int sel_text_bg = 939655381;
    	public static final int sel_undo = 939655382;
    	public static final int selector_capture_v2_btn = 939655383;
    	public static final int share_friends = 939655384;
    	public static final int show_origin_normal = 939655385;
    	public static final int show_origin_pressed = 939655386;
    	public static final int show_origin_selector = 939655387;
    	public static final int tip_pop_arrow = 939655388;
    	public static final int tip_pop_bg = 939655389;
    	public static final int title_bar_btn_bg_selector = 939655390;
    	public static final int transeparent = 939655391;
    	public static final int video_bottom_shadow = 939655392;
    	public static final int video_play = 939655393;
    	public static final int video_size_bg = 939655394;
    	public static final int video_tips_common_bg = 939655395;
    	/**
    	 * Entry 228. The two bucket_item_bg_* entries take the next values, 229 and 230, rather than a
    	 * slot in name order.
    	 */
    	public static final int video_tips_waring_bg = 939655396;

    	public static final int location_blue = 939655399;
    }

    /**
     * Each value is 0x380B0000 plus an entry index, from id_download_play_original_video_view_holder
     * (0, 940244992) to selected (317, 940245309). Entry order is not name order, so neighbouring
     * names say nothing about neighbouring values. These constants are copied into callers at compile
     * time; a changed value reaches only recompiled classes.
     */
    public static final class id {

    	public static final int action_goto = 940245148;
    	public static final int action_panel = 940245058;
    	public static final int action_phone = 940245147;
    	public static final int animation = 940245116;
    	public static final int async_gif_view = 940245270;
    	public static final int bee_item_text = 940245236;
    	public static final int bee_player_view = 940245167;
    	public static final int bgView = 940245295;
    	public static final int bottomBar = 940245100;
    	public static final int bottomLine = 940245193;
    	public static final int bt_back = 940245076;
    	public static final int bt_cancel = 940245065;
    	public static final int bt_delete = 940245202;
    	public static final int bt_done = 940245067;
    	public static final int bt_finish = 940245081;
    	public static final int bt_latest_record_entry = 940245004;
    	public static final int bt_rotate = 940245066;
    	public static final int bt_select = 940245080;
    	/**
    	 * btnEffectSelect is entry 14 and btnEffectSelect2 is entry 13; the suffix does not mean a
    	 * higher value.
    	 */
    	public static final int btnEffectSelect = 940245006;
    	public static final int btnEffectSelect2 = 940245005;
    	public static final int btnFilter = 940245003;
    	public static final int btnRecord = 940245007;
    	public static final int btn_capture = 940245026;
    	public static final int btn_container = 940245285;
    	public static final int cameraContainer = 940244998;
    	public static final int cameraIv = 940245220;
    	public static final int cancelTv = 940245059;
    	public static final int capture_mask = 940245020;
    	public static final int card_option_item_icon = 940245247;
    	public static final int card_option_item_title = 940245248;
    	public static final int cashier_top_bar = 940245069;
    	public static final int cb_origin = 940245088;
    	public static final int cb_select = 940245205;
    	public static final int cb_select_top = 940245215;
    	public static final int cb_selected = 940245224;
    	public static final int city_grid = 940245121;
    	public static final int city_grid_title = 940245120;
    	public static final int city_item = 940245143;
    	public static final int city_list = 940245137;
    	public static final int clear = 940245277;
    	public static final int clearHint = 940245276;
    	public static final int container = 940245036;
    	public static final int container_left_icon = 940245286;
    	public static final int container_right_icon = 940245287;
    	public static final int content = 940245284;
    	public static final int control_panel = 940244999;
    	public static final int coverView = 940245010;
    	public static final int custom_img = 940245249;
    	public static final int custom_text = 940245250;
    	public static final int custom_video_icon = 940245252;
    	public static final int custom_video_img = 940245251;
    	public static final int description = 940245125;
    	public static final int detail = 940245190;
    	/**
    	 * Same name as R$color.divider but a different value. The type byte differs: 0x0B here
    	 * (940245281) against 0x0A there (940179484).
    	 */
    	public static final int divider = 940245281;
    	public static final int done = 940245060;
    	public static final int doodleView = 940245055;
    	public static final int drop_down_icon = 940245176;
    	public static final int drop_up_icon = 940245178;
    	public static final int eVideoPlayView = 940245230;
    	public static final int edit_icon = 940245255;
    	public static final int edit_textview = 940245256;
    	public static final int effectGuide = 940245272;
    	public static final int effectIKnow = 940245273;
    	public static final int effectIcon = 940245149;
    	public static final int effectSelectView = 940245017;
    	public static final int effect_list = 940245262;
    	public static final int empty_tips = 940245075;
    	public static final int filterList = 940245269;
    	public static final int filterSelectView = 940245018;
    	public static final int filter_grid = 940245235;
    	public static final int finishHint = 940245299;
    	public static final int fl_buckets = 940245072;
    	public static final int fl_need_cut_zone = 940245106;
    	public static final int fl_no_need_cut_zone = 940245104;
    	public static final int fl_play_view_container = 940245153;
    	public static final int fl_stream_play_content = 940245152;
    	public static final int fl_top_control_zone = 940245304;
    	public static final int flow_icon_container = 940245128;
    	public static final int flow_last_icon = 940245129;
    	public static final int flow_main_info = 940245131;
    	public static final int flow_normal_icon = 940245130;
    	public static final int flow_secondary_info = 940245132;
    	public static final int flow_third_info = 940245133;
    	public static final int gif_indicator_stub = 940245225;
    	public static final int gif_stub = 940245234;
    	public static final int guideViewStub = 940245019;
    	public static final int gv_photo = 940245070;
    	public static final int hideHint = 940245274;
    	public static final int hidePannel = 940245275;
    	public static final int horListView = 940245056;
    	public static final int ib_cancel_show = 940245213;
    	public static final int icon = 940245282;
    	/**
    	 * Entries 0 to 4, the lowest values in this class, although they are listed mid-file.
    	 */
    	public static final int id_download_play_original_video_view_holder = 940244992;
    	public static final int id_download_play_small_video_view_holder = 940244993;
    	public static final int id_photo_info_tag = 940244994;
    	public static final int id_stream_play_view_holder = 940244995;
    	public static final int id_video_preview_view_holder = 940244996;
    	public static final int image1 = 940245228;
    	public static final int image2 = 940245229;
    	public static final int image_couple_container = 940245227;
    	public static final int indicator_capture = 940245002;
    	public static final int indicator_video = 940245001;
    	public static final int interact_icon = 940245118;
    	public static final int interact_line = 940245117;
    	public static final int interact_text = 940245119;
    	public static final int ivBack = 940245031;
    	public static final int ivBeauty = 940245291;
    	public static final int ivCameraPrepare = 940245011;
    	public static final int ivChangeCamera = 940245033;
    	public static final int ivDownload = 940245258;
    	public static final int ivEffect = 940245257;
    	public static final int ivFilter = 940245266;
    	public static final int ivFlash = 940245290;
    	public static final int ivHideFilterPanel = 940245268;
    	public static final int ivHidePanel = 940245261;
    	public static final int ivNoFace = 940245012;
    	public static final int ivPackage = 940245260;
    	public static final int iv_album = 940245112;
    	public static final int iv_audio_cover = 940245037;
    	public static final int iv_audio_playing = 940245242;
    	public static final int iv_bottom_mute_btn = 940245171;
    	public static final int iv_bottom_play_btn = 940245173;
    	public static final int iv_bucket = 940245086;
    	public static final int iv_capture_image = 940245047;
    	public static final int iv_center_play_btn = 940245161;
    	public static final int iv_content = 940245063;
    	public static final int iv_cover_empty = 940245038;
    	public static final int iv_delete = 940245151;
    	public static final int iv_flash = 940245029;
    	public static final int iv_focus = 940245022;
    	public static final int iv_grid = 940245214;
    	public static final int iv_guide = 940245023;
    	public static final int iv_icon = 940245194;
    	public static final int iv_indicator = 940245197;
    	public static final int iv_photo = 940245150;
    	public static final int iv_place_holder = 940245166;
    	public static final int iv_play_btn = 940245046;
    	public static final int iv_preview = 940245024;
    	public static final int iv_sample = 940245030;
    	public static final int iv_scan_effect = 940245095;
    	public static final int iv_selected = 940245115;
    	public static final int iv_thumb = 940245308;
    	public static final int iv_top_finish_play = 940245162;
    	public static final int iv_video_cover = 940245103;
    	public static final int left_btn = 940245243;
    	public static final int line = 940245057;
    	public static final int listview = 940245062;
    	public static final int llOptions = 940245289;
    	public static final int ll_action_btn_zone = 940245048;
    	public static final int ll_bottom_bar = 940245064;
    	public static final int ll_bottom_menu = 940245083;
    	public static final int ll_bottom_text = 940245207;
    	public static final int ll_buckets = 940245084;
    	public static final int ll_camera = 940245219;
    	public static final int ll_control_bar = 940245172;
    	public static final int ll_error_hint = 940245168;
    	public static final int ll_origin = 940245203;
    	public static final int ll_select = 940245204;
    	public static final int ll_select_original_photo = 940245087;
    	public static final int ll_std_control_bar = 940245160;
    	public static final int ll_video_control_zone = 940245306;
    	public static final int loading_text = 940245188;
    	/**
    	 * Same name as R$layout.loading_view but a different value (940245239 against 939720761); this
    	 * one identifies a view and does not name a layout.
    	 */
    	public static final int loading_view = 940245239;
    	public static final int location_detail_back = 940245053;
    	public static final int location_detail_map_container = 940245052;
    	public static final int location_detail_share_location = 940245054;
    	public static final int location_detail_titlebar = 940245051;
    	public static final int location_fail = 940245122;
    	public static final int lv_buckets = 940245074;
    	public static final int lv_photos = 940245050;
    	public static final int lv_thumb_list = 940245292;
    	public static final int map = 940245139;
    	public static final int map_container = 940245138;
    	public static final int map_my_location = 940245140;
    	public static final int menuItem = 940245191;
    	public static final int mode_index = 940245000;
    	public static final int oPProgressBar = 940245302;
    	public static final int oPStart = 940245216;
    	public static final int oPVideoThumb = 940245301;
    	public static final int oPVideoTime = 940245217;
    	public static final int oSExtraInfo = 940245280;
    	public static final int oSStart = 940245279;
    	public static final int oSVideoThumb = 940245278;
    	public static final int option_bar_divider = 940245200;
    	public static final int option_bt_back = 940245199;
    	public static final int oriVideoPreviewZone = 940245300;
    	public static final int package_list = 940245263;
    	public static final int pb_buffering = 940245305;
    	public static final int pb_exactly_progress = 940245233;
    	public static final int pb_loading = 940245232;
    	public static final int pb_loading_data = 940245079;
    	public static final int pb_show_origin = 940245212;
    	public static final int photoZone = 940245231;
    	public static final int photo_browse_view = 940245068;
    	public static final int photo_match_layout = 940245164;
    	public static final int poi_list = 940245141;
    	public static final int poiselect_addr = 940245145;
    	public static final int poiselect_distance = 940245185;
    	public static final int poiselect_fragment_container = 940245093;
    	public static final int poiselect_header_title = 940245144;
    	public static final int poiselect_selection_mark = 940245146;
    	public static final int poiselect_title = 940245184;
    	public static final int pop_list = 940245177;
    	public static final int portrait_content_container = 940245094;
    	public static final int previewIv = 940245099;
    	public static final int progress = 940245259;
    	public static final int provincecity_divider = 940245187;
    	public static final int provincecity_located_region = 940245238;
    	public static final int provincecity_name = 940245186;
    	public static final int provincecitylist_layout = 940245096;
    	public static final int provincecitylist_listview = 940245098;
    	public static final int provincecitylist_titleBar = 940245097;
    	public static final int pullrefreshview = 940245240;
    	public static final int pure_tip_panel = 940245027;
    	public static final int recordProgress = 940245015;
    	public static final int result_image = 940245123;
    	public static final int right_btn = 940245244;
    	public static final int right_container = 940245283;
    	public static final int rl_bottom_bar = 940245073;
    	public static final int rl_buffering_hint_view = 940245158;
    	public static final int rl_center_play_btn = 940245157;
    	public static final int rl_close_btn = 940245156;
    	public static final int rl_container = 940245170;
    	public static final int rl_error_hint = 940245159;
    	public static final int rl_network_hint_view = 940245155;
    	public static final int rl_option_bar = 940245198;
    	public static final int rl_photo = 940245111;
    	public static final int rl_place_holder = 940245154;
    	public static final int rl_select = 940245223;
    	public static final int rl_select_bar = 940245071;
    	public static final int rl_show_origin = 940245211;
    	public static final int rl_top_bar = 940245253;
    	public static final int sProgressBar = 940245297;
    	public static final int sStart = 940245298;
    	public static final int sb_progress_control = 940245041;
    	public static final int search_bar = 940245135;
    	public static final int search_no_result = 940245134;
    	public static final int search_result_list = 940245142;
    	public static final int section_header_layout = 940245182;
    	public static final int section_header_title = 940245183;
    	public static final int section_list = 940245136;
    	public static final int segment = 940245061;
    	public static final int select_icon = 940245189;
    	/**
    	 * Entry 317, the highest id. cb_selected (232), iv_selected (123) and cb_select (213) are
    	 * distinct ids.
    	 */
    	public static final int selected = 940245309;
    	/** Entries 318 to 322, after selected: the views of view_message_pop_menu_item. */
    	public static final int message_pop_menu_item_name = 940245310;
    	public static final int pop_item_option_menu = 940245311;
    	public static final int mask = 940245312;
    	public static final int pop_item_right_icon_container = 940245313;
    	public static final int pop_item_container = 940245314;
    	public static final int selected_province_city = 940245237;
    	public static final int single_image = 940245226;
    	public static final int smallVideoZone = 940245296;
    	/**
    	 * subTitle (entry 200) and subtitle (entry 132) differ only by case and are separate ids.
    	 */
    	public static final int subTitle = 940245192;
    	public static final int subtitle = 940245124;
    	public static final int switchTab = 940245035;
    	/**
    	 * Entry 5 (940244997). id_photo_info_tag is entry 2 (940244994), a different value, so both
    	 * sides of a set and get must use the same one of the two.
    	 */
    	public static final int tag_id_photo_info = 940244997;
    	public static final int takeAgain = 940245101;
    	public static final int takePicture = 940245246;
    	public static final int tb_title_bar = 940245039;
    	public static final int tip_down_icon = 940245179;
    	public static final int tip_text = 940245180;
    	public static final int tip_up_icon = 940245181;
    	public static final int tips = 940245008;
    	public static final int tips_common = 940245009;
    	/**
    	 * title (entry 22), titleBar (42), tb_title_bar (47) and title_bar (57) are four distinct ids;
    	 * a lookup finds only the view carrying the exact one used.
    	 */
    	public static final int title = 940245014;
    	public static final int titleBar = 940245034;
    	public static final int title_bar = 940245049;
    	public static final int title_panel = 940245032;
    	public static final int top_tips = 940245016;
    	public static final int tvFilterName = 940245267;
    	public static final int tvTitle = 940245288;
    	public static final int tv_album_count = 940245114;
    	public static final int tv_album_name = 940245113;
    	public static final int tv_audio_author = 940245044;
    	public static final int tv_audio_extra_info = 940245045;
    	public static final int tv_audio_name = 940245043;
    	public static final int tv_bucket = 940245085;
    	public static final int tv_compress_progress = 940245127;
    	public static final int tv_cover = 940245222;
    	public static final int tv_divider = 940245077;
    	public static final int tv_edit = 940245091;
    	public static final int tv_edit_hint = 940245107;
    	public static final int tv_edit_need = 940245108;
    	public static final int tv_edit_no_need = 940245105;
    	public static final int tv_edit_photo = 940245218;
    	public static final int tv_error_hint = 940245169;
    	public static final int tv_gif_size = 940245271;
    	public static final int tv_index = 940245254;
    	public static final int tv_left = 940245208;
    	public static final int tv_mobile_network_hint = 940245163;
    	public static final int tv_no_photo = 940245092;
    	public static final int tv_origin = 940245089;
    	public static final int tv_played_time = 940245040;
    	public static final int tv_preview = 940245090;
    	public static final int tv_right = 940245210;
    	public static final int tv_scene = 940245025;
    	public static final int tv_select = 940245206;
    	public static final int tv_song_duration = 940245042;
    	public static final int tv_text_divider = 940245209;
    	public static final int tv_text_indicator = 940245201;
    	public static final int tv_timetext = 940245082;
    	public static final int tv_tips = 940245028;
    	public static final int tv_title = 940245078;
    	public static final int tv_video_duration = 940245175;
    	public static final int tv_video_played_time = 940245174;
    	public static final int usePhoto = 940245102;
    	public static final int v_compress_progress = 940245126;
    	public static final int v_full_screen_top_place_holder = 940245013;
    	public static final int v_left_mask = 940245021;
    	public static final int v_place_holder = 940245307;
    	public static final int v_pull_back = 940245195;
    	public static final int v_separate = 940245241;
    	public static final int v_sight_play = 940245303;
    	public static final int videoPlayView = 940245294;
    	public static final int videoRecord = 940245245;
    	public static final int videoTimeTv = 940245221;
    	public static final int video_cut_view = 940245110;
    	public static final int video_play_view = 940245109;
    	public static final int viewstub_edit = 940245165;
    	public static final int vp_base_app = 940245196;
    	public static final int vs_video_download_play_zone = 940245264;
    	public static final int vs_video_stream_play_zone = 940245265;
    	public static final int vwv_video_window = 940245293;
    	public static final int piece1 = 940245315;
    	public static final int piece2 = 940245316;
    	public static final int piece3 = 940245317;
    	public static final int piece4 = 940245318;
    	public static final int piece5 = 940245319;
    	public static final int piece6 = 940245320;
    	public static final int rotate_image = 940245321;

    	public static final int location_list = 940245322;
    	public static final int map_back_to_location = 940245323;
    	public static final int map_back_hover = 940245324;
    	public static final int switchtab = 940245325;
    	public static final int map_parent = 940245326;
    }

    /**
     * Base 0x38060000, with two entries, 0 and 1.
     */
    public static final class integer {

    	public static final int cityselect_max_section_length = 939917312;
    	public static final int num_unit_int = 939917313;

    }

    /**
     * Each value is 0x38030000 plus an entry index. Here field order matches value order, running from
     * activity_capture (0, 939720704) to view_video_thumb_item (100, 939720804). These are
     * compile-time constants copied into callers, so a changed value reaches only recompiled classes.
     */
    public static final class layout {

    	public static final int activity_capture = 939720704;
    	public static final int activity_capture_for_car_insurance = 939720705;
    	public static final int activity_capture_v2 = 939720706;
    	public static final int activity_capture_v2_landscape = 939720707;
    	public static final int activity_city_select = 939720708;
    	public static final int activity_general_audio_play = 939720709;
    	public static final int activity_landscape_capture_preview = 939720710;
    	public static final int activity_list_browse_photo = 939720711;
    	public static final int activity_location_detail = 939720712;
    	public static final int activity_mosaic_and_free_draw = 939720713;
    	public static final int activity_multilevel_select = 939720714;
    	public static final int activity_photo_edit = 939720715;
    	public static final int activity_photo_preview = 939720716;
    	public static final int activity_photo_select = 939720717;
    	public static final int activity_poi_select = 939720718;
    	public static final int activity_portait_capture_preview = 939720719;
    	public static final int activity_portrait_capture_extend = 939720720;
    	public static final int activity_province_city_select = 939720721;
    	public static final int activity_record_preview = 939720722;
    	public static final int activity_remote_photo_grid = 939720723;
    	public static final int activity_video_preview = 939720724;
    	public static final int activity_video_preview_edit = 939720725;
    	public static final int album_item = 939720726;
    	public static final int beehive_loading_view = 939720727;
    	public static final int card_interact_item = 939720728;
    	public static final int cityselect_city_grid_layout = 939720729;
    	public static final int cityselect_located_city_layout = 939720730;
    	public static final int common_result = 939720731;
    	public static final int dialog_video_compress_progress = 939720732;
    	public static final int flow = 939720733;
    	public static final int footer_divider = 939720734;
    	public static final int footer_load_more = 939720735;
    	public static final int fragment_city_select = 939720736;
    	public static final int fragment_poi_list = 939720737;
    	public static final int fragment_poi_search = 939720738;
    	public static final int grid_item_city_list = 939720739;
    	public static final int guide_view = 939720740;
    	public static final int header_current_location = 939720741;
    	public static final int header_hide_location = 939720742;
    	public static final int header_located_city = 939720743;
    	public static final int item_doodle_effect = 939720744;
    	public static final int item_photo = 939720745;
    	public static final int layout_bee_video_player_view = 939720746;
    	public static final int layout_buffering_view = 939720747;
    	public static final int layout_center_toolbar = 939720748;
    	public static final int layout_close_btn_view = 939720749;
    	public static final int layout_network_hint = 939720750;
    	public static final int layout_photo_grid_match = 939720751;
    	public static final int layout_place_holder = 939720752;
    	public static final int layout_player_activity = 939720753;
    	public static final int layout_player_err_hint = 939720754;
    	public static final int layout_player_toolbar = 939720755;
    	public static final int layout_pop_window = 939720756;
    	public static final int layout_tip_pop = 939720757;
    	public static final int list_item_city_list = 939720758;
    	public static final int list_item_location = 939720759;
    	public static final int list_item_provincecitylist = 939720760;
    	/**
    	 * Entry 57. It shares only its name with R$id.loading_view (940245239); pass this value where
    	 * a layout is inflated. beehive_loading_view is a separate layout, entry 23.
    	 */
    	public static final int loading_view = 939720761;
    	public static final int location_item = 939720762;
    	public static final int menu_item = 939720763;
    	public static final int photo_bottom_menu_item = 939720764;
    	public static final int photo_browse = 939720765;
    	public static final int photo_grid = 939720766;
    	public static final int photo_less_than_two_layout = 939720767;
    	public static final int photo_preview = 939720768;
    	public static final int popup_filter_grid_layout = 939720769;
    	public static final int popup_grid_item = 939720770;
    	public static final int popup_seperator_line = 939720771;
    	public static final int provincecitylist_footer = 939720772;
    	public static final int provincecitylist_header = 939720773;
    	public static final int provincecitylist_located_position = 939720774;
    	public static final int provincecitylist_located_position_title = 939720775;
    	public static final int remote_photo_grid = 939720776;
    	public static final int rpc_full_page_notice_view = 939720777;
    	public static final int view_audio_info = 939720778;
    	public static final int view_bottom_add = 939720779;
    	public static final int view_btn_combined = 939720780;
    	public static final int view_capture_btn = 939720781;
    	public static final int view_card_option_item = 939720782;
    	public static final int view_custom_image_text = 939720783;
    	public static final int view_custom_image_video = 939720784;
    	public static final int view_custom_title_bar = 939720785;
    	public static final int view_edit_button = 939720786;
    	public static final int view_effect_item = 939720787;
    	public static final int view_effect_package_item = 939720788;
    	public static final int view_effect_select = 939720789;
    	public static final int view_enhanced_video_play_view = 939720790;
    	public static final int view_filter_item = 939720791;
    	public static final int view_filter_select = 939720792;
    	public static final int view_gif_image = 939720793;
    	public static final int view_gif_indicator = 939720794;
    	public static final int view_guide = 939720795;
    	public static final int view_ori_video_select_preview = 939720796;
    	public static final int view_pop_list_item = 939720797;
    	public static final int view_right_icon_container = 939720798;
    	/**
    	 * view_title_bar (95) and view_title_bar_landscape (96) are separate layouts; picking one by
    	 * orientation means choosing the value explicitly.
    	 */
    	public static final int view_title_bar = 939720799;
    	public static final int view_title_bar_landscape = 939720800;
    	public static final int view_video_cut_wrap = 939720801;
    	public static final int view_video_download_play = 939720802;
    	public static final int view_video_stream_play = 939720803;
    	public static final int view_video_thumb_item = 939720804;
    	/** Entry 101, after the last one above: the row of MessagePopMenu. */
    	public static final int view_message_pop_menu_item = 939720805;
    	public static final int rotatelayout = 939720806;

    	public static final int location_send_activity = 939720807;
    }

    /**
     * Base 0x38050000. sound_reset is entry 0 and sound_trigger is entry 1.
     */
    public static final class raw {

    	public static final int sound_reset = 939851776;
    	public static final int sound_trigger = 939851777;

    }

    /**
     * Each value is 0x38070000 plus an entry index, from add_by_take_photo (0, 939982848) to
     * str_wait_photo_download (236, 939983084). Entries 0..197 follow name order and end at year.
     * Entries 198..236 come after year but are spread through the list, so field order does not give
     * value order. These are compile-time constants copied into callers; a changed value reaches only
     * recompiled classes.
     */
    public static final class string {

    	public static final int add_by_take_photo = 939982848;
    	public static final int add_image = 939982849;
    	public static final int add_photo = 939982850;
    	public static final int all_bucket = 939982851;
    	public static final int all_bucket_with_video = 939982852;
    	/**
    	 * Entry 199, out of name order because it lies in the 198..236 group.
    	 */
    	public static final int app_name = 939983047;
    	public static final int audio_loading = 939982853;
    	public static final int back = 939982854;
    	public static final int bosom_loading_text = 939982855;
    	public static final int can_not_save_video = 939982856;
    	public static final int cancel = 939982857;
    	public static final int capture = 939982858;
    	public static final int checkbox_selected = 939982859;
    	public static final int checkbox_unSelected = 939982860;
    	public static final int city_search_box_hint = 939982861;
    	public static final int city_select_location_fail = 939982862;
    	public static final int city_select_title = 939982863;
    	public static final int cityselect_china_country_pattern = 939982864;
    	public static final int cityselect_current_city = 939982865;
    	public static final int cityselect_domestic_hot_city_title = 939982866;
    	public static final int cityselect_history_city_section = 939982867;
    	public static final int cityselect_history_city_title = 939982868;
    	public static final int cityselect_hot_city_section = 939982869;
    	public static final int cityselect_hot_city_title = 939982870;
    	public static final int cityselect_lbs_fail_and_goto_open = 939983048;
    	public static final int cityselect_lbs_fail_and_retry = 939982871;
    	public static final int cityselect_lbs_on_location = 939982872;
    	public static final int cityselect_located_city_section = 939982873;
    	public static final int cityselect_located_city_title = 939982874;
    	public static final int cityselect_oversea_hot_city_title = 939982875;
    	public static final int cityselect_search_no_result = 939982876;
    	public static final int cityselect_tab1 = 939982877;
    	public static final int cityselect_tab2 = 939982878;
    	public static final int clear_water_mark = 939982879;
    	public static final int collect = 939982880;
    	public static final int collect_error = 939982881;
    	public static final int comment = 939982882;
    	public static final int confirm = 939982883;
    	public static final int confirm_delete = 939982884;
    	public static final int confirm_exit = 939982885;
    	public static final int current_limit = 939982886;
    	/**
    	 * Entry 201, a separate string from gif_decode_failed (entry 59, 939982907).
    	 */
    	public static final int decode_gif_error = 939983049;
    	public static final int default_follow_action_desc = 939982887;
    	public static final int default_music_list_title = 939982888;
    	public static final int default_save_photo_text = 939983050;
    	public static final int delete = 939982889;
    	public static final int doodle = 939982890;
    	public static final int doodle_exception_hint = 939982891;
    	public static final int download_fail = 939982892;
    	public static final int download_failed_try_again_later = 939982893;
    	public static final int duraion = 939982894;
    	public static final int edit = 939983051;
    	public static final int empty_tips = 939982895;
    	public static final int exit_hint = 939982896;
    	public static final int file_not_exist = 939982897;
    	public static final int filter_name_heibai = 939982898;
    	public static final int filter_name_rixi = 939982899;
    	public static final int filter_name_tianmei = 939982900;
    	public static final int filter_name_yuanpian = 939982901;
    	public static final int finish = 939982902;
    	public static final int finished = 939982903;
    	public static final int flashlight_closed = 939982904;
    	public static final int flashlight_opend = 939982905;
    	public static final int folder = 939982906;
    	public static final int gif_decode_failed = 939982907;
    	public static final int gif_indicator = 939983052;
    	public static final int gif_invalid = 939982908;
    	public static final int gif_resolution_too_large = 939982909;
    	/**
    	 * Entry 205, a separate string from gif_resolution_too_large (entry 61, 939982909).
    	 */
    	public static final int gif_resolution_too_large_to_display = 939983053;
    	public static final int gif_size_prefix = 939982910;
    	public static final int gif_size_too_large = 939982911;
    	/**
    	 * Entry 198 (939983046), a separate string from gif_size_too_large (entry 63, 939982911).
    	 */
    	public static final int gif_size_too_large_to_display = 939983046;
    	public static final int guider = 939982912;
    	public static final int h5p_record_video = 939983054;
    	public static final int h5p_select_photo_from_album = 939983055;
    	public static final int h5p_select_video_from_album = 939983056;
    	public static final int h5p_take_picture = 939983057;
    	public static final int had_collect = 939982913;
    	public static final int has_praise = 939983058;
    	public static final int i_know = 939982914;
    	public static final int image_click_preview = 939982915;
    	public static final int latest_14day_video = 939982916;
    	public static final int latest_used = 939982917;
    	public static final int loading = 939982918;
    	public static final int loation_i_am_is_sharing = 939982919;
    	public static final int loation_people_sharing = 939982920;
    	public static final int location = 939982921;
    	/**
    	 * Entry 74, a separate string from location (entry 73), differing only by the trailing
    	 * underscore.
    	 */
    	public static final int location_ = 939982922;
    	public static final int location_data_error = 939982923;
    	public static final int location_first_quit_hint_msg = 939982924;
    	public static final int location_info = 939982925;
    	public static final int location_share = 939982926;
    	public static final int max_message = 939982927;
    	public static final int media_image = 939982928;
    	public static final int media_video = 939982929;
    	public static final int month = 939982930;
    	public static final int my_location = 939983059;
    	public static final int network_error = 939982931;
    	public static final int next = 939982932;
    	public static final int no_camera_permission = 939982933;
    	public static final int no_face_detected = 939982934;
    	public static final int no_photo = 939982935;
    	public static final int no_search_result = 939982936;
    	public static final int no_suitable_video_player_hint = 939982937;
    	public static final int not_optional = 939982938;
    	public static final int num_unit_text = 939982939;
    	public static final int open_filter_panel = 939982940;
    	public static final int open_water_mark_panel = 939982941;
    	public static final int origin_photo = 939982942;
    	public static final int permisson_rationale = 939982943;
    	public static final int photo_has_saved_to = 939982944;
    	public static final int poi_tab_names = 939982945;
    	public static final int poiselect_hide_location = 939982946;
    	public static final int poiselect_hide_location_title = 939982947;
    	public static final int poiselect_located_position_title_2 = 939982948;
    	public static final int poiselect_search_hint_2 = 939982949;
    	public static final int poiselect_searching = 939982950;
    	public static final int praise = 939982951;
    	public static final int preparing_image = 939982952;
    	public static final int preview = 939982953;
    	public static final int private_chat = 939983060;
    	public static final int record_again = 939982954;
    	public static final int record_video = 939982955;
    	public static final int regionselect_all_regions = 939982956;
    	public static final int regionselect_beijing = 939982957;
    	public static final int regionselect_china = 939982958;
    	public static final int regionselect_chongqing = 939982959;
    	public static final int regionselect_city_suffix = 939982960;
    	public static final int regionselect_district_suffix = 939982961;
    	public static final int regionselect_lbs_fail = 939982962;
    	public static final int regionselect_lbs_fail_and_retry = 939982963;
    	public static final int regionselect_lbs_on_location = 939982964;
    	public static final int regionselect_located_position = 939982965;
    	public static final int regionselect_province_suffix = 939982966;
    	public static final int regionselect_selected_area = 939982967;
    	public static final int regionselect_shanghai = 939982968;
    	public static final int regionselect_tianjin = 939982969;
    	public static final int regionselect_titlebar = 939982970;
    	public static final int remove_filter_panel = 939982971;
    	public static final int remove_guide = 939982972;
    	public static final int remove_water_mark_panel = 939982973;
    	public static final int reset_image = 939982974;
    	public static final int reward = 939982975;
    	public static final int rotate = 939982976;
    	public static final int save_photo_failed = 939982977;
    	public static final int save_video_failed = 939982978;
    	public static final int search_location = 939982979;
    	public static final int select = 939982980;
    	public static final int select_from_alum = 939982981;
    	public static final int select_photo_count = 939982982;
    	public static final int select_photo_edit_finish = 939982983;
    	public static final int select_photo_maxsmag = 939982984;
    	public static final int send = 939982985;
    	public static final int send_btn = 939982986;
    	public static final int send_to_friend = 939982987;
    	public static final int sequence = 939982988;
    	public static final int share_success = 939982989;
    	public static final int show_origin = 939982990;
    	public static final int state_error = 939982991;
    	public static final int str_add_one_more = 939983061;
    	public static final int str_audio_playing_icon = 939983062;
    	public static final int str_cant_choose_both = 939982992;
    	public static final int str_compress_progress_pattern = 939983063;
    	public static final int str_current_playing = 939983064;
    	public static final int str_default_choose_img = 939983065;
    	public static final int str_default_time = 939983066;
    	public static final int str_done = 939983067;
    	/**
    	 * Entry 145, a separate string from edit (entry 203, 939983051).
    	 */
    	public static final int str_edit = 939982993;
    	public static final int str_edit_video = 939982994;
    	public static final int str_edit_video_hint = 939982995;
    	public static final int str_exit = 939983068;
    	public static final int str_failed_network_error = 939983069;
    	public static final int str_failed_other_reason = 939983070;
    	public static final int str_history_pic = 939983071;
    	public static final int str_is_playing = 939983072;
    	public static final int str_media_time_pattern = 939983073;
    	public static final int str_no_name_song = 939983074;
    	public static final int str_photo_desc = 939983075;
    	public static final int str_playing_unknow_song_name = 939983076;
    	public static final int str_recognize_code_from_pic = 939983077;
    	public static final int str_retry = 939983078;
    	public static final int str_start_play_video = 939983079;
    	public static final int str_stop_play_video = 939983080;
    	public static final int str_using_mobile_network = 939983081;
    	public static final int str_video_compressing = 939982996;
    	public static final int str_video_desc = 939983082;
    	public static final int str_video_preview = 939982997;
    	public static final int str_video_thumb = 939983083;
    	public static final int str_wait_photo_download = 939983084;
    	public static final int switch_to_back_camera = 939982998;
    	public static final int switch_to_front_camera = 939982999;
    	public static final int take_photo = 939983000;
    	public static final int talkback_picture = 939983001;
    	public static final int talkback_video = 939983002;
    	public static final int tb_doodle_image = 939983003;
    	public static final int tb_eraser = 939983004;
    	public static final int tb_mosaic = 939983005;
    	public static final int tb_paint_blue = 939983006;
    	public static final int tb_paint_green = 939983007;
    	public static final int tb_paint_orange = 939983008;
    	public static final int tb_paint_purple = 939983009;
    	public static final int tb_paint_red = 939983010;
    	public static final int tb_paint_yellow = 939983011;
    	public static final int tb_reset = 939983012;
    	public static final int tb_undo = 939983013;
    	public static final int this_month = 939983014;
    	public static final int time_pattern = 939983015;
    	public static final int tips_beauty_off = 939983016;
    	public static final int tips_beauty_on = 939983017;
    	public static final int tips_camera_error = 939983018;
    	public static final int tips_leave_to_cancel = 939983019;
    	public static final int tips_location_error = 939983020;
    	public static final int tips_location_share_error = 939983021;
    	public static final int tips_mic_error = 939983022;
    	public static final int tips_press_to_record = 939983023;
    	public static final int tips_record_too_short = 939983024;
    	public static final int tips_sdcard_error = 939983025;
    	public static final int tips_sdcard_not_enough = 939983026;
    	public static final int tips_take_pic_error = 939983027;
    	public static final int tips_unable_to_flush = 939983028;
    	public static final int tips_up_to_cancel = 939983029;
    	public static final int title_bar = 939983030;
    	public static final int today = 939983031;
    	public static final int touch_to_exit = 939983032;
    	public static final int turn_off_beauty = 939983033;
    	public static final int turn_off_flash = 939983034;
    	public static final int turn_on_beauty = 939983035;
    	public static final int turn_on_flash = 939983036;
    	public static final int unit_pic = 939983037;
    	public static final int use_photo = 939983038;
    	public static final int video = 939983039;
    	public static final int video_click_preview = 939983040;
    	public static final int video_file_expired_or_deleted = 939983041;
    	public static final int video_has_saved_to = 939983042;
    	public static final int video_size = 939983043;
    	public static final int video_tips_double_click = 939983044;
    	public static final int year = 939983045;

    }

    /**
     * Values run from 0x380C0000 to 0x380C0009 in the listed order; AppBaseTheme is entry 0
     * (940310528).
     */
    public static final class style {

    	public static final int AppBaseTheme = 940310528;
    	public static final int AppTheme = 940310529;
    	public static final int ContextMenuTheme = 940310530;
    	public static final int MessageDialogTheme = 940310531;
    	public static final int Transparent = 940310532;
    	public static final int audio_progress_seek = 940310533;
    	public static final int edit_button_style = 940310534;
    	public static final int popup_popupAnimation = 940310535;
    	public static final int sty_capture_preview_action_btn = 940310536;
    	public static final int sty_video_progress_seek = 940310537;

    }

    /**
     * Each int[] lists attribute values in ascending order, and each Name_attr constant is that
     * attribute's position in the Name array. Arrays and positions must change together. For example,
     * CirclePageIndicator_centered is 2 because CirclePageIndicator[2] is 939589634, the value of
     * R$attr.centered.
     */
    public static final class styleable {
        public static final int[] AudioControlBtn;
        public static final int AudioControlBtn_pause_icon = 0;
        public static final int AudioControlBtn_play_icon = 1;
        public static final int[] CirclePageIndicator;
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidth = 8;
        public static final int[] CustomTheme;
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        public static final int[] GifMoviewView;
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;
        public static final int[] HorizontalListView;
        public static final int HorizontalListView_android_choiceMode = 2;
        public static final int HorizontalListView_android_drawSelectorOnTop = 1;
        public static final int HorizontalListView_android_listSelector = 0;
        public static final int[] ViewPagerIndicator;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**
         * Tab is 4 and Title is 3 because their attr values, 939589648 and 939589647, sort that way.
         */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int[] ad;
        /**
         * Not final and not assigned here, so it holds the default 0, which is its position in ad.
         */
        public static int ad_space_code;

        static {
            AudioControlBtn = new int[]{939589632, 939589633};
            // The 0x0101xxxx values are framework attributes and sort first. Per the index constants,
            // position 0 (16842948) is android:orientation and position 1 (16842964) is
            // android:background.
            CirclePageIndicator = new int[]{16842948, 16842964, 939589634, 939589635, 939589636, 939589637, 939589638, 939589639, 939589640};
            CustomTheme = new int[]{939589641};
            GifMoviewView = new int[]{939589642, 939589643};
            HorizontalListView = new int[]{16843003, 16843004, 16843051};
            ViewPagerIndicator = new int[]{939589644, 939589645, 939589646, 939589647, 939589648, 939589649};
            ad = new int[]{939589650};
        }
    }
}
