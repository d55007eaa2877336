package com.alipay.android.phone.wealth.home;

/**
 * Layout IDs: package 0x50, type 0x03, entries 0 to 6 in name order.
 */
public final class R$layout {
  public static final int account_info = 1342373888; /* 0x50030000 */
  public static final int asset_tab_bar_view = 1342373889; /* 0x50030001 */
  public static final int new_asset_activity = 1342373890; /* 0x50030002 */
  public static final int right_textview_first_relativelayout = 1342373891; /* 0x50030003 */
  public static final int user_info_item = 1342373892; /* 0x50030004 */
  public static final int view_base_wealth_widget = 1342373893; /* 0x50030005 */
  public static final int view_home_section = 1342373894; /* 0x50030006 */
}
