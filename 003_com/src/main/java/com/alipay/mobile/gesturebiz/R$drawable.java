package com.alipay.mobile.gesturebiz;

public final class R$drawable {
  /**
   * Each id must match what the resource table holds for that name. The values run consecutively
   * from 1862402048, in name order.
   */
  public static final int android_one = 1862402048;
  public static final int android_point_before = 1862402049;
  public static final int android_three = 1862402050;
  public static final int gesture_check_arrow_green = 1862402051;
  public static final int gesture_check_arrow_red = 1862402052;
  public static final int gesture_check_error = 1862402053;
  public static final int gesture_patternindicator_grid_focused = 1862402054;
  public static final int gesture_skip_default = 1862402055;
  public static final int gesture_skip_press = 1862402056;
  public static final int user_info_area_portrait_default = 1862402057;
}
