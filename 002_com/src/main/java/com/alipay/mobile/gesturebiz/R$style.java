package com.alipay.mobile.gesturebiz;

/**
 * Type byte 07; 1862729728 is 0x6F070000, and the two styles take entries 0 and 1.
 */
public final class R$style
{
    public static final int AppBaseTheme      = 1862729728;
    public static final int AppTheme      = 1862729729;
}
