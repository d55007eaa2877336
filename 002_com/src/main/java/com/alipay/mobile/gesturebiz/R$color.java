package com.alipay.mobile.gesturebiz;

/**
 * Type byte 06; for example, 1862664192 is 0x6F060000. The eleven entries run from 0 to 10 in name
 * order.
 */
public final class R$color
{
    public static final int brightBlue     = 1862664192;
    public static final int fingerprint_unable_tip_text_color         = 1862664193;
    public static final int gesture_background       = 1862664194;
    public static final int gesture_bottom_divider        = 1862664195;
    public static final int gesture_text_black    = 1862664196;
    public static final int gesture_transparent   = 1862664197;
    public static final int gesture_wallet_alpha_blue    = 1862664198;
    public static final int gesture_wallet_blue    = 1862664199;
    public static final int text_draw_gesture_color    = 1862664200;
    public static final int text_error_red    = 1862664201;
    /**
     * Entry 10, the last color; a new color would take entry 11.
     */
    public static final int text_gesture_gray      = 1862664202;
}
