package com.alipay.android.phone.wealth.home;

/**
 * Layout resource ids, one per layout. Their values run consecutively in the same alphabetical
 * order as the names.
 */
public final class R$layout
{
  public static final int account_info = 1342373888;
  public static final int asset_tab_bar_view = 1342373889;
  public static final int layout_personal_center = 1342373890;
  public static final int new_asset_activity = 1342373891;
  public static final int right_textview_first_relativelayout = 1342373892;
  public static final int user_info_item = 1342373893;
  public static final int view_account_banner = 1342373894;
  public static final int view_base_wealth_widget = 1342373895;
  public static final int view_home_section = 1342373896;
  public static final int view_person_page = 1342373897;
  public static final int wealth_flag_view = 1342373898;
  public static final int wealth_home_summary = 1342373899;
}
