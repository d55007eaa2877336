package com.alipay.mobile.openplatform;

/**
 * Resource IDs read as 0xPPTTEEEE: package 0x32, type 0x05 (colors), then the entry index.
 */
public final class R$color {
    public static final int colorWhite = 0x32050000;
    public static final int fast_login_text_disable = 0x32050001;
    public static final int list_select_color2 = 0x32050002;
    public static final int protocol_link_color = 0x32050003;
}
