/*
 * Maps color names to int constants, all with the high half 0x6c08. The low halves count up by one
 * from 0x0000 to 0x0019 in declaration order, with no gap or repeat. No other class here uses the
 * 0x6c08 high half, so a color value never equals a value from the other classes.
 */
package com.alipay.mobile.onsitepay;

public final class ColorResources {
    public final static int TextColorGray=0x6c080000;
    public final static int TextColorGrayThree=0x6c080001;
    public final static int TextColorGrayTwo=0x6c080002;
    public final static int TextColorWhite=0x6c080003;
    public final static int alipay_blue=0x6c080004;
    public final static int backgroudColor=0x6c080005;
    public final static int backgroud_color_F5F5F9=0x6c080006;
    public final static int background_white=0x6c080007;
    public final static int background_white_EFEFF4=0x6c080008;
    public final static int black_000000=0x6c080009;
    public final static int cutoff_info_color=0x6c08000a;
    public final static int gray_7b7b7b=0x6c08000b;
    public final static int half_white=0x6c08000c;
    public final static int original_amount_info_color=0x6c08000d;
    public final static int pay_info_color=0x6c08000e;
    public final static int pay_info_title_color=0x6c08000f;
    public final static int pay_success_sep_bgcolor=0x6c080010;
    public final static int rate_info_title_color=0x6c080011;
    public final static int text_gray=0x6c080012;
    public final static int titlebar_btn_press=0x6c080013;
    public final static int titlebar_btn_trans=0x6c080014;
    public final static int titlebar_line_bg=0x6c080015;
    public final static int translucent_dark=0x6c080016;
    public final static int whiteA20_line=0x6c080017;
    public final static int white_ffffff=0x6c080018;

    /**
     * Set apart by a blank line but still the next step in the run: white_ffffff above is 0x0018
     * and this is 0x0019, so keeping the run unbroken means a new color takes 0x001a.
     */
    public final static int btn_yellow_text_selector=0x6c080019;
}
