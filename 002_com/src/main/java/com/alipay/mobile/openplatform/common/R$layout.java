package com.alipay.mobile.openplatform.common;

/**
 * Layout is type 0x03 in package 0x35 too, with a single entry, 0x00.
 */
public final class R$layout {
    public static final int add_to_home_component = 0x35030000;
}
