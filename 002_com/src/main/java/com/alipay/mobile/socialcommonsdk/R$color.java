package com.alipay.mobile.socialcommonsdk;

/**
 * Compile-time constants are copied into callers, so a changed value takes effect only after
 * callers are rebuilt.
 */
public final class R$color {
    public static final int colorBlack = 0x3b060000;
    public static final int colorWhite = 0x3b060001;
    public static final int single_choice_dialog_seperator_color = 0x3b060002;
    public static final int filter_et_bg = 0x3b060003;
    public static final int single_choice_dialog_bg = 0x3b060004;
    public static final int life_emotion_line_color = 0x3b060005;
    public static final int button_select = 0x3b060006;
    public static final int color_user_grade_huangjin = 0x3b060007;
    /**
     * R$drawable has a field of the same name with another value; the class used decides the
     * resource type.
     */
    public static final int dialog_input_cursor = 0x3b060008;
    public static final int single_choice_dialog_item_color = 0x3b060009;
    public static final int colorccc = 0x3b06000a;
    public static final int single_choice_dialog_title_color = 0x3b06000b;
    public static final int devider_color = 0x3b06000c;
    public static final int tab_arrow_pressed_bg = 0x3b06000d;
    public static final int dialog_menu = 0x3b06000e;
    public static final int header_back = 0x3b06000f;
    public static final int header_divider = 0x3b060010;
}
