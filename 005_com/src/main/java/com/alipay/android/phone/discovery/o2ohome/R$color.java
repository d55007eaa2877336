package com.alipay.android.phone.discovery.o2ohome;

/**
 * Color resource identifiers. Each value must match its packaged resource entry.
 */
public final class R$color {
    public static final int activity_discount = 1527054342;
    public static final int activity_discount_old = 1527054343;
    public static final int activity_split_line = 1527054341;
    public static final int color_gray_999999 = 1527054338;
    public static final int color_gray_a5a5a5 = 1527054339;
    public static final int color_location_bg = 1527054337;
    public static final int color_view_bg = 1527054336;
    public static final int split_line = 1527054340;
}
