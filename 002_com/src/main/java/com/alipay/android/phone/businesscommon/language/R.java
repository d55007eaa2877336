package com.alipay.android.phone.businesscommon.language;

public final class R {

    /**
     * language_list is read by LanguageSettingActivity. Its entries must stay in the same order as
     * LocaleHelper.availableLanguage.
     */
    public static final class array {
      public static final int language_list = 0x1B040001;
      public static final int font_size_sample = 0x1B040000;
    }

    /**
     * Resource identifier constants. Each value must match the resource table packaged with this
     * bundle, or lookups resolve to the wrong resource or fail.
     */
    public static final class color {
      public static final int TextColorBlack = 0x1B060000;
      public static final int TextColorBlackWhitAlpha60 = 0x1B060001;
      public static final int TextColorWhite = 0x1B060002;
      public static final int TextColorWhiteWhitAlpha60 = 0x1B060003;
      public static final int TextColorYellow = 0x1B060004;
      public static final int backgroudColor = 0x1B060005;
      public static final int backgroud_list_index = 0x1B060006;
      public static final int captureBlue = 0x1B060007;
      public static final int card_divider = 0x1B060008;
      public static final int channel_change_link = 0x1B060009;
      public static final int chat_activity_background = 0x1B06000A;
      public static final int chat_appname_default = 0x1B06000B;
      public static final int chat_link_text_color = 0x1B06000C;
      public static final int chat_msg_background = 0x1B06000D;
      public static final int chat_msg_biz_desc = 0x1B06000E;
      public static final int chat_msg_biz_mid_title = 0x1B06000F;
      public static final int chat_msg_biz_title = 0x1B060010;
      public static final int chat_msg_bottom_bg = 0x1B060011;
      public static final int chat_msg_cancel_color = 0x1B060012;
      public static final int chat_msg_dark_gray = 0x1B060013;
      public static final int chat_msg_edit_fire = 0x1B060014;
      public static final int chat_msg_edit_focus = 0x1B060015;
      public static final int chat_msg_edit_normal = 0x1B060016;
      public static final int chat_msg_gray = 0x1B060017;
      public static final int chat_msg_input_divider_bottom = 0x1B060018;
      public static final int chat_msg_input_divider_top = 0x1B060019;
      public static final int chat_msg_name_tv_default_color = 0x1B06001A;
      public static final int chat_msg_new_line = 0x1B06001B;
      public static final int chat_msg_voicelength_tv = 0x1B06001C;
      public static final int chat_stage_bg = 0x1B06001D;
      public static final int colorRed = 0x1B06001E;
      public static final int custom_chatBg_leftLine = 0x1B06001F;
      public static final int custom_chatBg_title = 0x1B060020;
      public static final int dc_background_color_while = 0x1B060021;
      public static final int dialog_lable_title = 0x1B060022;
      public static final int discussion_lab_border = 0x1B060023;
      public static final int discussion_lab_boss_yellow = 0x1B060024;
      public static final int discussion_lab_boss_yellow_press = 0x1B060025;
      public static final int discussion_lab_girl_red = 0x1B060026;
      public static final int discussion_lab_girl_red_press = 0x1B060027;
      public static final int discussion_lab_green = 0x1B060028;
      public static final int discussion_lab_green_press = 0x1B060029;
      public static final int discussion_lab_sky_blue = 0x1B06002A;
      public static final int discussion_lab_sky_blue_new = 0x1B06002B;
      public static final int discussion_lab_sky_blue_new_press = 0x1B06002C;
      public static final int fund_tag_default = 0x1B06002D;
      public static final int group_announcement_content_text_color = 0x1B06002E;
      public static final int group_announcement_tips_text_color = 0x1B06002F;
      public static final int group_contact_custom_blade_view_bg = 0x1B060030;
      public static final int left_chat_link_text_color = 0x1B060031;
      public static final int life_emotion_line_color = 0x1B060032;
      public static final int link2card_bg_color = 0x1B060033;
      public static final int link2card_desc_color = 0x1B060034;
      public static final int link2card_divided = 0x1B060035;
      public static final int link2card_send_color = 0x1B060036;
      public static final int list_line_color = 0x1B060037;
      public static final int msg_stock_color_raise_down_green = 0x1B060038;
      public static final int msg_stock_color_raise_up_red = 0x1B060039;
      public static final int new_blue = 0x1B06003A;
      public static final int no_announcement_tip_text_color = 0x1B06003B;
      public static final int notification_create = 0x1B06003C;
      public static final int private_title_tool_bar = 0x1B06003D;
      public static final int recordCancel = 0x1B06003E;
      public static final int record_console_bg = 0x1B06003F;
      public static final int send_bless_206_title_color = 0x1B060040;
      public static final int social_searchTextColor = 0x1B060041;
      public static final int social_searchTextColorHT = 0x1B060042;
      public static final int social_search_Blue = 0x1B060043;
      public static final int social_search_BlueHT = 0x1B060044;
      public static final int sys_msg_high_light = 0x1B060045;
      public static final int taobao_tag_default = 0x1B060046;
      public static final int textColorRed = 0x1B060047;
      public static final int text_list_index = 0x1B060048;
      public static final int tf_default_click_color = 0x1B060049;
      public static final int tf_default_item_color = 0x1B06004A;
      public static final int video_time_color = 0x1B06004B;
      public static final int video_tip_color = 0x1B06004C;
    }

    /**
     * Resource identifier constants that must match the packaged resource table. The list row
     * backgrounds do not come from here; LanguageAdapter takes them from com.alipay.mobile.ui.R.
     */
    public static final class drawable {
      public static final int background_checkbox = 0x1B020000;
      public static final int background_checkbox_uncheck = 0x1B020001;
      public static final int background_switch_ball_uncheck = 0x1B020002;
      public static final int background_transparent = 0x1B020003;
      public static final int bg_corner = 0x1B020004;
      public static final int blue_button_selector = 0x1B020005;
      public static final int btn_del_disable = 0x1B020006;
      public static final int button_del_color = 0x1B020007;
      public static final int chat_cursor_color = 0x1B020008;
      public static final int checkbox_beta = 0x1B020009;
      public static final int clean_del_normal = 0x1B02000A;
      public static final int clean_del_press = 0x1B02000B;
      public static final int clean_del_selector = 0x1B02000C;
      public static final int clean_detail_round_left_bottom = 0x1B02000D;
      public static final int clean_detail_round_left_top = 0x1B02000E;
      public static final int clean_detail_round_middle_bottom = 0x1B02000F;
      public static final int clean_detail_round_middle_top = 0x1B020010;
      public static final int clean_detail_round_right_top = 0x1B020011;
      public static final int clean_more_selector = 0x1B020012;
      public static final int collect = 0x1B020013;
      public static final int contact_account_icon = 0x1B020014;
      public static final int contact_icon_cover = 0x1B020015;
      public static final int default_app_icon = 0x1B020016;
      public static final int msg_bubble_left_white = 0x1B020017;
      public static final int msg_bubble_right_green = 0x1B020018;
      public static final int msg_left_bubble_dialog_white = 0x1B020019;
      public static final int msg_left_bubble_dialog_white_press = 0x1B02001A;
      public static final int msg_right_bubble_dialog_green = 0x1B02001B;
      public static final int msg_right_bubble_dialog_green_press = 0x1B02001C;
      public static final int msg_time_bg = 0x1B02001D;
      public static final int pay = 0x1B02001E;
      public static final int scan = 0x1B02001F;
    }

    /**
     * View id constants that must match the packaged layouts. findViewById returns null for an id
     * missing from the inflated layout.
     */
    public static final class id {
      public static final int accept_new_msg = 0x1B09003E;
      public static final int accept_new_service_msg = 0x1B09003B;
      public static final int alipay_occupy_space = 0x1B090027;
      public static final int alipay_size = 0x1B090026;
      public static final int back_button = 0x1B090003;
      public static final int button_item = 0x1B090044;
      public static final int chat_item = 0x1B09000E;
      public static final int chat_list = 0x1B090016;
      public static final int chat_msg_avatar = 0x1B090007;
      public static final int chat_msg_avatar_cover = 0x1B090008;
      public static final int chat_msg_time_layout = 0x1B090009;
      public static final int chat_name = 0x1B090011;
      public static final int chat_title_bar = 0x1B090001;
      public static final int check_box = 0x1B090013;
      public static final int check_box_parent = 0x1B090012;
      public static final int clean_cache_button = 0x1B090031;
      public static final int clean_chat_data = 0x1B090033;
      public static final int clean_emoji = 0x1B090035;
      public static final int clean_messagebox = 0x1B090034;
      public static final int del_btn = 0x1B090018;
      public static final int detail_img = 0x1B09001D;
      public static final int detail_layout = 0x1B090028;
      public static final int detail_left_bottom = 0x1B09002B;
      public static final int detail_left_layouit = 0x1B090029;
      public static final int detail_left_top = 0x1B09002A;
      public static final int detail_middle_bottom = 0x1B09002E;
      public static final int detail_middle_layout = 0x1B09002C;
      public static final int detail_middle_top = 0x1B09002D;
      public static final int detail_name = 0x1B09001E;
      public static final int detail_right_layout = 0x1B09002F;
      public static final int detail_right_top = 0x1B090030;
      public static final int detail_size = 0x1B09001F;
      public static final int feeds_notify = 0x1B090041;
      public static final int head_icon = 0x1B09000F;
      public static final int header = 0x1B09001C;
      public static final int header_tv1 = 0x1B090025;
      public static final int iv_userhead = 0x1B09000B;
      public static final int keyboard_rl = 0x1B090000;
      /**
       * language_beta, language_item_bg, language_name and language_selected are looked up in every
       * new language row. If one is missing, binding fails with a NullPointerException.
       */
      public static final int language_beta = 0x1B090038;
      public static final int language_item_bg = 0x1B090036;
      /**
       * language_list and title_bar are looked up in language_setting. Both are used right away
       * without a null check.
       */
      public static final int language_list = 0x1B09003A;
      public static final int language_name = 0x1B090037;
      public static final int language_selected = 0x1B090039;
      public static final int listview = 0x1B090005;
      public static final int loading_layout = 0x1B090021;
      public static final int lottie_loading_view = 0x1B090022;
      public static final int no_context_tv = 0x1B090015;
      public static final int notification_list = 0x1B090045;
      public static final int notification_switch = 0x1B090046;
      public static final int notification_text = 0x1B090047;
      public static final int pieView = 0x1B090024;
      public static final int pie_layout = 0x1B090023;
      public static final int pie_rl = 0x1B090020;
      public static final int release_space = 0x1B090017;
      public static final int request_money_voice_play = 0x1B09003C;
      public static final int request_money_voice_play_notice = 0x1B09003D;
      public static final int select_all = 0x1B090019;
      public static final int select_all_click_view = 0x1B09001B;
      public static final int select_all_tv = 0x1B09001A;
      public static final int shape_bacground = 0x1B09004C;
      public static final int show_detail = 0x1B09003F;
      public static final int show_detail_hint = 0x1B090040;
      public static final int slider = 0x1B090006;
      public static final int sound = 0x1B090042;
      public static final int space = 0x1B090010;
      public static final int space_line = 0x1B090032;
      public static final int subscribe_container = 0x1B09004B;
      public static final int subscribe_pull_refresh_view = 0x1B090049;
      public static final int subscribe_title_bar = 0x1B090048;
      public static final int task_list = 0x1B09004A;
      public static final int title = 0x1B090004;
      public static final int title_bar = 0x1B090014;
      public static final int title_kenel = 0x1B090002;
      public static final int tv_chatcontent = 0x1B09000C;
      public static final int tv_sendtime = 0x1B09000A;
      public static final int tv_username = 0x1B09000D;
      public static final int vibrate = 0x1B090043;
    }

    /**
     * language_item is inflated once for each new list row. language_setting is the content view of
     * LanguageSettingActivity.
     */
    public static final class layout {
      public static final int chat_mgs_demo_main = 0x1B030000;
      public static final int chat_msg_avatar = 0x1B030001;
      public static final int chatting_item_msg_text_left = 0x1B030002;
      public static final int chatting_item_msg_text_right = 0x1B030003;
      public static final int clean_chatting_list_item = 0x1B030004;
      public static final int clean_chatting_ui = 0x1B030005;
      public static final int clean_ui_detail_item = 0x1B030006;
      public static final int clean_ui_main = 0x1B030007;
      public static final int language_item = 0x1B030008;
      public static final int language_setting = 0x1B030009;
      public static final int layout_new_msg_notify = 0x1B03000A;
      public static final int notification_item = 0x1B03000B;
      public static final int notification_setting = 0x1B03000C;
      public static final int subscribe_failed = 0x1B03000D;
      public static final int subscribe_setting = 0x1B03000E;
    }

    /**
     * String resource identifier constants. Each value must match the packaged resource table for
     * Resources lookups to return the intended text.
     */
    public static final class string {
      public static final int alipay_clean_oldfile = 0x1B050033;
      public static final int alipay_no_3month_file = 0x1B050034;
      public static final int alipay_scan_loading = 0x1B050035;
      public static final int alipay_space = 0x1B050036;
      public static final int alipay_space_del_chat_notice = 0x1B050000;
      public static final int alipay_space_des_1 = 0x1B050037;
      public static final int alipay_space_des_10 = 0x1B050038;
      public static final int cancel = 0x1B050001;
      public static final int clean_cancel = 0x1B050002;
      public static final int clean_del = 0x1B050003;
      public static final int clean_messagebox_success = 0x1B050004;
      public static final int clean_ok = 0x1B050005;
      public static final int clean_select_all = 0x1B050006;
      public static final int clean_success = 0x1B050007;
      public static final int clean_ui_alipay_already_occupy_space = 0x1B050008;
      public static final int clean_ui_alipay_occupy_space = 0x1B050009;
      public static final int clean_ui_alipay_occupy_space_less_than_1 = 0x1B05000A;
      public static final int clean_ui_cache_clean_button = 0x1B05000B;
      public static final int clean_ui_calculating_space = 0x1B05003D;
      public static final int clean_ui_deep_clean = 0x1B05000C;
      public static final int clean_ui_deep_clean_item_chat_subtitle = 0x1B05000D;
      public static final int clean_ui_deep_clean_item_chat_title = 0x1B05000E;
      public static final int clean_ui_deep_clean_item_emoji_subtitle = 0x1B05000F;
      public static final int clean_ui_deep_clean_item_messagebox_subtitle = 0x1B050010;
      public static final int clean_ui_deep_clean_item_messagebox_title = 0x1B050011;
      public static final int clean_ui_detail_cache = 0x1B050012;
      public static final int clean_ui_detail_chat = 0x1B050013;
      public static final int clean_ui_detail_emoji = 0x1B050014;
      public static final int clean_ui_detail_messagebox = 0x1B050015;
      public static final int clean_ui_messagebox_all_data = 0x1B050016;
      public static final int clean_ui_messagebox_dialog_title = 0x1B050017;
      public static final int clean_ui_messagebox_one_month_ago = 0x1B050018;
      public static final int clean_ui_messagebox_seven_days_ago = 0x1B050019;
      public static final int clean_ui_no_need_to_clean = 0x1B05001A;
      public static final int clean_ui_sdcard_invalid = 0x1B05003E;
      public static final int clean_ui_title_bar_name = 0x1B05001B;
      public static final int closed_dontshow_msg_detail = 0x1B05001C;
      public static final int closed_you_will_not_receive_account_msg_notify = 0x1B05001D;
      public static final int closed_you_will_not_receive_friend_timeline_msg_notify = 0x1B05001E;
      public static final int confirm = 0x1B05001F;
      public static final int del_3month_file = 0x1B050039;
      public static final int feeds_notify_hint = 0x1B050020;
      public static final int feeds_notify_msg = 0x1B050021;
      public static final int font_size_title = 0x1B050022;
      public static final int has_clean_space = 0x1B05003A;
      public static final int language_save = 0x1B050023;
      public static final int language_title = 0x1B050024;
      public static final int new_msg_alert = 0x1B050025;
      public static final int no_clean_content = 0x1B050026;
      public static final int notification_allow = 0x1B05003F;
      public static final int notification_disallow = 0x1B050040;
      public static final int notification_not_support = 0x1B050041;
      public static final int notification_setting_help = 0x1B050042;
      public static final int other_space = 0x1B050027;
      public static final int receiver_friend_msg = 0x1B050028;
      public static final int receiver_service_msg = 0x1B050029;
      public static final int release_space = 0x1B05002A;
      public static final int remaind_space = 0x1B05003B;
      public static final int request_fail = 0x1B05002B;
      public static final int request_money_voice_play_msg = 0x1B05002C;
      public static final int scan_alipay_space = 0x1B05003C;
      public static final int shortcut_collect_name = 0x1B050043;
      public static final int shortcut_create = 0x1B050044;
      public static final int shortcut_pay_name = 0x1B050045;
      public static final int shortcut_scan_name = 0x1B050046;
      public static final int show_msg_detail = 0x1B05002D;
      public static final int sound = 0x1B05002E;
      public static final int subscribe_title = 0x1B05002F;
      public static final int switch_title = 0x1B050047;
      public static final int titlebar_name = 0x1B050048;
      public static final int vibrate = 0x1B050030;
      public static final int voice_play_setting_msg = 0x1B050031;
      public static final int voice_play_setting_toast = 0x1B050032;
    }
}
