package com.alipay.android.tablauncher;

/**
 * Raw resource id: type byte 0x06, with a single entry 0x0000.
 */
public final class R$raw {
    public static final int widgetgroups = 0x24060000;
}
