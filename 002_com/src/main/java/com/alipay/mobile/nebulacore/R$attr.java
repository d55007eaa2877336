package com.alipay.mobile.nebulacore;

/**
 * Attribute IDs in the 0x4C01 range. The ten tab attributes hold entries 0 to 9 and bizType holds
 * entry 10, so the order of the fields does not follow their values.
 */
public final class R$attr
{
  /**
   * R$styleable.apWebView repeats this value as a literal, so both must change together.
   */
  public static final int bizType = 1275133962;
  public static final int tabBackground = 1275133955;
  /**
   * R$styleable.H5TabLayout copies entries 0 to 9 as literals in ascending order. Changing any tab
   * attribute value here means editing that array as well.
   */
  public static final int tabIndicatorColor = 1275133952;
  public static final int tabIndicatorHeight = 1275133953;
  public static final int tabIndicatorScrollable = 1275133954;
  public static final int tabMaxWidth = 1275133957;
  public static final int tabMinWidth = 1275133956;
  public static final int tabPadding = 1275133961;
  public static final int tabSelectedTextColor = 1275133960;
  public static final int tabTextAppearance = 1275133958;
  public static final int tabTextColor = 1275133959;
}
