package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Color resource ids for this module. Pass them where a color resource id is expected, such as
 * Resources.getColor. Never use them as ARGB values.
 */
public final class R$color {
    public static final int desc_default = 1678114816;
    public static final int global_bg = 1678114817;
    public static final int grey_66 = 1678114818;
    public static final int grey_c5 = 1678114819;
    public static final int grey_f2 = 1678114820;
    public static final int hot_score_bg = 1678114821;
    public static final int line_color = 1678114822;
    public static final int line_inside = 1678114823;
    public static final int menu_line_color = 1678114824;
    public static final int orange_default = 1678114825;
    public static final int orange_menu = 1678114826;
    /**
     * Fields are listed alphabetically, so value order differs. These two, 1678114831 and
     * 1678114832, come after white's 1678114830.
     */
    public static final int search_menu_filter_text = 1678114831;
    public static final int search_menu_sort_text = 1678114832;
    public static final int star_num = 1678114827;
    public static final int title_default = 1678114828;
    public static final int twin12 = 1678114829;
    public static final int white = 1678114830;

    public R$color() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}
