/*
 * Holds 26 int constants that use every value from 0x1b080000 through 0x1b080019 exactly once. The
 * fields are not listed in value order, so finding the next free number or checking for a clash
 * means scanning the whole list, not just its last line.
 */
package com.alipay.mobile.onsitepay;

/**
 *  color
 */
public final class Color2 {
    public static final int TextColorGray = 0x1b080000;
    public static final int TextColorGrayThree = 0x1b080001;
    public static final int TextColorGrayTwo = 0x1b080002;
    public static final int TextColorWhite = 0x1b080003;
    public static final int alipay_blue = 0x1b080004;
    public static final int backgroud_color_F5F5F9 = 0x1b080006;
    public static final int background_white = 0x1b080007;
    public static final int background_white_EFEFF4 = 0x1b080008;
    /**
     * Listed after background_white_EFEFF4, yet its value 0x1b080005 falls between alipay_blue at
     * 0x1b080004 and backgroud_color_F5F5F9 at 0x1b080006.
     */
    public static final int backgroudColor = 0x1b080005;
    public static final int black_000000 = 0x1b080009;
    /**
     * Carries the highest value, 0x1b080019, one above white_ffffff at the end of the list, so the
     * next unused number is 0x1b08001a.
     */
    public static final int btn_yellow_text_selector = 0x1b080019;
    public static final int cutoff_info_color = 0x1b08000a;
    public static final int gray_7b7b7b = 0x1b08000b;
    public static final int half_white = 0x1b08000c;
    public static final int original_amount_info_color = 0x1b08000d;
    public static final int pay_info_color = 0x1b08000e;
    public static final int pay_info_title_color = 0x1b08000f;
    public static final int pay_success_sep_bgcolor = 0x1b080010;
    public static final int rate_info_title_color = 0x1b080011;
    public static final int text_gray = 0x1b080012;
    public static final int titlebar_btn_press = 0x1b080013;
    public static final int titlebar_btn_trans = 0x1b080014;
    public static final int titlebar_line_bg = 0x1b080015;
    public static final int translucent_dark = 0x1b080016;
    public static final int whiteA20_line = 0x1b080017;
    public static final int white_ffffff = 0x1b080018;
}
