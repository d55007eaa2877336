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
}
