package com.alipay.android.phone.discovery.o2ohome;

/**
 * Dimension IDs with type byte 0x09. Entries run 0x0000 to 0x000b without gaps, one per field in
 * name order.
 */
public final class R$dimen
{

    public static final int font_size_16 = 0x5b090000;
    public static final int kb_banner_height = 0x5b090001;
    public static final int kb_indicator_margin = 0x5b090002;
    public static final int kb_segment_margin = 0x5b090003;
    public static final int kb_view_height = 0x5b090004;
    public static final int kb_view_theme_horizontal = 0x5b090005;
    public static final int merchant_transitions_height = 0x5b090006;
    public static final int o2o_badge_other_bottom = 0x5b090007;
    public static final int o2o_badge_point_bottom = 0x5b090008;
    public static final int o2o_tab_bar_icon_size = 0x5b090009;
    public static final int title_search_no_voice_padding = 0x5b09000a;
    public static final int title_search_voice_padding = 0x5b09000b;

    public R$dimen()
    {
    }
}
