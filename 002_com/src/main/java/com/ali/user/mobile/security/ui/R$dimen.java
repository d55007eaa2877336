package com.ali.user.mobile.security.ui;

/**
 * Names sort as text, so dp_10 (2030632961) comes right after dp_1 (2030632960) and before dp_4.
 * Each number is a resource ID, and the size in dp has to be resolved from resources.
 */
public final class R$dimen {
    public static final int dp_1 = 2030632960;
    public static final int dp_10 = 2030632961;
    public static final int dp_11 = 2030632962;
    public static final int dp_11_n = 2030632963;
    public static final int dp_12 = 2030632964;
    public static final int dp_13 = 2030632965;
    public static final int dp_134 = 2030632966;
    public static final int dp_14 = 2030632967;
    public static final int dp_15 = 2030632968;
    public static final int dp_153 = 2030632969;
    public static final int dp_16 = 2030632970;
    public static final int dp_17 = 2030632971;
    public static final int dp_18 = 2030632972;
    public static final int dp_20 = 2030632973;
    public static final int dp_230 = 2030632974;
    public static final int dp_248 = 2030632975;
    public static final int dp_26 = 2030632976;
    public static final int dp_27 = 2030632977;
    public static final int dp_3 = 2030632978;
    public static final int dp_30 = 2030632979;
    public static final int dp_300 = 2030632980;
    public static final int dp_32 = 2030632981;
    public static final int dp_360 = 2030632982;
    public static final int dp_4 = 2030632983;
    public static final int dp_473 = 2030632984;
    public static final int dp_5 = 2030632985;
    public static final int dp_50 = 2030632986;
    public static final int dp_6 = 2030632987;
    public static final int dp_60 = 2030632988;
    public static final int dp_64 = 2030632989;
    public static final int dp_8 = 2030632990;
    public static final int dp_80 = 2030632991;
    public static final int dp_85 = 2030632992;
}
