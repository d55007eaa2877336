package com.alipay.mobile.nebulacore;

/**
 * Drawable IDs of the form 0x4C02 plus an entry. The first field, 1275199488, is 0x4C020000 (entry
 * 0), and the last, 1275199596, is entry 108. The 109 fields therefore fill entries 0 to 108
 * without gaps, and here the entries follow alphabetical name order. The values are compile-time
 * constants that get inlined, so code elsewhere should refer to the field rather than copy its
 * number. A copied number will not follow a change made here.
 */
public final class R$drawable
{
  public static final int btn_text_press_background_no_round_corner = 1275199488;
  public static final int default_loading_icon = 1275199489;
  public static final int filter = 1275199490;
  public static final int filterw = 1275199491;
  public static final int h5_au_button_bg_for_text_no_round_corner = 1275199492;
  public static final int h5_au_dialog_bg = 1275199493;
  public static final int h5_bottom_bg = 1275199494;
  public static final int h5_bottom_dialog_bg = 1275199495;
  public static final int h5_btn_debug_console = 1275199496;
  public static final int h5_btn_dialog_bg = 1275199497;
  public static final int h5_btn_dialog_bg_press = 1275199498;
  public static final int h5_btn_disable_bg_darkbg = 1275199499;
  public static final int h5_btn_sub_bg_darkbg = 1275199500;
  public static final int h5_btn_sub_bg_darkbg_press = 1275199501;
  public static final int h5_bugme_divider = 1275199502;
  public static final int h5_dialog_button = 1275199503;
  public static final int h5_dialog_card = 1275199504;
  public static final int h5_dialog_card_nos = 1275199505;
  public static final int h5_dialog_card_nos_pressed = 1275199506;
  public static final int h5_dialog_sheet_button_bg = 1275199507;
  public static final int h5_dialog_window = 1275199508;
  public static final int h5_embed_location = 1275199509;
  public static final int h5_embed_marker = 1275199510;
  public static final int h5_font_close_disable = 1275199511;
  public static final int h5_font_close_enable = 1275199512;
  public static final int h5_font_close_selector = 1275199513;
  /**
   * Each font size drawable comes as a disable, enable and selector trio on consecutive entries.
   * For example, h5_font_size1_disable, _enable and _selector are 1275199514, 1275199515 and
   * 1275199516.
   */
  public static final int h5_font_size1_disable = 1275199514;
  public static final int h5_font_size1_enable = 1275199515;
  public static final int h5_font_size1_selector = 1275199516;
  public static final int h5_font_size2_disable = 1275199517;
  public static final int h5_font_size2_enable = 1275199518;
  public static final int h5_font_size2_selector = 1275199519;
  public static final int h5_font_size3_disable = 1275199520;
  public static final int h5_font_size3_enable = 1275199521;
  public static final int h5_font_size3_selector = 1275199522;
  public static final int h5_font_size4_disable = 1275199523;
  public static final int h5_font_size4_enable = 1275199524;
  public static final int h5_font_size4_selector = 1275199525;
  public static final int h5_font_size_disable = 1275199526;
  public static final int h5_font_size_enable = 1275199527;
  public static final int h5_font_size_selector = 1275199528;
  public static final int h5_loading_bg = 1275199529;
  public static final int h5_loading_view_bg = 1275199530;
  public static final int h5_mini_widget_toast_bg = 1275199531;
  public static final int h5_msg_flag_bg = 1275199532;
  public static final int h5_nav_browse = 1275199533;
  public static final int h5_nav_complain = 1275199534;
  public static final int h5_nav_copy = 1275199535;
  public static final int h5_nav_default = 1275199536;
  public static final int h5_nav_favorites = 1275199537;
  public static final int h5_nav_font = 1275199538;
  public static final int h5_nav_menu_normal = 1275199539;
  public static final int h5_nav_menu_pressed = 1275199540;
  public static final int h5_nav_menu_selector = 1275199541;
  public static final int h5_nav_refresh = 1275199542;
  public static final int h5_nav_share_friend = 1275199543;
  public static final int h5_options_disable = 1275199544;
  public static final int h5_options_enable = 1275199545;
  public static final int h5_options_selector = 1275199546;
  public static final int h5_point_large = 1275199547;
  public static final int h5_point_small = 1275199548;
  public static final int h5_popmenu_divider = 1275199549;
  public static final int h5_redpoint = 1275199550;
  public static final int h5_sessiontab_defaultitem = 1275199551;
  public static final int h5_simple_tip_warn = 1275199552;
  public static final int h5_simple_toast_bg = 1275199553;
  public static final int h5_simple_toast_false = 1275199554;
  public static final int h5_sub_button_sub_darkbg = 1275199555;
  public static final int h5_subsub_btn_color = 1275199556;
  public static final int h5_title_bar_back_btn = 1275199557;
  public static final int h5_title_bar_back_btn_bg_selector = 1275199558;
  public static final int h5_title_bar_back_btn_press = 1275199559;
  public static final int h5_title_bar_back_btn_selector = 1275199560;
  /**
   * The progress variants are ordered by name, not grouped by colour. That is why bg, bg_gold and
   * bg_white come before gold and white.
   */
  public static final int h5_title_bar_progress = 1275199561;
  public static final int h5_title_bar_progress_bg = 1275199562;
  public static final int h5_title_bar_progress_bg_gold = 1275199563;
  public static final int h5_title_bar_progress_bg_white = 1275199564;
  public static final int h5_title_bar_progress_gold = 1275199565;
  public static final int h5_title_bar_progress_white = 1275199566;
  public static final int h5_titlebar_more_normal = 1275199567;
  public static final int h5_toast_exception = 1275199568;
  public static final int h5_toast_false = 1275199569;
  public static final int h5_toast_ok = 1275199570;
  public static final int h5_trans_close_tv_bg = 1275199571;
  public static final int h5_trans_titlebar_back = 1275199572;
  public static final int h5_uclogo = 1275199573;
  public static final int h5_uclogo_white = 1275199574;
  public static final int h5_white_title_bar_close_btn = 1275199575;
  public static final int h5_white_titlebar_more_normal = 1275199576;
  public static final int h5_wv_progress = 1275199577;
  /**
   * From here on, plain and w-suffixed names alternate, and each pair takes two adjacent entries.
   * For example, help is 1275199578 and helpw is 1275199579.
   */
  public static final int help = 1275199578;
  public static final int helpw = 1275199579;
  public static final int info = 1275199580;
  public static final int infow = 1275199581;
  public static final int locate = 1275199582;
  public static final int locatew = 1275199583;
  public static final int mail = 1275199584;
  public static final int mailw = 1275199585;
  public static final int plus = 1275199586;
  public static final int plusw = 1275199587;
  public static final int popmenu_shadow_bg = 1275199588;
  public static final int richscan = 1275199589;
  public static final int richscanw = 1275199590;
  public static final int search = 1275199591;
  public static final int searchw = 1275199592;
  public static final int settings = 1275199593;
  public static final int settingsw = 1275199594;
  public static final int user = 1275199595;
  public static final int userw = 1275199596;
}
