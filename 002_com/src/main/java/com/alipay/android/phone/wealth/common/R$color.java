package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$color {
  /**
   * Resource ID layout: package byte 0x51, type byte 0x06, entry 0.
   */
  public static final int popup_float_window_bg = 1359347712; /* 0x51060000 */
  public R$color() {
    if (Boolean.FALSE) ClassVerifier.class.toString();
  }
}
