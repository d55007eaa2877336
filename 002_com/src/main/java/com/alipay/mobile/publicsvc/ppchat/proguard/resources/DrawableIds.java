/*
 * Holds a fixed table of named int constants and nothing else: no method reads or changes them, so
 * the class only ties each name to one number. The values run without gaps from 453115904 to
 * 453116107, each one higher than the line before, which gives 204 distinct numbers for 204 names.
 * Every field is a static final int set from a literal, so javac copies the value into each class
 * that reads it. A caller compiled against an older table keeps the old number until it is
 * rebuilt.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

/**
 * Declared final, so no subclass can add or shadow fields, and callers reach every constant
 * through the class name without an instance. Each value is written as a literal rather than
 * computed from a neighbour. Java therefore gives the order of declarations no meaning, and the
 * unbroken, duplicate-free run holds only because each literal was chosen to fit it.
 */
public final class DrawableIds {
    /**
     * First and lowest value, 453115904. Within the alphabetical run that starts here, a name's
     * value is this base plus its distance down the list. For example, blue_unfold sits fifteen
     * declarations lower and holds 453115904 + 15 = 453115919.
     */
    public static final int account_certified = 453115904;
    public static final int add_button_bg = 453115905;
    public static final int add_button_bg_click = 453115906;
    public static final int add_button_bg_default = 453115907;
    public static final int add_button_loaing = 453115908;
    public static final int add_button_progree_bar = 453115909;
    public static final int app_default = 453115910;
    public static final int arrow_right = 453115911;
    public static final int banner_shadow = 453115912;
    public static final int bg_follow_rec_button = 453115913;
    public static final int bg_my_related_msg = 453115914;
    public static final int bg_service_tag = 453115915;
    public static final int bill_contact_hole = 453115916;
    public static final int bill_contact_hole_line = 453115917;
    public static final int blue_right_arrow = 453115918;
    public static final int blue_unfold = 453115919;
    public static final int btn_bg_disable = 453115920;
    public static final int btn_layout_bg = 453115921;
    public static final int btn_layout_bg_press = 453115922;
    public static final int btn_main_bg = 453115923;
    public static final int btn_main_bg_press = 453115924;
    public static final int button_setting_delete = 453115925;
    public static final int cb_selected = 453115926;
    public static final int cb_unselected = 453115927;
    public static final int cc_msg_delete_selector = 453115928;
    /**
     * Names that share a prefix still get separate, adjacent values: chat_add_media_normal,
     * chat_add_media_pressed and chat_add_media_selector hold 453115929, 453115930 and 453115931.
     * The table records no link between them, so any grouping exists only in the names.
     */
    public static final int chat_add_media_normal = 453115929;
    public static final int chat_add_media_pressed = 453115930;
    public static final int chat_add_media_selector = 453115931;
    public static final int chat_app_stage_new = 453115932;
    public static final int chat_img_confirm_btn_color = 453115933;
    public static final int chat_msg_photo_default_left = 453115934;
    public static final int chat_msg_photo_default_right = 453115935;
    public static final int chat_msg_update_warn = 453115936;
    public static final int chat_stage_app_item_selector = 453115937;
    public static final int chat_stage_app_state_install = 453115938;
    public static final int chat_stage_progress = 453115939;
    public static final int city_down_arrow = 453115940;
    public static final int clean_notify_icon = 453115941;
    public static final int clean_pop_bg = 453115942;
    public static final int clean_title_bg = 453115943;
    public static final int contact_merchant_divider = 453115944;
    public static final int contact_merchant_icon = 453115945;
    public static final int data_empty = 453115946;
    public static final int default_menu_icon = 453115947;
    public static final int drop_main_menu = 453115948;
    public static final int dynamics_empty = 453115949;
    public static final int feed_touch_title_bg = 453115950;
    public static final int florid_titlebar_pinned_bg = 453115951;
    public static final int follow_feeds_list_divider = 453115952;
    public static final int following_count = 453115953;
    public static final int frequent_guide_bg = 453115954;
    public static final int frequently_guide_btn_bg = 453115955;
    public static final int frequently_guide_data = 453115956;
    public static final int frequently_guide_end_bg = 453115957;
    public static final int frequently_guide_left_line = 453115958;
    public static final int frequently_guide_right_line = 453115959;
    public static final int frequently_more = 453115960;
    public static final int frequently_switch_hand = 453115961;
    public static final int function_setting_status_off = 453115962;
    public static final int function_setting_status_on = 453115963;
    public static final int header_unread_back = 453115964;
    public static final int header_unread_point_back = 453115965;
    public static final int icon_arrow_right = 453115966;
    public static final int icon_blue_up_arrow = 453115967;
    public static final int icon_cyfw = 453115968;
    public static final int icon_follow_checked = 453115969;
    public static final int icon_follow_comment = 453115970;
    public static final int icon_follow_normal = 453115971;
    public static final int icon_follow_read = 453115972;
    public static final int icon_follow_rec = 453115973;
    public static final int icon_follow_rec_more = 453115974;
    public static final int icon_frequently_delete = 453115975;
    public static final int icon_like_checked = 453115976;
    public static final int icon_like_normal = 453115977;
    public static final int icon_miniprograms_more = 453115978;
    public static final int icon_no_disturb = 453115979;
    public static final int icon_no_follow = 453115980;
    public static final int icon_no_follow_gray = 453115981;
    public static final int icon_not_interested = 453115982;
    public static final int icon_related_msg_arrow = 453115983;
    public static final int icon_service_default = 453115984;
    public static final int icon_top_corner = 453115985;
    public static final int image_load_failed = 453115986;
    public static final int layout_button = 453115987;
    public static final int life_follow_btn = 453115988;
    public static final int life_home_special_bg = 453115989;
    public static final int life_like_btn = 453115990;
    public static final int life_logo_bg = 453115991;
    public static final int life_rect_btn = 453115992;
    public static final int life_rect_btn_style = 453115993;
    public static final int life_report_guide = 453115994;
    public static final int life_upgrade_bg = 453115995;
    public static final int life_upgrade_guide = 453115996;
    public static final int list_foot_line = 453115997;
    public static final int list_footer_bg = 453115998;
    public static final int list_item_selector = 453115999;
    /**
     * The run stays continuous across a round number here. list_item_selector just above holds
     * 453115999 and main_button takes 453116000, with no skipped or reserved values on either
     * side.
     */
    public static final int main_button = 453116000;
    public static final int main_button_color = 453116001;
    public static final int main_menu_background = 453116002;
    public static final int menu_icon = 453116003;
    public static final int message_like = 453116004;
    public static final int message_selector = 453116005;
    public static final int miniprogram_placeholder = 453116006;
    public static final int more_menus_icon = 453116007;
    public static final int msg_chat_send_fail = 453116008;
    public static final int new_feature_tips = 453116009;
    public static final int pplist_empty_banner = 453116010;
    public static final int profile = 453116011;
    public static final int profile_pinned = 453116012;
    public static final int progress_bar_webview = 453116013;
    public static final int pub_chat_keyboard = 453116014;
    public static final int pub_chat_show_menu = 453116015;
    public static final int pub_check_box = 453116016;
    public static final int pub_image_msg_row_selector = 453116017;
    public static final int pub_menu_arrow = 453116018;
    public static final int pub_menu_break_line = 453116019;
    public static final int pub_menu_item_selector = 453116020;
    /**
     * Two names that differ by one word still hold different values. pub_message_img_big_default
     * and pub_message_img_default are 453116021 and 453116022, so code comparing them as ints
     * never treats one as the other.
     */
    public static final int pub_message_img_big_default = 453116021;
    public static final int pub_message_img_default = 453116022;
    public static final int pub_msg_todo_img_default = 453116023;
    public static final int pub_normal_click = 453116024;
    public static final int pub_normal_default = 453116025;
    public static final int pub_normal_selector = 453116026;
    public static final int pub_person_msg_date_bg = 453116027;
    public static final int pub_pop_progress_bg = 453116028;
    public static final int pub_record_left_bg = 453116029;
    public static final int pub_record_left_press_bg = 453116030;
    public static final int pub_record_msg_left_selector = 453116031;
    public static final int pub_record_msg_right_selector = 453116032;
    public static final int pub_record_right_bg = 453116033;
    public static final int pub_record_right_press_bg = 453116034;
    public static final int pub_rich_msg_bottom_click = 453116035;
    public static final int pub_rich_msg_bottom_selector = 453116036;
    public static final int pub_rich_msg_middle_click = 453116037;
    public static final int pub_rich_msg_middle_selector = 453116038;
    public static final int pub_rich_msg_top_click = 453116039;
    public static final int pub_rich_msg_top_selector = 453116040;
    public static final int pub_rich_title_right_icon = 453116041;
    public static final int pub_setting_checkmark = 453116042;
    public static final int pub_setting_item_background = 453116043;
    public static final int pub_sub_menu_bg = 453116044;
    public static final int pub_svc_message_bg = 453116045;
    public static final int pub_svc_message_press_bg = 453116046;
    public static final int pub_svc_qr_icon = 453116047;
    public static final int public_add_icon = 453116048;
    /**
     * All values differ, so any of these names can serve together as case labels in one switch.
     * Each is a compile-time constant, and javac rejects a switch only when two labels hold the
     * same number.
     */
    public static final int public_home_default_item_selector = 453116049;
    public static final int public_home_top_item_selector = 453116050;
    public static final int public_list_add_button = 453116051;
    public static final int public_list_add_button_click_shape = 453116052;
    public static final int public_list_add_button_default_shape = 453116053;
    public static final int public_platform_default_icon = 453116054;
    public static final int public_search_icon = 453116055;
    public static final int publish_tip_arrow = 453116056;
    public static final int rectangle_icon = 453116057;
    public static final int round_corner_bg = 453116058;
    public static final int round_corner_bg_alpha_blue = 453116059;
    public static final int round_corner_bg_alpha_grey = 453116060;
    public static final int round_corner_bg_blue = 453116061;
    public static final int round_corner_bg_grey = 453116062;
    public static final int search_result_item_selector = 453116063;
    public static final int seekbar_bg = 453116064;
    public static final int seekbar_fg = 453116065;
    public static final int seekbar_selector = 453116066;
    public static final int selector_clean_notify_entry = 453116067;
    public static final int selector_clean_notify_ignore = 453116068;
    public static final int selector_life_setting_blue = 453116069;
    public static final int selector_life_setting_white = 453116070;
    public static final int selector_pub_add_blue = 453116071;
    public static final int selector_titlebar_back_blue = 453116072;
    public static final int selector_titlebar_back_white = 453116073;
    public static final int selector_titlebar_more_blue = 453116074;
    public static final int selector_titlebar_share_blue = 453116075;
    public static final int service_remind_button_bg_pressed_shape = 453116076;
    public static final int service_remind_button_bg_shape = 453116077;
    public static final int service_remind_button_selector = 453116078;
    public static final int service_remind_button_text_selector = 453116079;
    public static final int shadow_bottom = 453116080;
    public static final int shadow_left = 453116081;
    public static final int shadow_right = 453116082;
    public static final int share_defult_icon = 453116083;
    public static final int store_hui_icon = 453116084;
    public static final int store_pay_icon = 453116085;
    public static final int subscribe_chat_empty = 453116086;
    public static final int subsub_btn_color = 453116087;
    public static final int table_arrow = 453116088;
    public static final int title_progress_bar = 453116089;
    public static final int title_progress_bar_bg = 453116090;
    public static final int tm_life_default_logo = 453116091;
    public static final int tm_life_publish_btn = 453116092;
    public static final int tmlife_entry_icon = 453116093;
    public static final int tmlife_home_dynamics_empty = 453116094;
    public static final int video_icon = 453116095;
    public static final int video_list_play = 453116096;
    /**
     * Alphabetical order holds from account_certified down to video_list_play and restarts here.
     * progressbar_bg sorts before every pub_ name, yet it takes 453116097, the next value after
     * video_list_play's 453116096. The last eleven names are sorted only among themselves and
     * follow the earlier run, so a value cannot be predicted from where a name would fall in the
     * full alphabet.
     */
    public static final int progressbar_bg = 453116097;
    public static final int progressbar_progress = 453116098;
    /**
     * This name would sort next to pub_menu_item_selector, but the two sit far apart in value.
     * pub_menu_item_selector is 453116020 and pub_menu_item_press is 453116099, because this one
     * belongs to the later block.
     */
    public static final int pub_menu_item_press = 453116099;
    public static final int pub_msg_row_press = 453116100;
    public static final int pub_set_add = 453116101;
    public static final int pub_set_add_layout_press = 453116102;
    public static final int pub_set_add_press = 453116103;
    public static final int pub_set_remove_press = 453116104;
    public static final int pub_thirdaccount_switch_press = 453116105;
    public static final int pub_web_back_text_default = 453116106;
    /**
     * Last and highest value, 453116107, which closes the run of 204 consecutive numbers begun at
     * 453115904. No constant in this class holds 453116108 or any larger value.
     */
    public static final int pub_web_back_text_press = 453116107;

    /**
     * Public no-argument constructor with an empty body. Creating an instance is allowed but gives
     * nothing, since every field is static.
     */
    public DrawableIds() {
    }
}
