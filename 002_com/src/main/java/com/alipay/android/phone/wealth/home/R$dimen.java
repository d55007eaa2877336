package com.alipay.android.phone.wealth.home;

/**
 * Dimension IDs: package 0x50, type 0x04; each value is 0x50040000 plus the entry index.
 */
public final class R$dimen {
  /**
   * Entries follow name order except user_info_item_textsize, which holds entry 0 at the end.
   */
  public static final int account_item_info_size = 1342439425; /* 0x50040001 */
  public static final int account_item_info_top_margin = 1342439426; /* 0x50040002 */
  public static final int account_item_info_width = 1342439427; /* 0x50040003 */
  public static final int account_item_name_size = 1342439428; /* 0x50040004 */
  public static final int account_item_name_top_margin = 1342439429; /* 0x50040005 */
  public static final int avatar_icon_radius = 1342439430; /* 0x50040006 */
  public static final int banner_height = 1342439431; /* 0x50040007 */
  public static final int banner_text_size = 1342439432; /* 0x50040008 */
  public static final int center_avatar_icon_size = 1342439433; /* 0x50040009 */
  public static final int center_avatar_item_height = 1342439434; /* 0x5004000a */
  public static final int center_icon_size = 1342439435; /* 0x5004000b */
  public static final int center_list_item_height = 1342439436; /* 0x5004000c */
  public static final int column_icon_size = 1342439437; /* 0x5004000d */
  public static final int default_column_left_margin = 1342439438; /* 0x5004000e */
  public static final int default_left_margin = 1342439439; /* 0x5004000f */
  public static final int default_right_margin = 1342439440; /* 0x50040010 */
  public static final int default_screen_width = 1342439441; /* 0x50040011 */
  public static final int member_border_width = 1342439442; /* 0x50040012 */
  public static final int section_top_margin = 1342439443; /* 0x50040013 */
  public static final int status_bar_margin = 1342439444; /* 0x50040014 */
  public static final int status_bar_margin_Translucent = 1342439445; /* 0x50040015 */
  public static final int tab_bar_background_size = 1342439446; /* 0x50040016 */
  /**
   * Entry 0 of the dimen type; its place in this list does not change its value.
   */
  public static final int user_info_item_textsize = 1342439424; /* 0x50040000 */
  public static final int wealth_column_height = 1342439447; /* 0x50040017 */
  public static final int wealth_column_main_info_text_size = 1342439448; /* 0x50040018 */
  public static final int wealth_column_secondary_info_width = 1342439449; /* 0x50040019 */
  public static final int wealth_column_secondary_margin_width = 1342439450; /* 0x5004001a */
  public static final int wealth_column_title_info_text_size = 1342439451; /* 0x5004001b */
}
