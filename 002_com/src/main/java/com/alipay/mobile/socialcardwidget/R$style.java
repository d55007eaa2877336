package com.alipay.mobile.socialcardwidget;

public final class R$style {
    /**
     * The only style here, type 0x09: 0x65090000.
     */
    public static final int text_style_normal = 1695088640;
}
