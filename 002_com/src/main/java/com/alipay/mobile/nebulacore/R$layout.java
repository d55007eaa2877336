package com.alipay.mobile.nebulacore;

/**
 * Layout IDs in the 0x4C03 range. h5_action_sheet is 1275265024 (0x4C030000) and h5_web_content is
 * 1275265057, entry 33, so the 34 layouts use entries 0 to 33 in name order. Several names here
 * also appear as view IDs in R$id, such as h5_font_bar, h5_loading_view and h5_trans_web_content.
 * The two tables hold different numbers for these, for example 1275265039 versus 1275723833 for
 * h5_font_bar, and the values are not interchangeable.
 */
public final class R$layout
{
  public static final int h5_action_sheet = 1275265024;
  public static final int h5_activity = 1275265025;
  public static final int h5_as_cancel_button = 1275265026;
  public static final int h5_as_default_button = 1275265027;
  public static final int h5_bugme_ext = 1275265028;
  public static final int h5_bugme_info = 1275265029;
  public static final int h5_bugme_tabview = 1275265030;
  public static final int h5_dev_appinfo_activity = 1275265031;
  public static final int h5_dev_appinfo_item = 1275265032;
  public static final int h5_dev_appversion_item = 1275265033;
  public static final int h5_dev_config_edit_activity = 1275265034;
  public static final int h5_dev_setting_layout = 1275265035;
  public static final int h5_dev_settings = 1275265036;
  public static final int h5_dialog = 1275265037;
  public static final int h5_empty_linearlayout = 1275265038;
  public static final int h5_font_bar = 1275265039;
  public static final int h5_loading = 1275265040;
  public static final int h5_loading_fragment = 1275265041;
  public static final int h5_loading_view = 1275265042;
  public static final int h5_nav_loading = 1275265043;
  public static final int h5_nav_menu_item = 1275265044;
  public static final int h5_navigation_bar = 1275265045;
  public static final int h5_network_check_activity = 1275265046;
  public static final int h5_popmenu = 1275265047;
  public static final int h5_prompt_input_dialog = 1275265048;
  public static final int h5_pull_header = 1275265049;
  public static final int h5_sessiontab_stub_layout = 1275265050;
  public static final int h5_tabbaritem = 1275265051;
  public static final int h5_tip = 1275265052;
  public static final int h5_toast = 1275265053;
  public static final int h5_toast_like_dialog = 1275265054;
  public static final int h5_trans_progress_content = 1275265055;
  public static final int h5_trans_web_content = 1275265056;
  public static final int h5_web_content = 1275265057;
}
