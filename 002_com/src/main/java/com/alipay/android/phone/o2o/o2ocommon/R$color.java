package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Color identifiers, not ARGB values. Pass one through Resources.getColor or
 * ContextCompat.getColor before drawing, because the raw field used as a color paints a
 * meaningless value.
 */
public final class R$color {
    public static final int desc_default = 1678180352;
    public static final int global_bg = 1678180353;
    public static final int grey_66 = 1678180354;
    public static final int grey_c5 = 1678180355;
    public static final int grey_f2 = 1678180356;
    public static final int hot_score_bg = 1678180357;
    public static final int line_color = 1678180358;
    public static final int line_inside = 1678180359;
    public static final int menu_line_color = 1678180360;
    public static final int orange_default = 1678180361;
    public static final int orange_menu = 1678180362;
    public static final int star_num = 1678180363;
    public static final int title_default = 1678180364;
    public static final int twin12 = 1678180365;
    public static final int white = 1678180366;
    public static final int search_menu_filter_text = 1678180367;
    public static final int search_menu_sort_text = 1678180368;
}
