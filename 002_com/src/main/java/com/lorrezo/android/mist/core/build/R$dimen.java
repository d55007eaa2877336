package com.lorrezo.android.mist.core.build;

/**
 * Generated dimension ids; change the resources and rebuild rather than editing these values.
 */
public final class R$dimen {
  public static final int activity_horizontal_margin = 0x55040000;
  public static final int activity_vertical_margin = 0x55040001;
}
