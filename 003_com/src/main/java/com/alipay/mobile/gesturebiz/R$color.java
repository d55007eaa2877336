package com.alipay.mobile.gesturebiz;

public final class R$color {
  /**
   * Code that uses these constants copies them in, so a changed id needs that code rebuilt.
   */
  public static final int brightBlue = 1862664192;
  public static final int gesture_background = 1862664193;
  public static final int text_draw_gesture_color = 1862664194;
  public static final int text_error_red = 1862664195;
  public static final int text_gesture_gray = 1862664196;
}
