package com.alipay.mobile.gesturebiz;

public final class R$styleable {
  public static final int[] LockIndicator = { 1862336512, 1862336513 };
  public static final int LockIndicator_gridFocused = 0;
  public static final int LockIndicator_gridNormal = 1;
  /**
   * The LockView_* values index this array, so gridError 2 picks 1862336514. The first two ids
   * match LockIndicator's, so indexes 0 and 1 agree in both.
   */
  public static final int[] LockView = { 1862336512, 1862336513, 1862336514 };
  public static final int LockView_gridError = 2;
  public static final int LockView_gridFocused = 0;
  public static final int LockView_gridNormal = 1;
  public static final int[] Pattern = { 1862336515 };
  public static final int Pattern_patternStyle = 0;
}
