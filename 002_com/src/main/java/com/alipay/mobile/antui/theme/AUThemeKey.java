package com.alipay.mobile.antui.theme;

/**
 * Names of the values a theme can set for the antui widgets.
 */
public class AUThemeKey {

    public static final String FLOATMENU_TEXTCOLOR = "floatmenu_textcolor";
    public static final String FLOATMENU_TEXTSIZE = "floatmenu_textsize";
    public static final String SERACHBAR_INPUT_BACKGROUND_COLOR = "serachbar_input_background_color";
    public static final String SERACHBAR_HINT_COLOR = "serachbar_hint_color";
    public static final String SERACHBAR_INPUT_TEXTCOLOR = "serachbar_input_textcolor";
    public static final String SERACHBAR_ICON_COLOR = "serachbar_icon_color";
}
