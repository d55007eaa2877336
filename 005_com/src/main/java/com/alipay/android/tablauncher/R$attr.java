package com.alipay.android.tablauncher;

/**
 * Attribute ids use type byte 0x01, and entries 0x00 through 0x15 are each used once. The
 * R$styleable arrays repeat these values and are read by index, so a value changed here without
 * the matching array entry makes attribute reads return the wrong slot.
 */
public final class R$attr {
    public static final int circlePageIndicatorStyle     = 0x24010000;
    public static final int fillColor                    = 0x24010003;
    public static final int footerIndicatorHeight        = 0x2401000d;
    public static final int footerIndicatorStyle         = 0x2401000c;
    public static final int footerIndicatorUnderlinePadding = 0x2401000e;
    public static final int footerPadding                = 0x2401000f;
    /**
     * This is entry 0x02, which sits at index 0 of the CirclePageIndicator styleable array.
     */
    public static final int pi_centered                  = 0x24010002;
    public static final int pi_clipPadding               = 0x24010009;
    public static final int pi_footerColor               = 0x2401000a;
    public static final int pi_footerLineHeight          = 0x2401000b;
    public static final int pi_orientation               = 0x24010004;
    public static final int pi_radius                    = 0x24010005;
    public static final int pi_selectedBold              = 0x24010011;
    public static final int pi_selectedColor             = 0x24010010;
    public static final int pi_textColor                 = 0x24010012;
    public static final int pi_textSize                  = 0x24010013;
    public static final int pi_titlePadding              = 0x24010014;
    public static final int snap                         = 0x24010006;
    public static final int strokeColor                  = 0x24010007;
    public static final int strokeWidth                  = 0x24010008;
    public static final int titlePageIndicatorStyle      = 0x24010001;
    public static final int topPadding                   = 0x24010015;
}
