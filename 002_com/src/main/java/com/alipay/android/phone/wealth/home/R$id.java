package com.alipay.android.phone.wealth.home;

/**
 * View IDs: package 0x50, type 0x08. Values are not in name order; adbannerview is entry 0x0e.
 */
public final class R$id {
  public static final int adbannerview = 1342701582; /* 0x5008000e */
  /**
   * asset_amount1 to asset_amount5 take consecutive entries 0 to 4.
   */
  public static final int asset_amount1 = 1342701568; /* 0x50080000 */
  public static final int asset_amount2 = 1342701569; /* 0x50080001 */
  public static final int asset_amount3 = 1342701570; /* 0x50080002 */
  public static final int asset_amount4 = 1342701571; /* 0x50080003 */
  public static final int asset_amount5 = 1342701572; /* 0x50080004 */
  public static final int asset_titlebar = 1342701581; /* 0x5008000d */
  public static final int avatar_member_flag = 1342701575; /* 0x50080007 */
  public static final int container = 1342701593; /* 0x50080019 */
  public static final int icon = 1342701587; /* 0x50080013 */
  public static final int icon_badge = 1342701588; /* 0x50080014 */
  public static final int left_margin = 1342701590; /* 0x50080016 */
  public static final int left_textview = 1342701584; /* 0x50080010 */
  public static final int list = 1342701583; /* 0x5008000f */
  public static final int member_view = 1342701585; /* 0x50080011 */
  public static final int right_textview = 1342701586; /* 0x50080012 */
  public static final int section_bottom = 1342701599; /* 0x5008001f */
  public static final int sigle_tab_bg = 1342701579; /* 0x5008000b */
  public static final int tab_ad_image = 1342701596; /* 0x5008001c */
  public static final int tab_arrow = 1342701592; /* 0x50080018 */
  public static final int tab_description = 1342701580; /* 0x5008000c */
  public static final int tab_flag = 1342701597; /* 0x5008001d */
  public static final int tab_img = 1342701591; /* 0x50080017 */
  public static final int tab_mainInfo = 1342701595; /* 0x5008001b */
  public static final int tab_title = 1342701594; /* 0x5008001a */
  /**
   * Shares its name with drawable table_arrow but is a separate ID with type byte 0x08.
   */
  public static final int table_arrow = 1342701576; /* 0x50080008 */
  public static final int title = 1342701589; /* 0x50080015 */
  public static final int user_account = 1342701578; /* 0x5008000a */
  public static final int user_avatar = 1342701574; /* 0x50080006 */
  public static final int user_name_layout = 1342701577; /* 0x50080009 */
  public static final int userinfo_view = 1342701573; /* 0x50080005 */
  public static final int widget_container = 1342701598; /* 0x5008001e */
}
