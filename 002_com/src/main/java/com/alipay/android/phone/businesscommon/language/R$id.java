package com.alipay.android.phone.businesscommon.language;

/**
 * View id constants that must match the packaged layouts. findViewById returns null for an id
 * missing from the inflated layout.
 */
public final class R$id {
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
