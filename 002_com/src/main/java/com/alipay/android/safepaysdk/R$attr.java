package com.alipay.android.safepaysdk;

/**
 * Type byte 0x01: labelName = 1610678272 = 0x60010000, entry 0.
 */
public final class R$attr {
    public static final int isPassword = 1610678275;
    public static final int labelName = 1610678272;
    public static final int maxInputLength = 1610678276;
    public static final int miniInputHint = 1610678274;
    public static final int rightIcon = 1610678273;
}
