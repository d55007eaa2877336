package com.alipay.android.phone.wealth.home;

/**
 * String resource ids. The values mostly rise with the alphabetical names, but a few entries are
 * out of that order, so the position of a name gives no hint of its value.
 */
public final class R$string
{
  public static final int account_balance = 1342570496;
  public static final int account_bankcard = 1342570497;
  /**
   * account_balance and account_banlance are distinct names with distinct ids, and each lookup
   * uses only the name it is given.
   */
  public static final int account_banlance = 1342570498;
  public static final int account_kabao = 1342570499;
  public static final int account_security_insurance = 1342570500;
  public static final int add_bankcard = 1342570501;
  public static final int agree = 1342570502;
  public static final int announcement_space_code = 1342570503;
  public static final int asset_analyze = 1342570504;
  public static final int automatic_renewal = 1342570505;
  public static final int bill = 1342570506;
  public static final int charity = 1342570507;
  public static final int credit = 1342570508;
  public static final int credit_wealth = 1342570509;
  public static final int default_amount = 1342570510;
  public static final int display_amount = 1342570511;
  public static final int ecmobile = 1342570512;
  public static final int electronic_voucher = 1342570513;
  public static final int ellipsis = 1342570514;
  public static final int entry = 1342570515;
  public static final int favorite_item_title = 1342570516;
  public static final int financial_analyze = 1342570517;
  public static final int financial_fund = 1342570518;
  public static final int hide_amount = 1342570519;
  public static final int hide_amount_button = 1342570520;
  public static final int hide_status_text = 1342570521;
  public static final int highest_compensation = 1342570522;
  public static final int i_know = 1342570556;
  public static final int insurance = 1342570523;
  public static final int insurance_apply = 1342570524;
  public static final int insurance_clause = 1342570525;
  /**
   * insurance_dialog_pay_text, insurance_message, i_know, putting_in_center and setting_is_here
   * take the ids after zhaocai_bao. They sit outside the otherwise unbroken run that starts at
   * account_balance.
   */
  public static final int insurance_dialog_pay_text = 1342570554;
  public static final int insurance_immediately = 1342570526;
  public static final int insurance_message = 1342570555;
  public static final int insurance_opened = 1342570527;
  public static final int investing_financing = 1342570528;
  public static final int jump_url_error_tip = 1342570529;
  public static final int membership_unset = 1342570530;
  public static final int more_insurance = 1342570531;
  public static final int myAsset = 1342570532;
  public static final int my_bankcard = 1342570533;
  public static final int personal_center = 1342570534;
  public static final int personal_page = 1342570535;
  public static final int profit_accumulated_text = 1342570536;
  public static final int profit_today_text = 1342570537;
  public static final int pull_refresh_time = 1342570538;
  public static final int putting_in_center = 1342570557;
  public static final int rpc_error_tip = 1342570539;
  public static final int setting = 1342570540;
  public static final int setting_is_here = 1342570558;
  public static final int spend = 1342570541;
  public static final int stock = 1342570542;
  public static final int stock_analyze = 1342570543;
  public static final int stock_fund = 1342570544;
  public static final int stolen_security = 1342570545;
  public static final int total_asset = 1342570546;
  public static final int unlimited_compensate = 1342570547;
  public static final int user_info_user_name_suffix = 1342570548;
  public static final int view_detail_text = 1342570549;
  public static final int view_personal_page = 1342570550;
  public static final int yu_e_bao = 1342570551;
  public static final int yule_bao = 1342570552;
  public static final int zhaocai_bao = 1342570553;
}
