package com.alipay.mobile.nebula;

/**
 * Attribute ids. The first ten are listed in this same order in R$styleable.H5TabLayout, and
 * bizType is the only entry of R$styleable.apWebView. Reordering or renumbering here has to be
 * repeated there.
 */
public final class R$attr {
    public static final int tabIndicatorColor = 1275133952;
    public static final int tabIndicatorHeight = 1275133953;
    public static final int tabIndicatorScrollable = 1275133954;
    public static final int tabBackground = 1275133955;
    public static final int tabMinWidth = 1275133956;
    public static final int tabMaxWidth = 1275133957;
    public static final int tabTextAppearance = 1275133958;
    public static final int tabTextColor = 1275133959;
    public static final int tabSelectedTextColor = 1275133960;
    public static final int tabPadding = 1275133961;
    public static final int bizType = 1275133962;
}
