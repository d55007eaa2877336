package com.alipay.android.tablauncher;

/**
 * Boolean ids use type byte 0x09, with entries 0x0000 to 0x0002.
 */
public final class R$bool {
    public static final int default_circle_indicator_centered       = 0x24090000;
    public static final int default_circle_indicator_snap           = 0x24090001;
    public static final int default_title_indicator_selected_bold   = 0x24090002;
}
