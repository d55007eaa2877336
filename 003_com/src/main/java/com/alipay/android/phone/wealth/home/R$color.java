package com.alipay.android.phone.wealth.home;

/**
 * Color resource ids for this module. Each field is a compile-time constant, so code compiled
 * against an older value keeps that number until it is rebuilt.
 */
public final class R$color
{
  public static final int account_insurance_close = 1342636032;
  public static final int account_insurance_open = 1342636033;
  public static final int account_item_info_color = 1342636034;
  public static final int account_item_name_color = 1342636035;
  public static final int add_bankcard_text_color = 1342636036;
  public static final int tab_background_color = 1342636037;
  public static final int wealth_single_widget_maininfo_color = 1342636038;
  public static final int wealth_summary_maininfo_color = 1342636039;
  public static final int wealth_widget_horizontal_divider = 1342636040;
  public static final int wealth_widget_maininfo_color = 1342636041;
  public static final int wealth_widget_maininfo_usecashe_color = 1342636042;
}
