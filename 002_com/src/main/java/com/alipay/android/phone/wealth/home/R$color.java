package com.alipay.android.phone.wealth.home;

public final class R$color {
  /**
   * Package byte here is 0x50, not 0x51, so these IDs never equal the common module's.
   */
  public static final int banner_title_color = 1342636032; /* 0x50070000 */
  public static final int tab_background_color = 1342636033; /* 0x50070001 */
  public static final int wealth_widget_horizontal_divider = 1342636034; /* 0x50070002 */
  public static final int wealth_widget_maininfo_color = 1342636035; /* 0x50070003 */
  public static final int wealth_widget_maininfo_usecashe_color = 1342636036; /* 0x50070004 */
  public static final int white_opacity_60 = 1342636037; /* 0x50070005 */
}
