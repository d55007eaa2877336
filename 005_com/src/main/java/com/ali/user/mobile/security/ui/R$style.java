package com.ali.user.mobile.security.ui;

/**
 * Style resource ids, applied through a theme, a style attribute in XML, or a constructor that
 * takes a style id. A style id is not a text size: text_16 holds 2030632968, not 16.
 */
public final class R$style
{

    public static final int aliUserStyle = 2030632960;
    /**
     * seperator is also an R$id field (2030305415). Each must be passed to its own kind of call.
     */
    public static final int seperator = 2030632961;
    public static final int mainButtonStyle = 2030632962;
    public static final int subButtonStyle = 2030632963;
    public static final int client_application_bg = 2030632964;
    public static final int regist_text_style = 2030632965;
    public static final int switch_text_style = 2030632966;
    public static final int sms_tip_text_style = 2030632967;
    /**
     * The text_<colour>_<n> entries form a grid of one style per colour and size, but the numbers
     * do not follow that grid. text_blue_22 is 2030632997 and text_green_22 is 2030632998, the
     * reverse of the order used for the other sizes. text_white_28 (2030633024) sits between the
     * 28 and 30 blocks. Look styles up by field, never by arithmetic from a neighbour.
     */
    public static final int text_16 = 2030632968;
    /**
     * blue_text_22px is the only name with a px suffix. It holds the largest value in the class,
     * 2030633034.
     */
    public static final int blue_text_22px = 2030633034;
    public static final int text_dark_gray_16 = 2030632969;
    public static final int text_gray_16 = 2030632970;
    public static final int text_light_gray_16 = 2030632971;
    public static final int text_orange_16 = 2030632972;
    public static final int text_green_16 = 2030632973;
    public static final int text_blue_16 = 2030632974;
    public static final int text_dark_blue_16 = 2030632975;
    public static final int text_18 = 2030632976;
    public static final int text_dark_gray_18 = 2030632977;
    public static final int text_gray_18 = 2030632978;
    public static final int text_light_gray_18 = 2030632979;
    public static final int text_orange_18 = 2030632980;
    public static final int text_green_18 = 2030632981;
    public static final int text_blue_18 = 2030632982;
    public static final int text_dark_blue_18 = 2030632983;
    public static final int text_20 = 2030632984;
    public static final int text_dark_gray_20 = 2030632985;
    public static final int text_gray_20 = 2030632986;
    public static final int text_light_gray_20 = 2030632987;
    public static final int text_orange_20 = 2030632988;
    public static final int text_green_20 = 2030632989;
    public static final int text_blue_20 = 2030632990;
    public static final int text_dark_blue_20 = 2030632991;
    public static final int text_22 = 2030632992;
    public static final int text_dark_gray_22 = 2030632993;
    public static final int text_gray_22 = 2030632994;
    public static final int text_light_gray_22 = 2030632995;
    public static final int text_orange_22 = 2030632996;
    public static final int text_green_22 = 2030632998;
    public static final int text_blue_22 = 2030632997;
    public static final int text_dark_blue_22 = 2030632999;
    public static final int text_24 = 2030633000;
    public static final int text_dark_gray_24 = 2030633001;
    public static final int text_gray_24 = 2030633002;
    public static final int text_light_gray_24 = 2030633003;
    public static final int text_orange_24 = 2030633004;
    public static final int text_green_24 = 2030633005;
    public static final int text_blue_24 = 2030633006;
    public static final int text_dark_blue_24 = 2030633007;
    public static final int text_26 = 2030633008;
    public static final int text_dark_gray_26 = 2030633009;
    public static final int text_gray_26 = 2030633010;
    public static final int text_light_gray_26 = 2030633011;
    public static final int text_orange_26 = 2030633012;
    public static final int text_green_26 = 2030633013;
    public static final int text_blue_26 = 2030633014;
    public static final int text_dark_blue_26 = 2030633015;
    public static final int text_28 = 2030633016;
    public static final int text_dark_gray_28 = 2030633017;
    public static final int text_gray_28 = 2030633018;
    public static final int text_light_gray_28 = 2030633019;
    public static final int text_orange_28 = 2030633020;
    public static final int text_green_28 = 2030633021;
    public static final int text_blue_28 = 2030633022;
    public static final int text_dark_blue_28 = 2030633023;
    public static final int text_30 = 2030633025;
    public static final int text_dark_gray_30 = 2030633026;
    public static final int text_gray_30 = 2030633027;
    public static final int text_light_gray_30 = 2030633028;
    public static final int text_orange_30 = 2030633029;
    public static final int text_green_30 = 2030633030;
    public static final int text_blue_30 = 2030633031;
    public static final int text_dark_blue_30 = 2030633032;
    public static final int text_white_28 = 2030633024;
    public static final int text_34 = 2030633033;
}
