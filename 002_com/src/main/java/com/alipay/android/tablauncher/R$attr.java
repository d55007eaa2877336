package com.alipay.android.tablauncher;

/**
 * Attribute resource IDs for the page indicator styles. Each value must match the packaged
 * resource table. R$styleable repeats these same numbers, so any change here must also be made
 * there.
 */
public final class R$attr
{
    public static final int circlePageIndicatorStyle = 604045332;
    public static final int fillColor = 604045313;
    public static final int footerIndicatorHeight = 604045323;
    public static final int footerIndicatorStyle = 604045322;
    public static final int footerIndicatorUnderlinePadding = 604045324;
    public static final int footerPadding = 604045325;
    public static final int pi_centered = 604045312;
    public static final int pi_clipPadding = 604045319;
    public static final int pi_footerColor = 604045320;
    public static final int pi_footerLineHeight = 604045321;
    public static final int pi_orientation = 604045314;
    public static final int pi_radius = 604045315;
    public static final int pi_selectedBold = 604045327;
    public static final int pi_selectedColor = 604045326;
    public static final int pi_textColor = 604045328;
    public static final int pi_textSize = 604045329;
    public static final int pi_titlePadding = 604045330;
    public static final int snap = 604045316;
    public static final int strokeColor = 604045317;
    public static final int strokeWidth = 604045318;
    public static final int titlePageIndicatorStyle = 604045333;
    public static final int topPadding = 604045331;
}
