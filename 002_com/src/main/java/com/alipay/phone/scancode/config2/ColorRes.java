/*
 * Holds nine int constants keyed by color name, with consecutive values from 1208418304 to
 * 1208418312. The class has no methods and is read only through its static fields.
 */
package com.alipay.phone.scancode.config2;

public final class ColorRes {
    public static final int alipay_txt_color_white = 1208418304;
    public static final int alipay_txt_color_white_alpha = 1208418305;
    public static final int color_black = 1208418306;
    public static final int color_white = 1208418307;
    public static final int my_qrcode = 1208418308;
    public static final int point_red = 1208418309;
    public static final int semi_white_border_color = 1208418310;
    public static final int semitransparent_cover_color = 1208418311;
    public static final int title_bar_btn_press = 1208418312;
}
