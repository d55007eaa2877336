package com.alipay.mobile.alipassapp;

public final class R {

    public static final class anim {
        public static final int anim_marquee_in = 0x40040000;
        public static final int anim_marquee_out = 0x40040001;
    }

    public static final class attr {
        public static final int circleBackground = 0x40010009;
        public static final int circlePadding = 0x40010008;
        public static final int dash_color = 0x40010000;
        public static final int dash_gap = 0x40010003;
        public static final int dash_width = 0x40010002;
        public static final int height_width_ratio = 0x40010015;
        public static final int height_width_ratio_height = 0x40010013;
        public static final int is_detail_header = 0x40010020;
        public static final int label_text_color = 0x40010016;
        public static final int label_text_size = 0x40010017;
        public static final int max_columns = 0x40010021;
        public static final int max_length = 0x4001001c;
        public static final int mc_headfields_style = 0x4001001d;
        public static final int mvAnimDuration = 0x4001000e;
        public static final int mvGravity = 0x40010012;
        public static final int mvInterval = 0x4001000d;
        public static final int mvSingleLine = 0x40010011;
        public static final int mvTextColor = 0x40010010;
        public static final int mvTextSize = 0x4001000f;
        public static final int orientation = 0x40010004;
        public static final int padding_vertical = 0x4001001b;
        public static final int roundHeight = 0x40010006;
        public static final int roundWidth = 0x40010005;
        public static final int scaleType = 0x4001000a;
        public static final int semicircle_orientation = 0x4001001e;
        public static final int showRound = 0x40010007;
        public static final int single_item_gravity = 0x4001001a;
        public static final int stroke_width = 0x40010001;
        public static final int textsize_min = 0x4001001f;
        public static final int value_text_color = 0x40010018;
        public static final int value_text_size = 0x40010019;
        public static final int width_height_ratio = 0x40010014;
        public static final int vfAnimDuration = 0x4001000c;
        public static final int vfInterval = 0x4001000b;
    }

    public static final class color {
        public static final int AppBackgroundColor = 0x40070000;
        public static final int TextColorBlack = 0x40070001;
        public static final int TextColorGray = 0x40070002;
        public static final int alipass_header_bottom_bg = 0x40070003;
        public static final int alipass_header_desc = 0x40070004;
        public static final int alipass_header_discount_prevalid = 0x40070005;
        public static final int alipass_header_presenting = 0x40070006;
        public static final int alipass_presenteable_list_header_text = 0x40070007;
        public static final int backview_value_text_color = 0x40070008;
        public static final int black = 0x40070009;
        public static final int black_10 = 0x4007000a;
        public static final int black_30 = 0x4007000b;
        public static final int buy_blue_btn_color = 0x4007000c;
        public static final int card_detail_title = 0x4007000d;
        public static final int card_item_text_gray = 0x4007000e;
        public static final int cms_text_color = 0x4007000f;
        public static final int col_account_info_content = 0x40070010;
        public static final int col_account_info_desc = 0x40070011;
        public static final int col_default_card_bg = 0x40070012;
        public static final int col_first_title_normal = 0x40070013;
        public static final int col_first_title_red_packet_normal = 0x40070014;
        public static final int col_pass_action_btn_disabled = 0x40070015;
        public static final int col_pass_item_bottom_text = 0x40070016;
        public static final int col_pass_item_location_desc = 0x40070017;
        public static final int col_pass_or_ticket_item_bg = 0x40070018;
        public static final int col_pass_spilt_line = 0x40070019;
        public static final int detail_background_gray = 0x4007001a;
        public static final int detail_text_gray = 0x4007001b;
        public static final int dialog_bg_color = 0x4007001c;
        public static final int gray_80 = 0x4007001d;
        public static final int grey_33 = 0x4007001e;
        public static final int grey_88 = 0x4007001f;
        public static final int grey_99 = 0x40070020;
        public static final int grey_cc = 0x40070021;
        public static final int grey_f9 = 0x40070022;
        public static final int kb_activity_bg = 0x40070023;
        public static final int kb_dash_line = 0x40070024;
        public static final int kb_date_title_red_packet_expired = 0x40070025;
        public static final int kb_exclusive_dashed = 0x40070026;
        public static final int kb_first_title_red_packet_normal = 0x40070027;
        public static final int kb_list_item_bg_border = 0x40070028;
        public static final int kb_list_item_desc_text_card = 0x40070029;
        public static final int kb_list_item_desc_text_pass = 0x4007002a;
        public static final int kb_list_item_red_packet_border = 0x4007002b;
        public static final int kb_list_item_title_text_normal1 = 0x4007002c;
        public static final int kb_list_item_title_text_normal2 = 0x4007002d;
        public static final int kb_list_item_title_text_presenting1 = 0x4007002e;
        public static final int kb_list_item_title_text_presenting2 = 0x4007002f;
        public static final int kb_pass_detail_action_button_invalid_bg = 0x40070030;
        public static final int kb_pass_detail_action_button_invalid_text = 0x40070031;
        public static final int kb_pass_detail_action_button_valid_text = 0x40070032;
        public static final int kb_pass_detail_titlebar_leftline = 0x40070033;
        public static final int kb_pass_white_dashed = 0x40070034;
        public static final int kb_table_view_bg_normal = 0x40070035;
        public static final int kb_table_view_bg_pressed = 0x40070036;
        public static final int kb_text_label = 0x40070037;
        public static final int kb_text_value = 0x40070038;
        public static final int line_color = 0x40070039;
        public static final int loading_text_color = 0x4007003a;
        public static final int membercard_layout_first = 0x4007003b;
        public static final int membercard_layout_first_alttext = 0x4007003c;
        public static final int membercard_tableView_value = 0x4007003d;
        public static final int movie_bg_stroke = 0x4007003e;
        public static final int o2o_alipass_leftline_bg = 0x4007003f;
        public static final int o2o_alipass_logo_border = 0x40070040;
        public static final int o2o_alipass_minus_tag_color = 0x40070041;
        public static final int o2o_alipass_operation_link = 0x40070042;
        public static final int o2o_alipass_share_btn = 0x40070043;
        public static final int o2o_core_text = 0x40070044;
        public static final int o2o_core_title = 0x40070045;
        public static final int o2o_detail_desc_888 = 0x40070046;
        public static final int o2o_global_bg = 0x40070047;
        public static final int o2o_grey_99 = 0x40070048;
        public static final int o2o_grey_cc = 0x40070049;
        public static final int o2o_left_text_color = 0x4007004a;
        public static final int o2o_right_text_color = 0x4007004b;
        public static final int o2o_table_line_color = 0x4007004c;
        public static final int o2o_white = 0x4007004d;
        public static final int orange_f9 = 0x4007004e;
        public static final int pop_menu_item_bg = 0x4007004f;
        public static final int pop_menu_item_bg_pressed = 0x40070050;
        public static final int red_pocket_bg = 0x40070051;
        public static final int red_pocket_dashed_line = 0x40070052;
        public static final int red_pocket_second_logo_text = 0x40070053;
        public static final int red_pocket_valid_period = 0x40070054;
        public static final int shop_list_down = 0x40070055;
        public static final int shop_list_up = 0x40070056;
        public static final int text_gray = 0x40070057;
        public static final int text_on_image = 0x40070058;
        public static final int transparent = 0x40070059;
        public static final int travelAltCharColor = 0x4007005a;
        public static final int travelBgColor = 0x4007005b;
        public static final int url_text_color = 0x4007005c;
        public static final int white = 0x4007005d;
        public static final int white_80 = 0x4007005e;
        public static final int white_90 = 0x4007005f;
    }

    public static final class dimen {
        public static final int alipass_104px = 0x4006000f;
        public static final int alipass_10px = 0x40060010;
        public static final int alipass_120px = 0x40060011;
        public static final int alipass_144px = 0x40060012;
        public static final int alipass_14px = 0x40060013;
        public static final int alipass_15px = 0x40060014;
        public static final int alipass_18px = 0x40060015;
        public static final int alipass_20px = 0x40060016;
        public static final int alipass_224px = 0x40060017;
        public static final int alipass_24px = 0x40060018;
        public static final int alipass_26px = 0x40060019;
        public static final int alipass_27px = 0x4006001a;
        public static final int alipass_30px = 0x4006001b;
        public static final int alipass_33px = 0x4006001c;
        public static final int alipass_36px = 0x4006001d;
        public static final int alipass_380px = 0x4006001e;
        public static final int alipass_39px = 0x4006001f;
        public static final int alipass_40px = 0x40060020;
        public static final int alipass_42px = 0x40060021;
        public static final int alipass_441px = 0x40060022;
        public static final int alipass_48px = 0x40060023;
        public static final int alipass_54px = 0x40060024;
        public static final int alipass_60px = 0x40060025;
        public static final int alipass_86px = 0x40060026;
        public static final int alipass_90px = 0x40060027;
        public static final int alipass_listview_padding_top = 0x40060028;
        public static final int boarding_primary_img_size = 0x4006000e;
        public static final int bottom_gap_height = 0x40060029;
        public static final int default_left_margin = 0x4006002a;
        public static final int default_right_margin = 0x4006002b;
        public static final int default_top_margin = 0x4006002c;
        public static final int di_1080_px = 0x4006002d;
        public static final int di_110_px = 0x4006002e;
        public static final int di_20_px = 0x4006002f;
        public static final int di_230_px = 0x40060030;
        public static final int di_270_px = 0x40060031;
        public static final int di_295_px = 0x40060032;
        public static final int di_2_px = 0x40060033;
        public static final int di_30_px = 0x40060034;
        public static final int di_45_px = 0x40060035;
        public static final int di_60_px = 0x40060036;
        public static final int di_6_px = 0x40060037;
        public static final int di_bar_code_img_height = 0x40060000;
        public static final int di_bar_code_img_width = 0x40060001;
        public static final int di_card_content_bottom_margin = 0x40060002;
        public static final int di_card_cover_pic_corner_radius = 0x40060038;
        public static final int di_card_item_corner_radius = 0x40060039;
        public static final int di_card_item_height = 0x4006003a;
        public static final int di_card_logo_border_width = 0x4006003b;
        public static final int di_card_logo_width = 0x4006003c;
        public static final int di_card_pic_height = 0x4006003d;
        public static final int di_code_text_size = 0x40060003;
        public static final int di_code_zone_height = 0x40060004;
        public static final int di_cover_panel_min_bottom_margin = 0x40060005;
        public static final int di_cover_panel_top_margin = 0x4006003e;
        public static final int di_decor_height = 0x4006003f;
        public static final int di_dot_margin = 0x40060040;
        public static final int di_dot_wh = 0x40060006;
        public static final int di_expired_pass_item_second_title_max_width = 0x4006000c;
        public static final int di_gift_from_avatar_width_height = 0x40060041;
        public static final int di_grid_action_item_icon_width_height = 0x40060042;
        public static final int di_grid_has_title = 0x40060043;
        public static final int di_grid_no_title = 0x40060044;
        public static final int di_hint_1_font_size = 0x40060007;
        public static final int di_indicator_top_margin = 0x40060008;
        public static final int di_pass_cover_height_above_trangle = 0x40060045;
        public static final int di_pass_cover_pic_corner_radius = 0x40060046;
        public static final int di_pass_cover_pic_triangle_height = 0x40060047;
        public static final int di_pass_cover_pic_triangle_width = 0x40060048;
        public static final int di_pass_detail_container_left_right_padding = 0x40060049;
        public static final int di_pass_item_height = 0x4006004a;
        public static final int di_pass_item_right_icon_height = 0x4006004b;
        public static final int di_pass_item_second_title_max_width = 0x4006000d;
        public static final int di_pass_item_width = 0x4006004c;
        public static final int di_pass_logo_text_row_left_right_padding = 0x4006004d;
        public static final int di_pass_operation_zone_height_no_qr_code = 0x4006004e;
        public static final int di_pass_operation_zone_height_with_qr_code = 0x4006004f;
        public static final int di_pass_original_price_left_margin = 0x40060050;
        public static final int di_pass_original_price_width = 0x40060051;
        public static final int di_qr_code_width_height = 0x40060009;
        public static final int di_section_height_no_support_item = 0x40060052;
        public static final int di_section_height_no_support_item_new = 0x40060053;
        public static final int di_section_height_with_support_item = 0x40060054;
        public static final int di_section_logo_height = 0x40060055;
        public static final int di_section_logo_width = 0x40060056;
        public static final int di_section_margin_bottom = 0x40060057;
        public static final int di_section_margin_top = 0x40060058;
        public static final int di_section_padding = 0x40060059;
        public static final int di_spilt_line_top_margin_has_btn = 0x4006005a;
        public static final int di_step_hint_1_top_margin = 0x4006000a;
        public static final int di_top_rounded_image_view_radius = 0x4006005b;
        public static final int field_text_horizontal_gap = 0x4006005c;
        public static final int frontview_layout_padding = 0x4006005d;
        public static final int frontview_movie_field_cell_corner = 0x4006005e;
        public static final int guide_dot_padding = 0x4006000b;
        public static final int header_logotext_size = 0x4006005f;
        public static final int kb_detail_action_button_height = 0x40060060;
        public static final int kb_detail_action_button_leftMargin = 0x40060061;
        public static final int kb_detail_action_button_rightMargin = 0x40060062;
        public static final int kb_detail_action_button_topMargin = 0x40060063;
        public static final int kb_detail_action_button_width = 0x40060064;
        public static final int kb_detail_content_layout_circle_radius = 0x40060065;
        public static final int kb_detail_content_layout_margin_left = 0x40060066;
        public static final int kb_detail_content_layout_margin_right = 0x40060067;
        public static final int kb_detail_logo_size = 0x40060068;
        public static final int kb_exclusive_arrow_height = 0x40060069;
        public static final int kb_exclusive_arrow_width = 0x4006006a;
        public static final int kb_exclusive_logo_height = 0x4006006b;
        public static final int kb_exclusive_logo_width = 0x4006006c;
        public static final int kb_exclusive_new_height = 0x4006006d;
        public static final int kb_exclusive_new_width = 0x4006006e;
        public static final int kb_flow_layout_remove_default_padding = 0x4006006f;
        public static final int kb_list_exclusive_flipper_height = 0x40060070;
        public static final int kb_list_exclusive_flipper_margin = 0x40060071;
        public static final int kb_list_exclusive_item_height = 0x40060072;
        public static final int kb_list_item_bg_border_width = 0x40060073;
        public static final int kb_list_item_bg_corner = 0x40060074;
        public static final int kb_list_item_height = 0x40060075;
        public static final int kb_list_item_red_packet_corner = 0x40060076;
        public static final int loading_text_size = 0x40060077;
        public static final int membercard_listview_padding_top = 0x40060078;
        public static final int mime_notused_badge_view_margin = 0x40060079;
        public static final int px_0 = 0x4006007a;
        public static final int px_10 = 0x4006007b;
        public static final int px_100 = 0x4006007c;
        public static final int px_1020px = 0x4006007d;
        public static final int px_108 = 0x4006007e;
        public static final int px_118 = 0x4006007f;
        public static final int px_12 = 0x40060080;
        public static final int px_120 = 0x40060081;
        public static final int px_128 = 0x40060082;
        public static final int px_144 = 0x40060083;
        public static final int px_15 = 0x40060084;
        public static final int px_160 = 0x40060085;
        public static final int px_18 = 0x40060086;
        public static final int px_180 = 0x40060087;
        public static final int px_183 = 0x40060088;
        public static final int px_20 = 0x40060089;
        public static final int px_210 = 0x4006008a;
        public static final int px_22 = 0x4006008b;
        public static final int px_220 = 0x4006008c;
        public static final int px_222 = 0x4006008d;
        public static final int px_238 = 0x4006008e;
        public static final int px_24 = 0x4006008f;
        public static final int px_240 = 0x40060090;
        public static final int px_243 = 0x40060091;
        public static final int px_28 = 0x40060092;
        public static final int px_3 = 0x40060093;
        public static final int px_30 = 0x40060094;
        public static final int px_33 = 0x40060095;
        public static final int px_36 = 0x40060096;
        public static final int px_38 = 0x40060097;
        public static final int px_4 = 0x40060098;
        public static final int px_40 = 0x40060099;
        public static final int px_42 = 0x4006009a;
        public static final int px_427 = 0x4006009b;
        public static final int px_44 = 0x4006009c;
        public static final int px_45 = 0x4006009d;
        public static final int px_48 = 0x4006009e;
        public static final int px_50 = 0x4006009f;
        public static final int px_51 = 0x400600a0;
        public static final int px_54 = 0x400600a1;
        public static final int px_588 = 0x400600a2;
        public static final int px_60 = 0x400600a3;
        public static final int px_62 = 0x400600a4;
        public static final int px_643 = 0x400600a5;
        public static final int px_66 = 0x400600a6;
        public static final int px_68 = 0x400600a7;
        public static final int px_7 = 0x400600a8;
        public static final int px_72 = 0x400600a9;
        public static final int px_74 = 0x400600aa;
        public static final int px_76 = 0x400600ab;
        public static final int px_8 = 0x400600ac;
        public static final int px_80 = 0x400600ad;
        public static final int px_85 = 0x400600ae;
        public static final int px_88 = 0x400600af;
        public static final int px_90 = 0x400600b0;
        public static final int textsize_20px = 0x400600b1;
        public static final int textsize_22px = 0x400600b2;
        public static final int ts_132 = 0x400600b3;
        public static final int ts_48 = 0x400600b4;
    }

    /**
     * Resource ids for views and other id-typed resources of this package, one public static final int
     * per name. Each value is a compile-time constant, so Java copies the number into every class that
     * reads it. If a value here changes, every user must be recompiled; otherwise it keeps looking up
     * the old number. At run time a lookup such as findViewById compares only the integer, never the
     * name. Every value shares the top half 0x4008, so the low 16 bits alone tell entries apart.
     */
    public static final class id
    {
        /**
         * Names are sorted by character code, not by value, so uppercase names come before all
         * lowercase ones. A value cannot be inferred from a constant's position in the list. If this
         * value is used as a key for View.setTag(int, Object), Android requires a resource id and
         * rejects keys whose top byte is below 0x02; 0x40 meets that.
         */
        public static final int TAG_OPERATION_DBARCODE = 0x4008000b;
        /**
         * This is adjacent to TAG_OPERATION_DBARCODE (0x0b, then 0x0c). That is only a property of the
         * current values, so refer to each key by its own name rather than by an offset from the
         * other.
         */
        public static final int TAG_OPERATION_DQRCODE = 0x4008000c;
        public static final int add_btn = 0x4008004c;
        public static final int add_coupon_layout = 0x40080038;
        public static final int alipass_access_deny = 0x40080036;
        public static final int alipass_current_list_guide_content = 0x400800c2;
        public static final int alipass_current_list_guide_img = 0x400800c3;
        public static final int alipass_current_list_guide_layout = 0x400800c1;
        public static final int alipass_current_list_guide_tip = 0x400800c4;
        public static final int alipass_header = 0x4008012b;
        public static final int alipass_info = 0x4008012a;
        public static final int alipass_past_list_error_layout = 0x400800c5;
        public static final int alipass_past_list_error_tip = 0x400800c6;
        public static final int alipass_table_view = 0x40080107;
        public static final int app_info_layout = 0x40080048;
        public static final int arrow = 0x4008005f;
        public static final int asset_flowtipview = 0x40080026;
        public static final int barcode_text_show = 0x4008011f;
        public static final int base_info_layout = 0x40080040;
        public static final int bottom = 0x4008000a;
        public static final int bottom_line = 0x4008010b;
        public static final int bottom_section_layout = 0x40080046;
        public static final int bottom_tv = 0x40080115;
        public static final int bottom_view = 0x40080104;
        public static final int brand_name = 0x400800f8;
        public static final int bt_pass_action = 0x400801d0;
        public static final int btn_action = 0x40080042;
        public static final int btn_add_card = 0x40080165;
        public static final int btn_load_past_pass_list = 0x40080152;
        public static final int btn_obtainable = 0x40080162;
        public static final int btn_progress = 0x400800e3;
        public static final int btn_text = 0x400800e4;
        public static final int btn_wrap = 0x40080059;
        public static final int card_cover_bottom_banner = 0x40080198;
        public static final int card_cover_scroll_panel = 0x4008002a;
        public static final int card_face_img = 0x40080055;
        public static final int card_face_img_wrap = 0x40080054;
        public static final int card_header_container = 0x40080053;
        public static final int card_header_segment = 0x40080056;
        public static final int card_scrollview_wrap = 0x40080052;
        public static final int card_type_logo_layout = 0x40080164;
        public static final int center = 0x40080007;
        public static final int center_discount = 0x40080129;
        public static final int cms_container = 0x40080153;
        public static final int cms_txt = 0x40080154;
        public static final int common_info_layout = 0x40080047;
        public static final int container = 0x400800e1;
        public static final int container_b_c = 0x400800fa;
        public static final int content_section_layout = 0x40080039;
        public static final int coupon_info_layout = 0x40080112;
        public static final int coupon_status = 0x40080111;
        public static final int current_list_view = 0x400800c0;
        public static final int cv_card_content = 0x4008017f;
        public static final int cv_card_cover_content = 0x4008018c;
        public static final int cv_card_cover_wrapper = 0x40080029;
        public static final int cv_card_pass_list = 0x400801a2;
        public static final int cv_card_pic = 0x40080180;
        public static final int cv_code_zone = 0x400801ac;
        public static final int cv_dot_indicator = 0x400801ae;
        public static final int cv_empty_content = 0x400801c0;
        public static final int cv_extra_entry = 0x4008001f;
        public static final int cv_pass_operation_zone = 0x400801cf;
        public static final int dash_line = 0x40080102;
        public static final int dash_line_top = 0x400800f3;
        public static final int dashed_line = 0x4008007e;
        public static final int dashed_line_separator = 0x40080045;
        public static final int date_text = 0x40080155;
        public static final int deleted_view_stub = 0x40080118;
        public static final int detail_scroll_view = 0x40080037;
        /**
         * dialg_title (0x...e0) and dialog_title (0x...119) are distinct ids despite the
         * near-identical spelling. Replacing one with the other points a lookup at a different view.
         */
        public static final int dialg_title = 0x400800e0;
        public static final int dialog_checkbox = 0x4008011b;
        public static final int dialog_confirm = 0x4008011d;
        public static final int dialog_content = 0x4008011a;
        public static final int dialog_divider = 0x4008011c;
        public static final int dialog_title = 0x40080119;
        public static final int discount_privileges_txt = 0x4008005a;
        public static final int distance = 0x40080083;
        public static final int divider_layout = 0x40080117;
        public static final int empty_view = 0x4008002e;
        public static final int empty_view_stub = 0x4008001e;
        public static final int error_foot = 0x400800c7;
        public static final int exclusive_logo = 0x4008007d;
        public static final int extend_info_layout = 0x4008004b;
        public static final int first_left = 0x40080090;
        public static final int first_line = 0x4008008f;
        public static final int first_right = 0x4008009a;
        /**
         * fitXY, fitStart, fitCenter and fitEnd hold entry indices 0x0002 to 0x0005. Together with
         * horizontal, vertical, left, center, right, top and bottom, they fill the lowest indices
         * 0x0000 to 0x000a.
         */
        public static final int fitCenter = 0x40080004;
        public static final int fitEnd = 0x40080005;
        public static final int fitStart = 0x40080003;
        public static final int fitXY = 0x40080002;
        public static final int five_item = 0x400800aa;
        public static final int five_pic = 0x400800a4;
        public static final int fl_cover_hint = 0x40080199;
        public static final int fl_expand_zone = 0x40080187;
        public static final int fl_left_zone = 0x400801d8;
        public static final int fl_right_zone = 0x400801dc;
        public static final int fl_section_header = 0x400801a4;
        public static final int flight_dynamic_view = 0x40080067;
        public static final int flight_dynamic_view_gap_for_viewer_pager = 0x40080066;
        public static final int flowlayout_benefits_mdtq = 0x4008005d;
        public static final int framework_pullrefresh_loading = 0x400800b8;
        public static final int framework_pullrefresh_progress = 0x400800b9;
        public static final int framework_pullrefresh_text = 0x400800ba;
        public static final int graphic_arrow = 0x400800e8;
        public static final int graphic_desc = 0x400800e9;
        public static final int graphic_desc_line = 0x400800ec;
        public static final int graphic_img = 0x400800ea;
        public static final int graphic_spacer = 0x400800eb;
        public static final int graphic_title = 0x400800e7;
        public static final int graphic_title_wrap = 0x400800e6;
        public static final int graphic_wrap = 0x400800e5;
        public static final int guide_view = 0x40080084;
        public static final int guide_view_stub = 0x4008007a;
        /**
         * The numeric suffixes of header_1 to header_5 do not follow value order: header_5=0xab,
         * header_4=0xac, header_1=0xad, header_3=0xae, header_2=0xaf, header_3_2=0xb0. An expression
         * like header_1 + 1 lands on header_3, not header_2, so each header must be referenced by
         * name.
         */
        public static final int header_1 = 0x400800ad;
        public static final int header_2 = 0x400800af;
        public static final int header_3 = 0x400800ae;
        public static final int header_3_2 = 0x400800b0;
        public static final int header_4 = 0x400800ac;
        public static final int header_5 = 0x400800ab;
        public static final int header_bottom_layout = 0x4008012d;
        public static final int header_bottom_tv = 0x4008012e;
        public static final int header_content_wrap = 0x400800f7;
        public static final int header_status_iv = 0x4008012f;
        public static final int header_top_layout = 0x4008012c;
        public static final int header_wrap = 0x400800a3;
        /**
         * horizontal holds entry index 0x0000, the lowest value in this class.
         */
        public static final int horizontal = 0x40080000;
        public static final int hyqy_desc_list = 0x40080077;
        public static final int hyqy_footer_text = 0x4008006e;
        public static final int hyqy_item_list = 0x40080071;
        public static final int hyqy_label = 0x40080076;
        public static final int hyqy_layout = 0x4008006d;
        public static final int hyqy_recycler_view = 0x40080074;
        public static final int hyqy_sub_item_layout = 0x40080075;
        public static final int hyqy_title = 0x40080073;
        public static final int hyqy_type_name = 0x4008006f;
        public static final int id_original_text = 0x4008000d;
        public static final int image_big_show = 0x40080120;
        public static final int image_show_parent = 0x4008011e;
        public static final int indicator_container = 0x40080069;
        public static final int info3 = 0x40080138;
        public static final int info4 = 0x4008013d;
        public static final int integral_wrap = 0x40080063;
        public static final int item_a = 0x400800f9;
        public static final int item_b = 0x400800fb;
        public static final int item_c = 0x400800fc;
        public static final int item_c_backup = 0x400800fe;
        public static final int iv_action_btn = 0x4008019a;
        public static final int iv_ad_pic = 0x4008001b;
        public static final int iv_avatar = 0x4008009d;
        public static final int iv_bar_code = 0x4008002d;
        public static final int iv_barcode = 0x40080142;
        public static final int iv_card_background = 0x400801e0;
        public static final int iv_card_code_img = 0x40080030;
        public static final int iv_card_logo = 0x40080183;
        public static final int iv_card_owner_pic = 0x40080182;
        public static final int iv_divide = 0x4008015f;
        public static final int iv_entry_logo = 0x400801bc;
        public static final int iv_gift_from_avatar = 0x400801b3;
        public static final int iv_goods_pic = 0x40080017;
        public static final int iv_image = 0x40080144;
        public static final int iv_item_status = 0x4008008d;
        public static final int iv_left_entry_icon = 0x400801d9;
        public static final int iv_logo = 0x40080012;
        public static final int iv_marketing_left = 0x400801af;
        public static final int iv_member_first_icon = 0x400800ca;
        public static final int iv_member_image_barcode = 0x400800db;
        public static final int iv_member_image_qrcode = 0x400800dc;
        public static final int iv_membercard_invalid = 0x40080168;
        public static final int iv_membercard_logo = 0x40080060;
        public static final int iv_more_desc_img = 0x400801c7;
        public static final int iv_new_card_hint = 0x400801e3;
        public static final int iv_obtainable_logo = 0x4008015d;
        public static final int iv_pass_item_bg = 0x4008008b;
        public static final int iv_pass_item_right_icon = 0x4008008c;
        public static final int iv_pass_src = 0x40080014;
        public static final int iv_qr_code = 0x4008002c;
        public static final int iv_qrcode = 0x40080147;
        public static final int iv_right_entry_icon = 0x400801dd;
        public static final int iv_section_logo = 0x400801a6;
        public static final int iv_source = 0x400800a1;
        public static final int iv_stamp = 0x4008014a;
        public static final int kab_card_detail_titlebar = 0x40080051;
        public static final int label = 0x4008014e;
        public static final int label_text = 0x40080027;
        public static final int layout_alipass_header = 0x40080158;
        public static final int layout_auxiliary = 0x40080128;
        public static final int layout_bottom = 0x40080097;
        public static final int layout_container = 0x400800dd;
        public static final int layout_detail_container = 0x40080072;
        public static final int layout_divide = 0x40080126;
        public static final int layout_first_second_list = 0x400800d6;
        public static final int layout_list_item = 0x4008008a;
        public static final int layout_logo_text = 0x4008008e;
        public static final int layout_logotext = 0x40080114;
        public static final int layout_member_first_altText = 0x400800cf;
        public static final int layout_member_first_code = 0x400800ce;
        public static final int layout_member_first_first = 0x400800c9;
        public static final int layout_member_first_opt = 0x400800cd;
        public static final int layout_member_first_second = 0x400800d2;
        public static final int layout_member_first_second_list = 0x400800d4;
        public static final int layout_membercard_header = 0x40080156;
        public static final int layout_no_network = 0x40080025;
        public static final int layout_obtainable_card_header = 0x40080157;
        public static final int layout_obtainable_text = 0x4008015e;
        public static final int layout_operation = 0x40080041;
        public static final int layout_primary = 0x40080121;
        public static final int layout_secondary = 0x40080127;
        public static final int layout_separator = 0x40080096;
        public static final int layout_text = 0x4008014d;
        public static final int layout_top = 0x40080113;
        public static final int layout_viewgroup = 0x400800bc;
        public static final int left = 0x40080006;
        public static final int left_circle = 0x400800f5;
        public static final int left_circle_top = 0x400800f4;
        public static final int left_label = 0x4008005c;
        public static final int left_text = 0x40080108;
        public static final int left_value = 0x40080123;
        public static final int life_label = 0x40080130;
        public static final int life_value = 0x40080131;
        public static final int line = 0x40080070;
        /**
         * listView sorts before list_exclusive_item because 'V' (0x56) has a lower character code than
         * '_' (0x5f). The value order is unrelated: 0x169 versus 0x7c.
         */
        public static final int listView = 0x40080169;
        public static final int list_exclusive_item = 0x4008007c;
        public static final int list_idcard_item = 0x40080086;
        public static final int ll_2_cell = 0x40080170;
        public static final int ll_3_cell = 0x40080175;
        public static final int ll_4_zone = 0x400801d7;
        public static final int ll_action_zone = 0x40080194;
        public static final int ll_card_bottom_banner = 0x40080196;
        public static final int ll_card_owner_info_container = 0x40080181;
        public static final int ll_code_zone = 0x4008002f;
        public static final int ll_content_root = 0x4008000e;
        public static final int ll_entry_container = 0x400801c2;
        public static final int ll_expand_zone = 0x40080188;
        public static final int ll_grid_action_content = 0x400801b7;
        public static final int ll_grid_action_zone = 0x40080195;
        public static final int ll_important_entry_container = 0x40080191;
        public static final int ll_left_zone = 0x400801a5;
        public static final int ll_minus_container = 0x400801cc;
        public static final int ll_mode_desc_text_container = 0x400801c5;
        public static final int ll_more_desc = 0x400801c4;
        public static final int ll_pass_content = 0x40080011;
        public static final int ll_real_content = 0x4008018f;
        public static final int ll_section_support_zone = 0x400801ab;
        public static final int ll_section_zone = 0x40080023;
        public static final int ll_status_container = 0x400801d1;
        public static final int ll_top_4_desc = 0x400801c3;
        public static final int ll_top_decor = 0x4008018d;
        public static final int load_failed_textView = 0x400800bb;
        public static final int loading_layout = 0x400800b7;
        public static final int logo = 0x400800ee;
        public static final int logo_top = 0x400800f1;
        public static final int member_first_detail_text_list_item = 0x400800d8;
        public static final int member_first_second_divide = 0x400800d7;
        public static final int member_first_second_lable = 0x400800d5;
        public static final int member_second_text = 0x400800da;
        public static final int member_second_text_img = 0x400800d9;
        public static final int membercard_header = 0x40080163;
        public static final int minus_tag = 0x400800fd;
        public static final int more_info_item_label = 0x400800de;
        public static final int more_info_item_value = 0x400800df;
        public static final int more_info_layout = 0x40080024;
        public static final int new_icon = 0x40080080;
        public static final int op_btn = 0x40080058;
        public static final int operate_link = 0x40080146;
        public static final int operation_stub = 0x40080043;
        public static final int operation_view_pager = 0x40080068;
        public static final int pass_name = 0x40080081;
        public static final int popup_content = 0x400800a2;
        public static final int popup_wrap = 0x400800b1;
        public static final int poster = 0x40080122;
        public static final int present_desc = 0x400800ff;
        public static final int present_from = 0x40080159;
        public static final int present_time = 0x4008015b;
        public static final int present_username = 0x4008015a;
        public static final int pull_refresh_container = 0x400800bf;
        public static final int pull_refresh_view = 0x40080078;
        public static final int purchase_bottom_wrap = 0x400800e2;
        public static final int purchase_or_buy_btn = 0x4008004f;
        public static final int received_item_content = 0x4008015c;
        public static final int recharge_btn = 0x40080050;
        public static final int recycler_view = 0x40080079;
        public static final int right = 0x40080008;
        public static final int right_circle = 0x40080103;
        public static final int right_circle_top = 0x400800f6;
        public static final int right_label = 0x4008005e;
        public static final int right_text = 0x40080109;
        public static final int right_value = 0x40080125;
        public static final int right_value_layout = 0x40080124;
        public static final int root_container = 0x40080034;
        public static final int root_view = 0x4008010c;
        public static final int rv_card_pass_list = 0x400801a3;
        public static final int rv_item_list = 0x4008001d;
        public static final int sales_desc = 0x40080101;
        public static final int secondary_operation_layout = 0x4008006a;
        public static final int service_window_checktbox = 0x40080106;
        public static final int share_btn = 0x40080100;
        public static final int share_checkbox = 0x400800a7;
        public static final int share_context = 0x400800f2;
        public static final int share_feed = 0x400800a9;
        public static final int share_ing = 0x4008009e;
        public static final int share_top = 0x400800f0;
        public static final int share_top_wrap = 0x400800ef;
        public static final int shop_name = 0x40080082;
        public static final int shop_wrap = 0x400800b2;
        public static final int single_line = 0x400800a8;
        public static final int status_iv = 0x40080116;
        public static final int status_layout = 0x4008010e;
        public static final int status_tv = 0x40080057;
        public static final int store_address = 0x400800b5;
        public static final int store_distance = 0x400800b4;
        public static final int store_layout = 0x40080049;
        public static final int store_map = 0x400800b6;
        public static final int store_name = 0x400800b3;
        public static final int subtitle = 0x40080089;
        public static final int sv_pass_scroller = 0x40080010;
        public static final int table_view_arrow = 0x4008010a;
        public static final int table_view_list = 0x4008005b;
        public static final int tag_flow_layout = 0x40080105;
        public static final int tag_icon = 0x4008004d;
        public static final int tag_item_text = 0x4008004e;
        public static final int taxi_info_layout = 0x4008004a;
        public static final int tb_member_first_titlebar = 0x400800c8;
        /**
         * text1 and text2 carry this package's top byte 0x40, so they are different ids from the
         * platform's android.R.id.text1 and text2, whose top byte is 0x01. A view given one of them is
         * not found by a lookup using the other.
         */
        public static final int text1 = 0x400800a5;
        public static final int text2 = 0x400800a6;
        public static final int ticket2_btn_action = 0x4008003e;
        public static final int ticket2_layout_operation = 0x4008003d;
        public static final int ticket2_operation_stub = 0x4008003f;
        public static final int title = 0x40080088;
        /**
         * titleBar (0x10d), title_bar (0x1c) and titlebar (0x35) are three separate ids that differ
         * only in case and underscore. They sort as 'B' < '_' < 'b', and each layout must be looked up
         * with the exact one it declares.
         */
        public static final int titleBar = 0x4008010d;
        public static final int title_bar = 0x4008001c;
        public static final int title_wrap = 0x40080087;
        public static final int titlebar = 0x40080035;
        public static final int todo_tips = 0x400800be;
        public static final int todo_tips_layout = 0x400800bd;
        public static final int top = 0x40080009;
        public static final int top_section_layout = 0x4008003a;
        public static final int top_wrap = 0x400800ed;
        /**
         * The cell-count suffixes do not form a usable sequence: tv_1_cell=0x16d, ll_2_cell=0x170,
         * ll_3_cell=0x175. The suffix gives no offset from which to reach another cell's id.
         */
        public static final int tv_1_cell = 0x4008016d;
        public static final int tv_action_btn = 0x4008019b;
        public static final int tv_assets = 0x4008009f;
        public static final int tv_barcode_altText = 0x40080143;
        public static final int tv_benefits = 0x40080167;
        public static final int tv_bottom_extra_info = 0x400801e2;
        public static final int tv_card_info_left = 0x4008019d;
        public static final int tv_card_info_right = 0x4008019e;
        public static final int tv_card_integral = 0x40080065;
        public static final int tv_card_integral_name = 0x40080064;
        public static final int tv_card_name = 0x40080061;
        public static final int tv_card_title = 0x40080184;
        public static final int tv_card_type = 0x40080062;
        public static final int tv_cardtypetext = 0x40080166;
        public static final int tv_category_name = 0x4008007b;
        public static final int tv_code_label = 0x40080033;
        public static final int tv_code_text = 0x40080031;
        /**
         * The content and desc ids for the 2- and 3-cell rows interleave in value: tv_desc_2_1=0x171,
         * tv_content_2_1=0x172, tv_desc_2_2=0x173, tv_content_2_2=0x174. Stepping through them by +1
         * alternates between the two kinds.
         */
        public static final int tv_content_2_1 = 0x40080172;
        public static final int tv_content_2_2 = 0x40080174;
        public static final int tv_content_3_1 = 0x40080177;
        public static final int tv_content_3_2 = 0x40080179;
        public static final int tv_content_3_3 = 0x4008017b;
        public static final int tv_date_desc = 0x40080044;
        public static final int tv_desc = 0x400800a0;
        public static final int tv_desc_2_1 = 0x40080171;
        public static final int tv_desc_2_2 = 0x40080173;
        public static final int tv_desc_3_1 = 0x40080176;
        public static final int tv_desc_3_2 = 0x40080178;
        public static final int tv_desc_3_3 = 0x4008017a;
        public static final int tv_desc_left = 0x400801be;
        public static final int tv_desc_right = 0x400801bf;
        public static final int tv_entry_title = 0x400801bd;
        public static final int tv_expand_more_desc = 0x400801c6;
        public static final int tv_failed_hint = 0x40080032;
        public static final int tv_first_title = 0x40080091;
        public static final int tv_get = 0x400801a1;
        public static final int tv_gift_from_msg = 0x400801b4;
        public static final int tv_gift_from_name = 0x400801b2;
        public static final int tv_grid_action_item_hint = 0x400801ba;
        public static final int tv_grid_action_item_label = 0x400801b9;
        public static final int tv_grid_action_title = 0x400801b6;
        public static final int tv_hint = 0x400801c1;
        public static final int tv_image_altText = 0x40080145;
        public static final int tv_important_entry_title = 0x400801bb;
        public static final int tv_label = 0x4008014b;
        public static final int tv_left = 0x4008016e;
        public static final int tv_left_entry_sub_title = 0x400801db;
        public static final int tv_left_entry_title = 0x400801da;
        public static final int tv_location_desc = 0x40080092;
        public static final int tv_logo_text = 0x400801c9;
        public static final int tv_logotext = 0x4008003c;
        public static final int tv_marketing_left = 0x400801b0;
        public static final int tv_member_first_altText = 0x400800d0;
        public static final int tv_member_first_lable = 0x400800cb;
        public static final int tv_member_first_rootText = 0x400800d1;
        public static final int tv_member_first_value = 0x400800cc;
        /**
         * tv_minus_1 and tv_minus_2 are adjacent here (0x1cd and 0x1ce). That holds only for the
         * current values; other numbered pairs in this class are not adjacent.
         */
        public static final int tv_minus_1 = 0x400801cd;
        public static final int tv_minus_2 = 0x400801ce;
        public static final int tv_minus_tag = 0x40080094;
        public static final int tv_movie_amount_label = 0x4008013b;
        public static final int tv_movie_amount_value = 0x4008013c;
        public static final int tv_movie_cinema_label = 0x40080136;
        public static final int tv_movie_cinema_value = 0x40080137;
        public static final int tv_movie_date_label = 0x40080132;
        public static final int tv_movie_date_value = 0x40080133;
        public static final int tv_movie_locations_label = 0x40080139;
        public static final int tv_movie_locations_value = 0x4008013a;
        public static final int tv_movie_seat_label = 0x4008013e;
        public static final int tv_movie_seat_value = 0x4008013f;
        public static final int tv_movie_time_label = 0x40080134;
        public static final int tv_movie_time_value = 0x40080135;
        public static final int tv_movie_type_label = 0x40080140;
        public static final int tv_movie_type_value = 0x40080141;
        public static final int tv_no_service_hint = 0x4008019c;
        public static final int tv_obtainable_logotext = 0x40080160;
        public static final int tv_obtainable_second_logotext = 0x40080161;
        public static final int tv_operation_step_2 = 0x400801d5;
        public static final int tv_original_price = 0x400801ca;
        public static final int tv_pass_desc = 0x400801a0;
        public static final int tv_pass_name = 0x40080013;
        public static final int tv_pass_title = 0x4008019f;
        public static final int tv_qrcode_altText = 0x40080148;
        public static final int tv_recommend_reason = 0x400801e1;
        public static final int tv_refresh_or_failed_hint = 0x40080149;
        public static final int tv_right = 0x4008016f;
        public static final int tv_right_entry_sub_title = 0x400801df;
        public static final int tv_right_entry_title = 0x400801de;
        public static final int tv_second_logo_text = 0x400801cb;
        public static final int tv_second_logotext = 0x4008003b;
        public static final int tv_second_title = 0x40080093;
        public static final int tv_secondary_altText = 0x4008006b;
        public static final int tv_secondary_title = 0x4008006c;
        public static final int tv_section_hint = 0x400801a8;
        /**
         * tv_section_name holds entry index 0x01e4, the highest value in this class. With 0x0000 as
         * the lowest, the 485 constants here span 0x0000 to 0x01e4, which is 485 indices.
         */
        public static final int tv_section_name = 0x400801e4;
        public static final int tv_section_title = 0x400801a7;
        public static final int tv_section_total_count = 0x400801a9;
        public static final int tv_share = 0x4008009c;
        public static final int tv_share_hint = 0x40080019;
        public static final int tv_share_text = 0x4008009b;
        public static final int tv_shop_prompt = 0x4008016b;
        public static final int tv_status = 0x40080095;
        /**
         * tv_status_1 (0x1d2) and tv_status_2 (0x1d4) are not adjacent, because v_tag_spilt (0x1d3)
         * lies between them. tv_status_1 + 1 therefore names that separator, not the second status.
         */
        public static final int tv_status_1 = 0x400801d2;
        public static final int tv_status_2 = 0x400801d4;
        /**
         * tv_step_hint_1 (0x189) and tv_step_hint_2 (0x18b) are separated by v_place_holder (0x18a).
         * The same caution as for the status pair applies.
         */
        public static final int tv_step_hint_1 = 0x40080189;
        public static final int tv_step_hint_2 = 0x4008018b;
        /**
         * tv_tag_1 (0x185) and tv_tag_2 (0x186) happen to be consecutive. As with the other numbered
         * ids, no arithmetic between them is backed by anything in this class.
         */
        public static final int tv_tag_1 = 0x40080185;
        public static final int tv_tag_2 = 0x40080186;
        public static final int tv_tips_left_bottom = 0x40080098;
        public static final int tv_tips_right_bottom = 0x40080099;
        public static final int tv_use_limit_desc = 0x400801c8;
        public static final int tv_value = 0x4008014c;
        public static final int tx_member_first_remark = 0x400800d3;
        public static final int user_avatar = 0x4008010f;
        public static final int user_name = 0x40080110;
        public static final int v_action_zone = 0x40080018;
        public static final int v_ad_top_separate = 0x40080020;
        public static final int v_advertisement = 0x40080021;
        public static final int v_decor_middle = 0x4008018e;
        public static final int v_desc_zone = 0x40080016;
        public static final int v_gift_place_holder = 0x400801b5;
        public static final int v_grid_action_icon = 0x400801b8;
        public static final int v_operation_zone = 0x40080015;
        public static final int v_place_holder = 0x4008018a;
        public static final int v_red_dot = 0x400801aa;
        public static final int v_right_text_and_arrow = 0x400801b1;
        public static final int v_spilt_line = 0x40080193;
        public static final int v_spilt_line_bottom_banner = 0x40080197;
        public static final int v_tag_spilt = 0x400801d3;
        public static final int v_title_bar = 0x4008000f;
        public static final int v_top_gap = 0x4008002b;
        public static final int v_top_padding = 0x4008016a;
        public static final int value = 0x40080150;
        public static final int value_layout = 0x4008014f;
        public static final int value_text = 0x40080028;
        public static final int vertical = 0x40080001;
        public static final int vg_3_4_container = 0x400801d6;
        public static final int vg_card_content_root = 0x4008016c;
        public static final int view_flipper = 0x4008007f;
        public static final int view_stub = 0x40080085;
        public static final int vp_code_container = 0x400801ad;
        /**
         * vs_1_cell, vs_2_cell and vs_3_cell are consecutive here (0x17c to 0x17e), while the matching
         * tv_1_cell, ll_2_cell and ll_3_cell are not. Code that picks a cell by count should map each
         * count to a name explicitly.
         */
        public static final int vs_1_cell = 0x4008017c;
        public static final int vs_2_cell = 0x4008017d;
        public static final int vs_3_cell = 0x4008017e;
        public static final int vs_card_account_info_zone = 0x40080190;
        public static final int vs_card_pass_list = 0x40080192;
        public static final int vs_gift_from = 0x4008001a;
        public static final int vs_marketing_entry = 0x40080022;
        public static final int yuan = 0x40080151;
    }

    /**
     * Each int[] below lists attribute resource ids, and each Array_attr constant is a position in
     * that array, used with TypedArray getters after obtainStyledAttributes. The constants are not
     * declared in index order, so reordering an array breaks every index into it.
     */
    public static final class styleable {
        /**
         * dash_color reads entry 0 and orientation reads entry 4 of this array.
         */
        public static final int[] KbDashedLine = {1073807360, 1073807361, 1073807362, 1073807363, 1073807364};
        public static final int KbDashedLine_dash_color = 0;
        public static final int KbDashedLine_dash_gap = 3;
        public static final int KbDashedLine_dash_width = 2;
        public static final int KbDashedLine_orientation = 4;
        public static final int KbDashedLine_stroke_width = 1;
        public static final int[] KbRoundAngleImageView = {1073807365, 1073807366, 1073807367, 1073807368, 1073807369, 1073807370};
        public static final int KbRoundAngleImageView_circleBackground = 4;
        public static final int KbRoundAngleImageView_circlePadding = 3;
        public static final int KbRoundAngleImageView_roundHeight = 1;
        public static final int KbRoundAngleImageView_roundWidth = 0;
        public static final int KbRoundAngleImageView_scaleType = 5;
        public static final int KbRoundAngleImageView_showRound = 2;
        public static final int[] KbViewFlipper = {1073807371, 1073807372};
        public static final int KbViewFlipper_vfAnimDuration = 1;
        public static final int KbViewFlipper_vfInterval = 0;
        public static final int[] MarqueeViewStyle = {1073807373, 1073807374, 1073807375, 1073807376, 1073807377, 1073807378};
        public static final int MarqueeViewStyle_mvAnimDuration = 1;
        public static final int MarqueeViewStyle_mvGravity = 5;
        public static final int MarqueeViewStyle_mvInterval = 0;
        public static final int MarqueeViewStyle_mvSingleLine = 4;
        public static final int MarqueeViewStyle_mvTextColor = 3;
        public static final int MarqueeViewStyle_mvTextSize = 2;
        public static final int[] PassItemRightIconView = {1073807379};
        public static final int PassItemRightIconView_height_width_ratio_height = 0;
        public static final int[] RatioImageView = {1073807380, 1073807381};
        public static final int RatioImageView_height_width_ratio = 1;
        public static final int RatioImageView_width_height_ratio = 0;
        /**
         * Twelve entries; the alipass_ indices run from 0 to 11 and must stay in step with this
         * length.
         */
        public static final int[] alipass = {1073807382, 1073807383, 1073807384, 1073807385, 1073807386, 1073807387, 1073807388, 1073807389, 1073807390, 1073807391, 1073807392, 1073807393};
        public static final int alipass_is_detail_header = 10;
        public static final int alipass_label_text_color = 0;
        public static final int alipass_label_text_size = 1;
        public static final int alipass_max_columns = 11;
        public static final int alipass_max_length = 6;
        public static final int alipass_mc_headfields_style = 7;
        public static final int alipass_padding_vertical = 5;
        public static final int alipass_semicircle_orientation = 8;
        public static final int alipass_single_item_gravity = 4;
        public static final int alipass_textsize_min = 9;
        public static final int alipass_value_text_color = 2;
        public static final int alipass_value_text_size = 3;
    }
}
