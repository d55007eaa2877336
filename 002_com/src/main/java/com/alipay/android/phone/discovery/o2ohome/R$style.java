package com.alipay.android.phone.discovery.o2ohome;

/**
 * Style and theme IDs with type byte 0x0a. There are four entries, starting at 0x0000.
 */
public final class R$style
{

    public static final int ActivityNoAnimation = 0x5b0a0000;
    public static final int AppBaseTheme = 0x5b0a0001;
    public static final int AppTheme = 0x5b0a0002;
    public static final int activity_translucent = 0x5b0a0003;

    public R$style()
    {
    }
}
