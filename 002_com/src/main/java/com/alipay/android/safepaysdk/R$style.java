package com.alipay.android.safepaysdk;

/**
 * Type 0x07, six entries numbered 0 to 5: keyboard_abc_123_text_style = 1611071488 = 0x60070000.
 */
public final class R$style {
    public static final int keyboard_abc_123_text_style = 1611071488;
    public static final int keyboard_abc_OK_text_style = 1611071489;
    public static final int keyboard_abc_key_container_style = 1611071490;
    public static final int keyboard_abc_key_style = 1611071491;
    public static final int keyboard_abc_text_style = 1611071492;
    public static final int keyboard_num_text_style = 1611071493;
}
