package com.alipay.mobile.gesturebiz;

public final class R$layout {
  /**
   * Ids run from 1862467584 to 1862467596, one per name in order. Refer to them by field, not by
   * number.
   */
  public static final int alipay_pattern = 1862467584;
  public static final int alipay_pattern_check = 1862467585;
  public static final int alipay_pattern_set = 1862467586;
  public static final int alipay_pattern_verify = 1862467587;
  public static final int alipay_patterncomponent = 1862467588;
  public static final int alipay_setpattern_component = 1862467589;
  public static final int gesture_config_convenient = 1862467590;
  public static final int gesture_config_item_margin = 1862467591;
  public static final int gesture_config_item_more = 1862467592;
  public static final int gesture_config_item_normal = 1862467593;
  public static final int gesture_config_item_text = 1862467594;
  public static final int gesture_password_setting = 1862467595;
  public static final int transient_notification = 1862467596;
}
