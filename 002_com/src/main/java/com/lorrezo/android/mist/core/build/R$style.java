package com.lorrezo.android.mist.core.build;

/**
 * Generated style ids; regenerate from the resources rather than editing.
 */
public final class R$style {
  public static final int AppBaseTheme = 0x55060000;

  public static final int AppTheme = 0x55060001;
}
