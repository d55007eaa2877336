package com.alipay.android.phone.wealth.home;

/**
 * String IDs: package 0x50, type 0x05, each value is 0x50050000 plus the entry.
 */
public final class R$string {
  public static final int account_balance = 1342504960; /* 0x50050000 */
  public static final int account_bankcard = 1342504961; /* 0x50050001 */
  public static final int account_banlance = 1342504962; /* 0x50050002 */
  public static final int announcement_space_code = 1342504963; /* 0x50050003 */
  public static final int bill = 1342504964; /* 0x50050004 */
  public static final int default_amount = 1342504965; /* 0x50050005 */
  public static final int myAsset = 1342504966; /* 0x50050006 */
  public static final int pull_refresh_time = 1342504967; /* 0x50050007 */
  public static final int setting = 1342504968; /* 0x50050008 */
  public static final int user_info_user_name_suffix = 1342504969; /* 0x50050009 */
  public static final int view_detail_text = 1342504970; /* 0x5005000a */
  public static final int yu_e_bao = 1342504971; /* 0x5005000b */
  /**
   * Entry 0x0c sits after yu_e_bao out of name order; the value, not the position, identifies it.
   */
  public static final int hide_status_text = 1342504972; /* 0x5005000c */
}
