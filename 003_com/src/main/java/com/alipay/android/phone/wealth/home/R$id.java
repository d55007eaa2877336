package com.alipay.android.phone.wealth.home;

/**
 * View ids for finding widgets in inflated layouts. Each value is distinct within this class, but
 * the values do not follow the alphabetical order of the names.
 */
public final class R$id
{
  public static final int adbannerview = 1342701587;
  /**
   * asset_amount1 through asset_amount5 hold consecutive ids. Code that reaches later ones by
   * offsetting from the first depends on this run staying unbroken.
   */
  public static final int asset_amount1 = 1342701568;
  public static final int asset_amount2 = 1342701569;
  public static final int asset_amount3 = 1342701570;
  public static final int asset_amount4 = 1342701571;
  public static final int asset_amount5 = 1342701572;
  public static final int asset_titlebar = 1342701586;
  public static final int avatar_member_flag = 1342701575;
  public static final int banner = 1342701581;
  public static final int banner_divider = 1342701580;
  public static final int banner_flag = 1342701597;
  public static final int banner_text = 1342701596;
  public static final int center_list = 1342701585;
  public static final int center_title = 1342701584;
  public static final int container = 1342701600;
  public static final int icon = 1342701593;
  public static final int icon_badge = 1342701594;
  public static final int left_textview = 1342701590;
  public static final int list = 1342701589;
  public static final int list_arrow = 1342701607;
  public static final int main_info = 1342701609;
  public static final int member_view = 1342701591;
  public static final int page_divider = 1342701608;
  public static final int person_page_rel = 1342701605;
  public static final int person_user_avatar = 1342701606;
  public static final int pull_refresh_view = 1342701588;
  public static final int qr_code_view = 1342701578;
  public static final int right_textview = 1342701592;
  public static final int secondary_info = 1342701610;
  public static final int sigle_tab_bg = 1342701582;
  public static final int tab_description = 1342701583;
  public static final int tab_flag = 1342701603;
  public static final int tab_img = 1342701598;
  public static final int tab_mainInfo = 1342701602;
  public static final int tab_title = 1342701601;
  /**
   * tab_arrow and table_arrow are two separate ids with different values, so a layout using one is
   * not found by looking up the other.
   */
  public static final int tab_arrow = 1342701599;
  public static final int table_arrow = 1342701579;
  public static final int title = 1342701595;
  public static final int user_account = 1342701577;
  public static final int user_avatar = 1342701574;
  public static final int user_name_layout = 1342701576;
  public static final int userinfo_view = 1342701573;
  public static final int widget_container = 1342701604;
}
