package com.alipay.android.tablauncher;

/**
 * Color ids use type byte 0x08. yindao_black holds entry 0x0000, so the default colors start at
 * 0x0001.
 */
public final class R$color {
    public static final int default_circle_indicator_fill_color     = 0x24080001;
    public static final int default_circle_indicator_stroke_color   = 0x24080002;
    public static final int default_title_indicator_footer_color    = 0x24080003;
    public static final int default_title_indicator_selected_color  = 0x24080004;
    public static final int default_title_indicator_text_color      = 0x24080005;
    public static final int yindao_black                            = 0x24080000;
}
