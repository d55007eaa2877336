package com.alipay.mobile.nebulacore;

public final class R$styleable
{
  /**
   * The array lists the R$attr IDs of the tab attributes in ascending order. Each H5TabLayout_*
   * constant is a position in that array; for example, tabBackground's ID, 1275133955, sits at
   * index 3. Reordering the array without updating the indexes makes each constant read a
   * different attribute.
   */
  public static final int[] H5TabLayout = { 1275133952, 1275133953, 1275133954, 1275133955, 1275133956, 1275133957, 1275133958, 1275133959, 1275133960, 1275133961 };
  public static final int H5TabLayout_tabBackground = 3;
  public static final int H5TabLayout_tabIndicatorColor = 0;
  public static final int H5TabLayout_tabIndicatorHeight = 1;
  public static final int H5TabLayout_tabIndicatorScrollable = 2;
  public static final int H5TabLayout_tabMaxWidth = 5;
  public static final int H5TabLayout_tabMinWidth = 4;
  public static final int H5TabLayout_tabPadding = 9;
  public static final int H5TabLayout_tabSelectedTextColor = 8;
  public static final int H5TabLayout_tabTextAppearance = 6;
  public static final int H5TabLayout_tabTextColor = 7;
  /**
   * apWebView has a single element, bizType's attribute ID 1275133962, so the only valid index
   * into it is 0.
   */
  public static final int[] apWebView = { 1275133962 };
  /**
   * This field is not final, so it is not a compile-time constant. Callers read it at run time
   * instead of inlining it.
   */
  public static int apWebView_bizType = 0;
}
