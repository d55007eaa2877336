package com.alipay.mobile.gesturebiz;

/**
 * Field names must equal the view id names used in layouts, so renaming one here alone breaks the
 * lookup.
 */
public final class R$id {
  /**
   * Values do not follow name order: patternLayout has the lowest, 1862795264, and AlipayPattern
   * is 1862795281. Look ids up by field, never by offset from a neighbour.
   */
  public static final int AlipayPattern = 1862795281;
  public static final int AlipaySetPattern = 1862795282;
  public static final int applist = 1862795283;
  public static final int bottomTextView = 1862795280;
  public static final int btn_switch_account = 1862795273;
  public static final int btn_switch_account_layout = 1862795272;
  public static final int config_item = 1862795285;
  public static final int forgetGesturePassword = 1862795289;
  public static final int gestureOrbit = 1862795287;
  public static final int gestureState = 1862795286;
  public static final int gestureTitleBar = 1862795274;
  public static final int gesture_config_item_text = 1862795284;
  public static final int lockIndicator = 1862795277;
  public static final int lockView = 1862795270;
  public static final int modifyGesturePassword = 1862795288;
  public static final int patternBottomDescription = 1862795271;
  public static final int patternCheck = 1862795266;
  public static final int patternLayout = 1862795264;
  public static final int patternTopDescription = 1862795269;
  public static final int patternTopLayout = 1862795265;
  public static final int patternTopMessage = 1862795268;
  public static final int patternTopName = 1862795267;
  public static final int titleBar = 1862795276;
  public static final int topTextView = 1862795279;
  public static final int userAvatar = 1862795275;
  public static final int verifyView = 1862795278;
}
