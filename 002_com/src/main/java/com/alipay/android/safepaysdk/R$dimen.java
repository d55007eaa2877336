package com.alipay.android.safepaysdk;

/**
 * Type 0x06: keyboard_money_margin_start = 1611005952 = 0x60060000, entry 0.
 */
public final class R$dimen {
    public static final int keyboard_money_margin_start = 1611005952;
    public static final int keyboard_num_margin_start = 1611005953;
    public static final int mini_text_size_large = 1611005954;
}
