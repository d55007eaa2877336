package com.alipay.android.tablauncher;

/**
 * XML resource id: type byte 0x05, with a single entry 0x0000.
 */
public final class R$xml {
    public static final int shape = 0x24050000;
}
