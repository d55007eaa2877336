package com.alipay.mobile.gesturebiz;

/**
 * Field names must match the string resource names exactly, including spellings such as
 * gesture_Cancle and gesture_patterResetMessage. Renaming a field without its resource breaks
 * every reference.
 */
public final class R$string {
  /**
   * Values run consecutively in name order from 1862533120 to 1862533172, which is 53 entries.
   * These are static final ints, so code that reads them keeps the number it was built with until
   * it is rebuilt.
   */
  public static final int gesture_Cancle = 1862533120;
  public static final int gesture_Ensure = 1862533121;
  public static final int gesture_cancelgesture = 1862533122;
  public static final int gesture_close_btn = 1862533123;
  public static final int gesture_config_convenient_des = 1862533124;
  public static final int gesture_config_convenient_more = 1862533125;
  public static final int gesture_config_convenient_title = 1862533126;
  public static final int gesture_convenient_guide_tip = 1862533127;
  public static final int gesture_convenient_know = 1862533128;
  public static final int gesture_convenient_tip = 1862533129;
  public static final int gesture_data_fake_tip = 1862533130;
  public static final int gesture_dialog_hint = 1862533131;
  public static final int gesture_dialog_hint_check = 1862533132;
  public static final int gesture_drawPattern = 1862533133;
  public static final int gesture_drawPatternAgain = 1862533134;
  public static final int gesture_fillin_correctly = 1862533135;
  public static final int gesture_forgetPassword = 1862533136;
  public static final int gesture_forgetPattern = 1862533137;
  public static final int gesture_goLogin = 1862533138;
  public static final int gesture_goLogin_tip = 1862533139;
  public static final int gesture_gotosee = 1862533140;
  public static final int gesture_inputLoginPwd = 1862533141;
  public static final int gesture_inputpaypwd = 1862533142;
  public static final int gesture_keepgesture = 1862533143;
  public static final int gesture_loginpassword = 1862533144;
  public static final int gesture_mode_convenient = 1862533145;
  public static final int gesture_mode_convenient_close_hint = 1862533146;
  public static final int gesture_mode_convenient_open_hint = 1862533147;
  public static final int gesture_modifyPassword = 1862533148;
  public static final int gesture_networkerror = 1862533149;
  public static final int gesture_password = 1862533150;
  public static final int gesture_passwordDifferentAgain = 1862533151;
  public static final int gesture_passwordIsWrong_limit = 1862533152;
  public static final int gesture_passwordTitle = 1862533153;
  public static final int gesture_passwordTooShort = 1862533154;
  public static final int gesture_password_check = 1862533155;
  public static final int gesture_patterResetMessage = 1862533156;
  public static final int gesture_patterResetMessage_check = 1862533157;
  public static final int gesture_patterSetSuccess = 1862533158;
  public static final int gesture_resetPattern = 1862533159;
  public static final int gesture_rpc_notfinish_tip = 1862533160;
  public static final int gesture_setPattern = 1862533161;
  public static final int gesture_showOrbit = 1862533162;
  public static final int gesture_shutdown_tip = 1862533163;
  public static final int gesture_skip = 1862533164;
  public static final int gesture_switch_account = 1862533165;
  public static final int gesture_validateLoginPwd = 1862533166;
  public static final int gesture_verify_loginpwd = 1862533167;
  public static final int gesture_verify_tip = 1862533168;
  public static final int gesture_verify_title = 1862533169;
  /**
   * The security_ entries sort after all the gesture_ ones, so they hold the three highest values.
   */
  public static final int security_gesture_forgot_relogin = 1862533170;
  public static final int security_gesture_relogin = 1862533171;
  public static final int security_gesture_relogin_check = 1862533172;
}
