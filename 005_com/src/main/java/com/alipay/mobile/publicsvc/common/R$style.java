package com.alipay.mobile.publicsvc.common;

/**
 * Style resource ids, looked up by name.
 */
public final class R$style {
    public static final int text_12_gray = 1141440513;
    public static final int text_12_light_gray = 1141440514;
    public static final int text_15_black = 1141440512;
}
