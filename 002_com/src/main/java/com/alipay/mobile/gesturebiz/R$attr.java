package com.alipay.mobile.gesturebiz;

/**
 * Android resource ids use the form 0xPPTTEEEE: package byte, type byte, then entry. 1862336512 is
 * 0x6F010000, which is package 0x6F, type 01, entry 0.
 */
public final class R$attr
{
    /**
     * Entry 2; the styleable arrays refer to these ids by value, so any renumbering must be
     * applied there too.
     */
    public static final int gridError      = 1862336514;
    public static final int gridFocused         = 1862336512;
    public static final int gridNormal     = 1862336513;
    public static final int patternStyle        = 1862336515;
}
