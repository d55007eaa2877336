package com.ali.user.mobile.security.ui;

/**
 * Each value is a resource ID to be resolved through the app resources, not an ARGB color.
 * colorBlack is 2030501889, not a black pixel value. Entries run consecutively from 2030501888 in
 * name order.
 */
public final class R$color {
    public static final int antBlue = 2030501888;
    public static final int colorBlack = 2030501889;
    public static final int colorGray = 2030501890;
    public static final int colorLightGray = 2030501891;
    public static final int colorLightGrayV2 = 2030501892;
    public static final int colorRed = 2030501893;
    public static final int colorWhite = 2030501894;
    public static final int colorccc = 2030501895;
    public static final int forgotPassowrd = 2030501896;
    public static final int list_select_color2 = 2030501897;
    public static final int mainBtnEnableFalse = 2030501898;
    public static final int mainTextColor = 2030501899;
    public static final int old_user_icon_bg_color = 2030501900;
    public static final int old_user_icon_border_color = 2030501901;
    public static final int old_user_icon_text_color = 2030501902;
    public static final int passwor_error_tip0_color = 2030501903;
    public static final int passwor_error_tip_color = 2030501904;
    public static final int reg_error = 2030501905;
    public static final int reg_float_bg = 2030501906;
    public static final int reg_tip = 2030501907;
    public static final int regionBackgroundColor = 2030501908;
    public static final int regionDividerColor = 2030501909;
    public static final int subBtnPressColor = 2030501910;
    public static final int text_light_gray = 2030501911;
    public static final int tf_default_click_color = 2030501912;
    public static final int tf_default_item_color = 2030501913;
}
