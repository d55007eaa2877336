package com.alipay.android.safepaysdk;

/**
 * Each resource id packs package, type and entry as 0xPPTTEEEE. The type here is 0x05, so
 * alipay_template_activity_background = 1610940416 = 0x60050000 and mini_text_white = 0x60050012
 * (entry 18). Values must match the compiled resource table, or lookups break.
 */
public final class R$color {
    public static final int alipay_template_activity_background = 1610940416;
    public static final int alipay_template_black = 1610940417;
    public static final int alipay_template_blue = 1610940418;
    public static final int alipay_template_dark_gary = 1610940419;
    public static final int alipay_template_divider = 1610940420;
    public static final int alipay_template_gary = 1610940421;
    public static final int alipay_template_green = 1610940422;
    public static final int alipay_template_light_black = 1610940423;
    public static final int alipay_template_light_gary = 1610940424;
    public static final int alipay_template_light_green = 1610940425;
    public static final int alipay_template_red = 1610940426;
    public static final int alipay_template_tip = 1610940427;
    public static final int alipay_template_white = 1610940428;
    public static final int keyboard_bg = 1610940429;
    public static final int keyboard_key_normal_bg = 1610940430;
    public static final int keyboard_key_pressed_bg = 1610940431;
    public static final int mini_input_hint_color = 1610940432;
    public static final int mini_text_black = 1610940433;
    public static final int mini_text_white = 1610940434;
}
