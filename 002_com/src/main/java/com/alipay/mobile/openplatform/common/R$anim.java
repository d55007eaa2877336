package com.alipay.mobile.openplatform.common;

/**
 * Package 0x35 numbers its types on its own: type 0x04 is anim here but strings in 0x32.
 */
public final class R$anim {
    public static final int zoom_out = 0x35040000;
}
