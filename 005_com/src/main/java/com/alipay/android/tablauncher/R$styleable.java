package com.alipay.android.tablauncher;

/**
 * Each int[] lists attribute ids in ascending order, as obtainStyledAttributes expects, and each
 * index constant is a position in that array.
 */
public final class R$styleable {
    public static final int[] CirclePageIndicator = new int[] { 0x24010002, 0x24010003, 0x24010004, 0x24010005, 0x24010006, 0x24010007, 0x24010008 };
    /**
     * For example, index 1 of CirclePageIndicator is 0x24010003, the value of R$attr.fillColor.
     * Reordering an array without updating its indices reads the wrong attribute.
     */
    public static final int CirclePageIndicator_fillColor = 1;
    public static final int CirclePageIndicator_pi_centered = 0;
    public static final int CirclePageIndicator_pi_orientation = 2;
    public static final int CirclePageIndicator_pi_radius = 3;
    public static final int CirclePageIndicator_snap = 4;
    public static final int CirclePageIndicator_strokeColor = 5;
    public static final int CirclePageIndicator_strokeWidth = 6;
    /**
     * Thirteen entries, indices 0 to 12, matching attribute entries 0x09 through 0x15.
     */
    public static final int[] TitlePageIndicator = new int[] { 0x24010009, 0x2401000a, 0x2401000b, 0x2401000c, 0x2401000d, 0x2401000e, 0x2401000f, 0x24010010, 0x24010011, 0x24010012, 0x24010013, 0x24010014, 0x24010015 };
    public static final int TitlePageIndicator_footerIndicatorHeight = 4;
    public static final int TitlePageIndicator_footerIndicatorStyle = 3;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
    public static final int TitlePageIndicator_footerPadding = 6;
    public static final int TitlePageIndicator_pi_clipPadding = 0;
    public static final int TitlePageIndicator_pi_footerColor = 1;
    public static final int TitlePageIndicator_pi_footerLineHeight = 2;
    public static final int TitlePageIndicator_pi_selectedBold = 8;
    public static final int TitlePageIndicator_pi_selectedColor = 7;
    public static final int TitlePageIndicator_pi_textColor = 9;
    public static final int TitlePageIndicator_pi_textSize = 10;
    public static final int TitlePageIndicator_pi_titlePadding = 11;
    public static final int TitlePageIndicator_topPadding = 12;
    public static final int[] ViewPagerIndicator = new int[] { 0x24010000, 0x24010001 };
    public static final int ViewPagerIndicator_circlePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_titlePageIndicatorStyle = 1;
}
