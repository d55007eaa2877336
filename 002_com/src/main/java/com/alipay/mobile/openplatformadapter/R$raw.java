package com.alipay.mobile.openplatformadapter;

/**
 * Raw is type 0x03 in package 0x6b, while 0x03 means layout in package 0x32.
 */
public final class R$raw {
    public static final int language = 0x6b030000;
}
