package com.alipay.android.phone.wealth.home;

/**
 * Drawable resource ids. Every field is a static final int that gets inlined into referencing
 * code, so a value here only matters if it matches the packaged resources.
 */
public final class R$drawable
{
  public static final int account_item_clicked_selector = 1342308352;
  public static final int add_bankcard = 1342308353;
  public static final int bill = 1342308354;
  public static final int checkbox_disable = 1342308355;
  public static final int checkbox_normal_new = 1342308356;
  public static final int checkbox_press = 1342308357;
  public static final int checkbox_style = 1342308358;
  public static final int circle = 1342308359;
  public static final int default_avatar = 1342308360;
  public static final int dialog_close = 1342308361;
  public static final int fund = 1342308362;
  public static final int hide_amount = 1342308363;
  public static final int i_know_bg = 1342308364;
  public static final int insurance_icon1 = 1342308365;
  public static final int insurance_icon2 = 1342308366;
  public static final int item_clicked_bg_selector = 1342308367;
  public static final int msg_txt_bg = 1342308368;
  public static final int qr_code = 1342308369;
  public static final int setting = 1342308370;
  public static final int setting_item_bg_selector = 1342308371;
  public static final int show_amount = 1342308372;
  public static final int tab_bar_asset = 1342308373;
  public static final int tab_bar_asset_normal = 1342308374;
  public static final int tab_bar_asset_pressed = 1342308375;
  public static final int unset_avatar = 1342308376;
  public static final int userinfo_textcolor_selector = 1342308377;
}
