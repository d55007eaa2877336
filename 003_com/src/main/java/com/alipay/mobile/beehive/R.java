package com.alipay.mobile.beehive;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
  public R() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public static final class anim {
    public static final int card_option_praise_anim = 0x38040000;
    public static final int down = 0x38040001;
    public static final int effect_select_pop_down = 0x38040002;
    public static final int effect_select_pop_up = 0x38040003;
    public static final int fade_in = 0x38040004;
    public static final int fade_out = 0x38040005;
    public static final int float_text_fade_out = 0x38040006;
    public static final int pb_default = 0x38040007;
    public static final int pop_down = 0x38040008;
    public static final int pop_up = 0x38040009;
    public static final int record_count_down_bar = 0x3804000a;
    public static final int rotate_anim = 0x3804000b;
    public static final int slide_down = 0x3804000c;
    public static final int slide_in = 0x3804000d;
    public static final int slide_out = 0x3804000e;
    public static final int slide_out_to_top = 0x3804000f;
    public static final int slide_up = 0x38040010;
    public static final int up = 0x38040011;

    public anim() {
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }

  public static final class array {
    public static final int cities_from_gaode = 0x38090000;
    public static final int cityselect_default_section_list = 0x38090001;
    public static final int hot_cities = 0x38090002;
    public static final int oversea_cities_adcode_prefix = 0x38090003;
    public static final int provincecityselect_cnregion4alipay = 0x38090004;
    public static final int provincecityselect_district_list = 0x38090005;
    public static final int provincecityselect_enregion4alipay = 0x38090006;
    public static final int provincecityselect_state_code_map = 0x38090007;

    public array() {
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }

  public static final class attr {
    public static final int centered = 0x38010002;
    public static final int fillColor = 0x38010003;
    public static final int gif = 0x3801000a;
    public static final int gifMoviewViewStyle = 0x38010009;
    public static final int pageColor = 0x38010004;
    public static final int pause_icon = 0x38010000;
    public static final int paused = 0x3801000b;
    public static final int play_icon = 0x38010001;
    public static final int radius = 0x38010005;
    public static final int snap = 0x38010006;
    public static final int space_code = 0x38010012;
    public static final int strokeColor = 0x38010007;
    public static final int strokeWidth = 0x38010008;
    public static final int vpiCirclePageIndicatorStyle = 0x3801000c;
    public static final int vpiIconPageIndicatorStyle = 0x3801000d;
    public static final int vpiLinePageIndicatorStyle = 0x3801000e;
    public static final int vpiTabPageIndicatorStyle = 0x38010010;
    public static final int vpiTitlePageIndicatorStyle = 0x3801000f;
    public static final int vpiUnderlinePageIndicatorStyle = 0x38010011;

    public attr() {
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }

  public static final class color {
    public static final int blue = 0x380a0000;
    public static final int bosom_header_background = 0x380a0001;
    public static final int captureBlue = 0x380a0002;
    public static final int card_option_clicked = 0x380a0003;
    public static final int card_option_divider_line_grey = 0x380a0004;
    public static final int card_option_normal = 0x380a0005;
    public static final int card_option_offical = 0x380a0006;
    public static final int card_transparent = 0x380a0007;
    public static final int citylist_item_TextColorBlack = 0x380a0008;
    public static final int citylist_item_click_color = 0x380a0009;
    public static final int citylist_item_default_color = 0x380a000a;
    public static final int client_bg = 0x380a000b;
    public static final int col_dark_hint = 0x380a000c;
    public static final int col_default_bg = 0x380a000d;
    public static final int col_white = 0x380a000e;
    public static final int colorLandscapeBarBg = 0x380a000f;
    public static final int colorPortraitBarBg = 0x380a0010;
    public static final int colorRecordCancel = 0x380a0011;
    public static final int colorRecordNormal = 0x380a0012;
    public static final int colorRed = 0x380a0013;
    public static final int colorWhite = 0x380a0014;
    public static final int custom_text_color = 0x380a0015;
    public static final int custon_text_backgroud = 0x380a0016;
    public static final int default_cover_color = 0x380a0017;
    public static final int default_drawable_color = 0x380a0018;
    public static final int divider = 0x380a0019;
    public static final int effect_package_bg = 0x380a001a;
    public static final int et_hint_color = 0x380a001b;
    public static final int feed_content_user_name_color = 0x380a001c;
    public static final int feed_message_left_text_delete = 0x380a001d;
    public static final int feed_message_left_text_normal = 0x380a001e;
    public static final int feed_option_seprator = 0x380a001f;
    public static final int filter_et_bg = 0x380a0020;
    public static final int filter_genericbtn_color = 0x380a0021;
    public static final int filter_selected_color = 0x380a0022;
    public static final int filter_unselected_color = 0x380a0023;
    public static final int florid_title_bar_back_pressed_color = 0x380a0024;
    public static final int home_feed_name_link_pressed = 0x380a0025;
    public static final int home_feed_text_pressed = 0x380a0026;
    public static final int home_header_seprator_line = 0x380a0027;
    public static final int interact_bg_color = 0x380a0028;
    public static final int interact_bg_color_press = 0x380a0029;
    public static final int interact_text_color = 0x380a002a;
    public static final int interact_text_color_press = 0x380a002b;
    public static final int item_press = 0x380a002c;
    public static final int item_update_bg_normal = 0x380a002d;
    public static final int item_update_bg_pressed = 0x380a002e;
    public static final int life_emotion_line_color = 0x380a002f;
    public static final int life_item_text_color = 0x380a0030;
    public static final int life_item_unknown_back_color = 0x380a0031;
    public static final int life_item_unknown_text_color = 0x380a0032;
    public static final int linecolor = 0x380a0033;
    public static final int list_background = 0x380a0034;
    public static final int list_divider = 0x380a0035;
    public static final int list_footer_normal = 0x380a0036;
    public static final int list_footer_pressed = 0x380a0037;
    public static final int list_selected = 0x380a0038;
    public static final int live_entrance_bg = 0x380a0039;
    public static final int message_pop_press_grey = 0x380a003a;
    public static final int mt_swith_tab_text_color = 0x380a006f;
    public static final int option_menu_normal = 0x380a003b;
    public static final int option_menu_pressed = 0x380a003c;
    public static final int option_str_color = 0x380a003d;
    public static final int option_str_pressed_color = 0x380a003e;
    public static final int personal_text_type_bg_color = 0x380a003f;
    public static final int photo_background = 0x380a0040;
    public static final int photo_foreground_pressed = 0x380a0041;
    public static final int popup_grid_item_text_color = 0x380a0070;
    public static final int press_cover_color = 0x380a0042;
    public static final int press_personal_text_type_bg_color = 0x380a0043;
    public static final int record_btn_inside = 0x380a0044;
    public static final int record_console_bg = 0x380a0045;
    public static final int regionlist_bg = 0x380a0046;
    public static final int regionlist_divider = 0x380a0047;
    public static final int regionlist_selected_region = 0x380a0048;
    public static final int send_to_activity_name = 0x380a0049;
    public static final int send_to_activity_permissions_tip = 0x380a004a;
    public static final int send_to_activity_tip = 0x380a004b;
    public static final int send_to_bg = 0x380a004c;
    public static final int seprator_line = 0x380a004d;
    public static final int smilence_stroke_color = 0x380a004e;
    public static final int social_searchTextColor = 0x380a004f;
    public static final int social_searchTextColorHT = 0x380a0050;
    public static final int social_search_Blue = 0x380a0051;
    public static final int social_search_BlueHT = 0x380a0052;
    public static final int switch_tab_text_color_click = 0x380a0053;
    public static final int switch_tab_text_color_default = 0x380a0054;
    public static final int textBlack = 0x380a0055;
    public static final int textBlack_username_shadow = 0x380a0056;
    public static final int textColorRed = 0x380a0057;
    public static final int text_color_grey = 0x380a0058;
    public static final int text_color_red = 0x380a0059;
    public static final int title_resource_alpha = 0x380a005a;
    public static final int title_text_color_alipay = 0x380a005b;
    public static final int title_text_color_black = 0x380a005c;
    public static final int title_text_color_fail = 0x380a005d;
    public static final int title_text_color_help = 0x380a005e;
    public static final int title_text_color_normal = 0x380a005f;
    public static final int title_text_color_prompt = 0x380a0060;
    public static final int title_text_color_success = 0x380a0061;
    public static final int title_text_color_waiting = 0x380a0062;
    public static final int title_text_color_warn = 0x380a0063;
    public static final int titlebar_btn_press = 0x380a0064;
    public static final int titlebar_btn_trans = 0x380a0065;
    public static final int tl_edit_line_color = 0x380a0066;
    public static final int tl_home_background = 0x380a0067;
    public static final int tl_homeline_edit_color = 0x380a0068;
    public static final int tl_life_personal_bg = 0x380a0069;
    public static final int tl_life_personal_list_pull_bg = 0x380a006a;
    public static final int tl_reply_bg = 0x380a006b;
    public static final int wheelview_linecolor = 0x380a006c;
    public static final int wheelview_textcolor_focus = 0x380a006d;
    public static final int wheelview_textcolor_normal = 0x380a006e;

    public color() {
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }

  public static final class dimen {
    public static final int albumitem_height = 0x38080002;
    public static final int bosom_pull_refresh_max_distance = 0x38080003;
    public static final int bosom_pull_refresh_refresh_distance = 0x38080004;
    public static final int bosom_pull_refresh_trigger_refresh_distance = 0x38080005;
    public static final int cancel_record_distance = 0x38080006;
    public static final int capture_console_height = 0x38080007;
    public static final int card_interact_item_height = 0x38080008;
    public static final int card_option_divider_line_height = 0x38080009;
    public static final int card_option_height = 0x3808000a;
    public static final int circle_radius = 0x3808000b;
    public static final int corner_path_width = 0x3808000c;
    public static final int custom_text_size = 0x3808000d;
    public static final int di_audio_cover_empty_top_margin = 0x38080000;
    public static final int di_font_video_edit_hint = 0x38080001;
    public static final int di_video_cut_progress_line_width = 0x3808000e;
    public static final int di_video_list_margin = 0x3808000f;
    public static final int dot_width = 0x38080010;
    public static final int drawable_ring_size = 0x38080011;
    public static final int emotion_default_height = 0x38080012;
    public static final int emotion_default_height_max = 0x38080013;
    public static final int emotion_default_height_min = 0x38080014;
    public static final int flow_step_line_height_with_3_text = 0x38080015;
    public static final int flow_step_line_width = 0x38080016;
    public static final int flow_step_view_lengthen_margin_top = 0x38080017;
    public static final int flow_step_view_margin_top = 0x38080018;
    public static final int flow_step_view_normal_margin_top = 0x38080019;
    public static final int gridview_ver_spacing = 0x3808001a;
    public static final int header_stretch_refresh_default_image_height = 0x3808001b;
    public static final int header_stretch_refresh_icon_size = 0x3808001c;
    public static final int header_stretch_refresh_icon_top_margin = 0x3808001d;
    public static final int indicator_stroke_width = 0x3808001e;
    public static final int latest_record_margin_left = 0x3808001f;
    public static final int lifepay_letters_item_fontsize = 0x38080020;
    public static final int lifepay_letters_item_little_fontsize = 0x38080021;
    public static final int list_cornor_radius = 0x38080022;
    public static final int location_round_icon_border = 0x38080023;
    public static final int menu_height = 0x38080024;
    public static final int message_pop_icon_size = 0x38080025;
    public static final int mosaic_grid_size = 0x38080026;
    public static final int piece1_margin_top = 0x38080027;
    public static final int piece2_margin_top = 0x38080028;
    public static final int piece3_margin_top = 0x38080029;
    public static final int piece4_margin_top = 0x3808002a;
    public static final int piece5_margin_top = 0x3808002b;
    public static final int piece6_margin_top = 0x3808002c;
    public static final int pop_edge_spacing = 0x3808002d;
    public static final int pull_end_margin = 0x3808002e;
    public static final int record_btn_diameter = 0x3808002f;
    public static final int record_btn_inside_bg = 0x38080030;
    public static final int record_btn_inside_corner_to = 0x38080031;
    public static final int record_btn_inside_rec = 0x38080032;
    public static final int refresh_icon_margin_top = 0x38080033;
    public static final int refresh_icon_rotate_margin = 0x38080034;
    public static final int refresh_icon_size = 0x38080035;
    public static final int ring_radius = 0x38080036;
    public static final int ring_width = 0x38080037;
    public static final int smilence_stroke_width = 0x38080038;
    public static final int sticky_item_horizontalSpacing = 0x38080039;
    public static final int sticky_item_verticalSpacing = 0x3808003a;
    public static final int stroke_width_eraser = 0x3808003b;
    public static final int stroke_width_mosaic = 0x3808003c;
    public static final int stroke_width_paint = 0x3808003d;
    public static final int target_circle_radius = 0x3808003e;
    public static final int target_ring_radius = 0x3808003f;
    public static final int target_ring_width = 0x38080040;
    public static final int tip_pop_arrow_margin = 0x38080041;
    public static final int tip_pop_arrow_width = 0x38080042;
    public static final int tip_pop_margin_edge = 0x38080043;
    public static final int tip_pop_text_margin = 0x38080044;
    public static final int video_pregress_radius = 0x38080045;
    public static final int window_arrow_width = 0x38080046;
    public static final int window_magin = 0x38080047;

    public dimen() {
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }

    /**
     * Each ID follows the Android 0xPPTTEEEE layout. The top byte 0x38 is the package, the next byte
     * 0x02 is this drawable type, and the low 16 bits are the entry index. These are public static
     * final int constants, so callers compiled against them hold the literal values. A value changed
     * here reaches them only when they are rebuilt.
     */
    public static final class drawable {
        public static final int album_item_bg = 0x38020000;
        /**
         * This is the same scheme in decimal: 939655169 is 0x38020000 + 1 = 0x38020001. That puts it
         * between album_item_bg at index 0 and anim_audio_playing.
         */
        public static final int album_selected = 939655169;
        /**
         * 939655170 is 0x38020002, entry index 2.
         */
        public static final int anim_audio_playing = 939655170;
        public static final int arrow_back_normal_1080 = 0x38020003;
        public static final int arrow_back_prs_down_1080 = 0x38020004;
        public static final int audio_play = 0x38020005;
        public static final int audio_shut_down = 0x38020006;
        public static final int back_arrow_selector = 0x38020007;
        public static final int beauty_seek = 0x38020008;
        public static final int bg_capture_tips = 0x38020009;
        public static final int bg_effect = 0x3802000a;
        public static final int bg_flow_circle = 0x3802000b;
        public static final int bg_listview_divider = 0x3802000c;
        public static final int bg_popup_text = 0x3802000d;
        public static final int bottom_collect_normal = 0x3802000e;
        public static final int bottom_collect_pressed = 0x3802000f;
        public static final int bottom_collect_selector = 0x38020010;
        public static final int bottom_delete_normal = 0x38020011;
        public static final int bottom_delete_pressed = 0x38020012;
        public static final int bottom_delete_selector = 0x38020013;
        public static final int bottom_save_normal = 0x38020014;
        public static final int bottom_save_pressed = 0x38020015;
        public static final int bottom_save_selector = 0x38020016;
        public static final int bottom_share_normal = 0x38020017;
        public static final int bottom_share_pressed = 0x38020018;
        public static final int bottom_share_selector = 0x38020019;
        public static final int btn_back_selector = 0x3802001a;
        public static final int btn_blue_selector = 0x3802001b;
        public static final int btn_camera_selector = 0x3802001c;
        public static final int btn_text_selector = 0x3802001d;
        public static final int bucket_item_bg = 0x3802001e;
        /**
         * 939655417 is 0x380200f9 and the next field is 0x380200fa. Those are the two indexes after
         * video_tips_waring_bg at 0x380200f8, not slots between bucket_item_bg (0x3802001e) and
         * bucket_triangle_normal (0x3802001f). Index order therefore does not follow field order for
         * every entry, so never derive one field's ID from its neighbour.
         */
        public static final int bucket_item_bg_normal = 939655417;
        public static final int bucket_item_bg_press = 939655418;
        public static final int bucket_triangle_normal = 0x3802001f;
        public static final int bucket_triangle_pressed = 0x38020020;
        public static final int bucket_triangle_selector = 0x38020021;
        public static final int camera = 0x38020022;
        public static final int cancel_download = 0x38020023;
        public static final int capture_indicator = 0x38020024;
        public static final int card_option_text_color_selector = 0x38020025;
        public static final int citylist_item_selector = 0x38020026;
        public static final int cityselect_grid_item_bg_normal = 0x38020027;
        public static final int cityselect_grid_item_bg_pressed = 0x38020028;
        public static final int cityselect_grid_item_bg_selected = 0x38020029;
        public static final int cityselect_grid_item_selector = 0x3802002a;
        public static final int comment_icon = 0x3802002b;
        public static final int contact_account_icon = 0x3802002c;
        public static final int corner_arrow = 0x3802002d;
        public static final int dark_selector = 0x3802002e;
        public static final int default_photo = 0x3802002f;
        public static final int dr_audio_seek_bar = 0x38020030;
        public static final int dr_col_bfbfbf = 0x38020031;
        public static final int dr_col_ffffff = 0x38020032;
        public static final int dr_latest_record_media = 0x38020033;
        public static final int dr_music_list_divider = 0x38020034;
        public static final int drawable_card_interact_bg = 0x38020035;
        public static final int drawable_card_interact_text = 0x38020036;
        public static final int drawable_card_item_default = 0x38020037;
        public static final int drawable_default = 0x38020038;
        public static final int drawable_praise_icon = 0x38020039;
        public static final int drawable_reward_icon = 0x3802003a;
        public static final int edit_btn_bg = 0x3802003b;
        public static final int edit_icon = 0x3802003c;
        public static final int eye = 0x3802003d;
        public static final int florid_title_bar_btn_bg_selector = 0x3802003e;
        public static final int florid_titlebar_bg = 0x3802003f;
        public static final int florid_titlebar_pinned_bg = 0x38020040;
        public static final int fund_transfer_in_result_img = 0x38020041;
        public static final int grid_btn_bg = 0x38020042;
        public static final int grid_group_normal = 0x38020043;
        public static final int grid_group_pressed = 0x38020044;
        public static final int grid_group_selector = 0x38020045;
        /**
         * Entries are sorted by name as text, so heart10 and heart11 come before heart2. heart2 is
         * 0x3802004a, not heart0 + 2 = 0x38020048, which is heart10. Frame N of this series cannot be
         * reached by adding N to heart0; refer to each frame by its own field.
         */
        public static final int heart0 = 0x38020046;
        public static final int heart1 = 0x38020047;
        public static final int heart10 = 0x38020048;
        public static final int heart11 = 0x38020049;
        public static final int heart2 = 0x3802004a;
        public static final int heart3 = 0x3802004b;
        public static final int heart4 = 0x3802004c;
        public static final int heart5 = 0x3802004d;
        public static final int heart6 = 0x3802004e;
        public static final int heart7 = 0x3802004f;
        public static final int heart8 = 0x38020050;
        public static final int heart9 = 0x38020051;
        public static final int ic_add_image = 0x38020052;
        public static final int ic_audio_pause = 0x38020053;
        public static final int ic_audio_play = 0x38020054;
        public static final int ic_audio_playing = 0x38020055;
        public static final int ic_back = 0x38020056;
        public static final int ic_back_arrow_white_normal = 0x38020057;
        public static final int ic_back_arrow_white_pressed = 0x38020058;
        public static final int ic_beauty_off = 0x38020059;
        public static final int ic_beauty_on = 0x3802005a;
        public static final int ic_beauty_seek_thumb = 0x3802005b;
        public static final int ic_bottom_bg = 0x3802005c;
        public static final int ic_camera_normal = 0x3802005d;
        public static final int ic_camera_prepare = 0x3802005e;
        public static final int ic_camera_pressed = 0x3802005f;
        public static final int ic_card_item_play = 0x38020060;
        public static final int ic_card_top_play = 0x38020061;
        public static final int ic_change_camera = 0x38020062;
        public static final int ic_clear = 0x38020063;
        public static final int ic_close_panel = 0x38020064;
        public static final int ic_cover_empty = 0x38020065;
        public static final int ic_delete_image = 0x38020066;
        public static final int ic_download = 0x38020067;
        public static final int ic_effect = 0x38020068;
        public static final int ic_filter = 0x38020069;
        public static final int ic_flash_off = 0x3802006a;
        public static final int ic_flash_on = 0x3802006b;
        public static final int ic_loading_white = 0x3802006c;
        public static final int ic_mosaic = 0x3802006d;
        public static final int ic_no_face = 0x3802006e;
        /**
         * The same text ordering applies here. ic_play_anim_2 is 0x3802007b, placed after
         * ic_play_anim_19, and ic_play_anim_10 is 0x38020071. An offset from ic_play_anim_0 gives the
         * wrong frame for every suffix from 2 up, so look frames up by name.
         */
        public static final int ic_play_anim_0 = 0x3802006f;
        public static final int ic_play_anim_1 = 0x38020070;
        public static final int ic_play_anim_10 = 0x38020071;
        public static final int ic_play_anim_11 = 0x38020072;
        public static final int ic_play_anim_12 = 0x38020073;
        public static final int ic_play_anim_13 = 0x38020074;
        public static final int ic_play_anim_14 = 0x38020075;
        public static final int ic_play_anim_15 = 0x38020076;
        public static final int ic_play_anim_16 = 0x38020077;
        public static final int ic_play_anim_17 = 0x38020078;
        public static final int ic_play_anim_18 = 0x38020079;
        public static final int ic_play_anim_19 = 0x3802007a;
        public static final int ic_play_anim_2 = 0x3802007b;
        public static final int ic_play_anim_20 = 0x3802007c;
        public static final int ic_play_anim_21 = 0x3802007d;
        public static final int ic_play_anim_22 = 0x3802007e;
        public static final int ic_play_anim_23 = 0x3802007f;
        public static final int ic_play_anim_3 = 0x38020080;
        public static final int ic_play_anim_4 = 0x38020081;
        public static final int ic_play_anim_5 = 0x38020082;
        public static final int ic_play_anim_6 = 0x38020083;
        public static final int ic_play_anim_7 = 0x38020084;
        public static final int ic_play_anim_8 = 0x38020085;
        public static final int ic_play_anim_9 = 0x38020086;
        public static final int ic_reset = 0x38020087;
        public static final int ic_seek_dot = 0x38020088;
        public static final int ic_seek_first = 0x38020089;
        public static final int ic_seek_second = 0x3802008a;
        public static final int ic_selected = 0x3802008b;
        public static final int ic_start_play = 0x3802008c;
        public static final int ic_stop_play = 0x3802008d;
        public static final int ic_take_picture = 0x3802008e;
        public static final int ic_top_bg = 0x3802008f;
        public static final int ic_ue_clear = 0x38020090;
        public static final int ic_ue_close_pannel = 0x38020091;
        public static final int ic_ue_i_konw = 0x38020092;
        public static final int ic_undo = 0x38020093;
        public static final int ic_undo_disabled = 0x38020094;
        public static final int ic_used = 0x38020095;
        public static final int ic_used_selected = 0x38020096;
        public static final int ic_video_cut_window = 0x38020097;
        public static final int ic_video_cut_window_bg = 0x38020098;
        public static final int icon_lorrezo = 0x38020099;
        public static final int icon_reset_disabled = 0x3802009a;
        public static final int icon_search_1080 = 0x3802009b;
        public static final int icon_selection = 0x3802009c;
        public static final int image_foreground_selector = 0x3802009d;
        public static final int image_place_holder = 0x3802009e;
        public static final int indicator_normal = 0x3802009f;
        public static final int indicator_selected = 0x380200a0;
        public static final int load_fail = 0x380200a1;
        public static final int loading_error_icon = 0x380200a2;
        public static final int locate_bg_normal = 0x380200a3;
        public static final int locate_bg_press = 0x380200a4;
        public static final int locate_bg_selector = 0x380200a5;
        public static final int location = 0x380200a6;
        public static final int location_blue = 0x380200a7;
        public static final int location_gray = 0x380200a8;
        public static final int location_icon_left = 0x380200a9;
        public static final int location_icon_right = 0x380200aa;
        public static final int location_leave_btn_bg = 0x380200ab;
        public static final int location_list_bg_selector = 0x380200ac;
        public static final int location_navi_share = 0x380200ad;
        public static final int location_quit_btn_bg = 0x380200ae;
        public static final int location_select = 0x380200af;
        public static final int location_share_leave = 0x380200b0;
        public static final int location_share_leave_pressed = 0x380200b1;
        public static final int location_share_quit = 0x380200b2;
        public static final int location_share_quit_pressed = 0x380200b3;
        public static final int more = 0x380200b4;
        public static final int origin_selected = 0x380200b5;
        public static final int origin_selector = 0x380200b6;
        public static final int origin_unselect = 0x380200b7;
        public static final int paint_blue = 0x380200b8;
        public static final int paint_green = 0x380200b9;
        public static final int paint_orange = 0x380200ba;
        public static final int paint_purple = 0x380200bb;
        public static final int paint_red = 0x380200bc;
        public static final int paint_yellow = 0x380200bd;
        public static final int pause = 0x380200be;
        public static final int photo_selected = 0x380200bf;
        public static final int photo_selector = 0x380200c0;
        public static final int photo_unselect = 0x380200c1;
        public static final int picture_loading = 0x380200c2;
        /**
         * piece1 to piece6 and rotate_icon1 to rotate_icon6 have single-digit suffixes. Here name
         * order and index order agree, giving consecutive IDs 0x380200c3 to 0x380200c8 and 0x380200df
         * to 0x380200e4. This holds only while no suffix reaches two digits.
         */
        public static final int piece1 = 0x380200c3;
        public static final int piece2 = 0x380200c4;
        public static final int piece3 = 0x380200c5;
        public static final int piece4 = 0x380200c6;
        public static final int piece5 = 0x380200c7;
        public static final int piece6 = 0x380200c8;
        public static final int play = 0x380200c9;
        public static final int pop_list_corner_round = 0x380200ca;
        public static final int pop_list_corner_round_bottom = 0x380200cb;
        public static final int pop_list_corner_round_top = 0x380200cc;
        public static final int pop_list_corner_shape = 0x380200cd;
        public static final int pop_window_bg = 0x380200ce;
        public static final int popup_grid_item_color = 0x380200cf;
        public static final int popup_list_cate_item_bg = 0x380200d0;
        public static final int popup_list_cate_item_bg_selected = 0x380200d1;
        public static final int praise_icon = 0x380200d2;
        public static final int praise_icon_selected = 0x380200d3;
        public static final int profile_qrcode_icon = 0x380200d4;
        public static final int profile_qrcode_icon_blue = 0x380200d5;
        public static final int progress_bar_audio = 0x380200d6;
        public static final int result_status_calc = 0x380200d7;
        public static final int result_status_no = 0x380200d8;
        public static final int result_status_pending = 0x380200d9;
        public static final int result_status_rmb = 0x380200da;
        public static final int result_status_yes = 0x380200db;
        public static final int reward_icon = 0x380200dc;
        public static final int reward_icon_selected = 0x380200dd;
        public static final int right_arrow = 0x380200de;
        public static final int rotate_icon1 = 0x380200df;
        public static final int rotate_icon2 = 0x380200e0;
        public static final int rotate_icon3 = 0x380200e1;
        public static final int rotate_icon4 = 0x380200e2;
        public static final int rotate_icon5 = 0x380200e3;
        public static final int rotate_icon6 = 0x380200e4;
        public static final int search = 0x380200e5;
        public static final int search_back_arrow_selector = 0x380200e6;
        public static final int sel_reset = 0x380200e7;
        public static final int sel_text_bg = 0x380200e8;
        public static final int sel_undo = 0x380200e9;
        public static final int share_friends = 0x380200ea;
        public static final int show_origin_normal = 0x380200eb;
        public static final int show_origin_pressed = 0x380200ec;
        public static final int show_origin_selector = 0x380200ed;
        public static final int single_line_bg = 0x380200ee;
        public static final int tip_pop_arrow = 0x380200ef;
        public static final int tip_pop_bg = 0x380200f0;
        public static final int title_bar_back_btn_selector = 0x380200f1;
        public static final int title_bar_btn_bg_selector = 0x380200f2;
        public static final int transeparent = 0x380200f3;
        public static final int video_bottom_shadow = 0x380200f4;
        public static final int video_play = 0x380200f5;
        public static final int video_size_bg = 0x380200f6;
        public static final int video_tips_common_bg = 0x380200f7;
        public static final int video_tips_waring_bg = 0x380200f8;

        /**
         * Boolean.FALSE unboxes to false, so the body never runs and toString is never called. The
         * branch only leaves a reference to ClassVerifier in this constructor, and the import exists
         * only for it. Removing the branch removes that reference without changing what the
         * constructor does at run time.
         */
        public drawable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
