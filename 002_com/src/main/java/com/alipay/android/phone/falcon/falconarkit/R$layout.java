package com.alipay.android.phone.falcon.falconarkit;

public final class R$layout {
  /**
   * Resource ID for layout my_layout; it is an identifier, not a size.
   */
  public static final int my_layout = 1325531136;
}
