package com.alipay.android.phone.wealth.home;

/**
 * Dimension resource ids, not sizes. The actual measure comes from a resources lookup by id, so
 * these numbers must never be used as pixel values.
 */
public final class R$dimen
{
  public static final int account_item_info_size = 1342504961;
  public static final int account_item_info_top_margin = 1342504962;
  public static final int account_item_info_width = 1342504963;
  public static final int account_item_name_size = 1342504964;
  public static final int account_item_name_top_margin = 1342504965;
  public static final int avatar_icon_radius = 1342504966;
  public static final int banner_height = 1342504967;
  public static final int center_avatar_icon_size = 1342504968;
  public static final int center_avatar_item_height = 1342504969;
  public static final int center_icon_size = 1342504970;
  public static final int center_list_item_height = 1342504971;
  public static final int column_icon_size = 1342504972;
  public static final int default_column_left_margin = 1342504973;
  public static final int default_left_margin = 1342504974;
  public static final int default_right_margin = 1342504975;
  public static final int default_screen_width = 1342504976;
  public static final int member_border_width = 1342504977;
  public static final int section_top_margin = 1342504978;
  public static final int status_bar_margin = 1342504979;
  public static final int status_bar_margin_Translucent = 1342504980;
  public static final int tab_bar_background_size = 1342504981;
  /**
   * This id is lower than every other entry even though the names are sorted. The order of the
   * list says nothing about the values.
   */
  public static final int user_info_item_textsize = 1342504960;
  public static final int wealth_column_height = 1342504982;
  public static final int wealth_column_main_info_text_size = 1342504983;
  public static final int wealth_column_secondary_info_width = 1342504984;
  public static final int wealth_column_secondary_margin_width = 1342504985;
  public static final int wealth_column_title_info_text_size = 1342504986;
}
