package com.alipay.android.phone.businesscommon.language;

/**
 * Resource identifier constants that must match the packaged resource table. The list row
 * backgrounds do not come from here; LanguageAdapter takes them from com.alipay.mobile.ui.R.
 */
public final class R$drawable {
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
