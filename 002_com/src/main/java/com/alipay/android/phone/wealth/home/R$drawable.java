package com.alipay.android.phone.wealth.home;

/**
 * Drawable IDs: package 0x50, type 0x02, entries 0x00 to 0x10 in name order.
 */
public final class R$drawable {
  public static final int account_item_clicked_selector = 1342308352; /* 0x50020000 */
  public static final int avatar_round_bg = 1342308353; /* 0x50020001 */
  /**
   * Same name as string bill, but the type byte differs, so the ID differs.
   */
  public static final int bill = 1342308354; /* 0x50020002 */
  public static final int circle = 1342308355; /* 0x50020003 */
  public static final int default_avatar = 1342308356; /* 0x50020004 */
  public static final int fund = 1342308357; /* 0x50020005 */
  public static final int i_know_bg = 1342308358; /* 0x50020006 */
  public static final int item_clicked_bg_selector = 1342308359; /* 0x50020007 */
  public static final int new_process_bar = 1342308360; /* 0x50020008 */
  public static final int process_bar_animation = 1342308361; /* 0x50020009 */
  public static final int setting_item_bg_selector = 1342308362; /* 0x5002000a */
  public static final int tab_bar_asset = 1342308363; /* 0x5002000b */
  public static final int tab_bar_asset_normal = 1342308364; /* 0x5002000c */
  public static final int tab_bar_asset_pressed = 1342308365; /* 0x5002000d */
  public static final int table_arrow = 1342308366; /* 0x5002000e */
  public static final int unset_avatar = 1342308367; /* 0x5002000f */
  public static final int userinfo_textcolor_selector = 1342308368; /* 0x50020010 */
}
