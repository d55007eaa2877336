package com.alipay.mobile.openplatform.common;

/**
 * Type 0x06 holds view IDs in package 0x35; the entries run from 0x00 to 0x05.
 */
public final class R$id {
    public static final int add_button = 0x35060004;
    public static final int app_iv = 0x35060003;
    public static final int cancel_im = 0x35060001;
    public static final int cancel_ly = 0x35060000;
    public static final int iv_ly = 0x35060002;
    public static final int tips_tv = 0x35060005;
}
