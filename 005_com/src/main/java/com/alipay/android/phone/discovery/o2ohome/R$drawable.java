package com.alipay.android.phone.discovery.o2ohome;

/**
 * Drawable resource identifiers. Names are used as they stand, and each number must equal the
 * packaged resource entry or image lookups will fail or resolve to the wrong image.
 */
public final class R$drawable {
    public static final int activity_shape_rectangle = 1526857728;
    public static final int activity_title_icon = 1526857729;
    public static final int arraw_down = 1526857730;
    public static final int banner_indicator_normal = 1526857731;
    public static final int banner_indicator_selected = 1526857732;
    public static final int category_def = 1526857733;
    public static final int category_friend = 1526857734;
    public static final int loading_img_fail = 1526857735;
    public static final int locate_bg = 1526857736;
    public static final int locate_city = 1526857737;
    public static final int locate_earch = 1526857738;
    public static final int locate_icon = 1526857739;
    public static final int location_close = 1526857740;
    public static final int location_nocity = 1526857741;
    public static final int location_not_open = 1526857742;
    public static final int placeholder = 1526857743;
    public static final int search_delete_bg = 1526857744;
    public static final int search_delete_narmol = 1526857754;
    public static final int search_delete_press = 1526857753;
    public static final int search_icon = 1526857745;
    public static final int searchbar_bg = 1526857746;
    public static final int star_gray = 1526857747;
    public static final int star_highlight = 1526857748;
    public static final int tab_bar_normal = 1526857749;
    public static final int tab_bar_o2o = 1526857750;
    public static final int tab_bar_pressed = 1526857751;
    public static final int zan = 1526857752;
}
