package com.alipay.android.tablauncher;

/**
 * Integer ids use type byte 0x0a, with entries 0x0000 and 0x0001.
 */
public final class R$integer {
    public static final int default_circle_indicator_orientation           = 0x240a0000;
    public static final int default_title_indicator_footer_indicator_style = 0x240a0001;
}
