package com.alipay.android.phone.o2o.comment.ui;

/**
 * Attribute ids. R$styleable arrays repeat these exact values, so a change here must be made there
 * too.
 */
public final class R$attr {
  public static final int grid_margin = 0x77010000;
  public static final int item_color = 0x77010001;
  public static final int item_selector_color = 0x77010002;
}
