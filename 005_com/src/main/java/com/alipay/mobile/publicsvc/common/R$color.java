package com.alipay.mobile.publicsvc.common;

/**
 * Color resource ids. Each value is distinct within the class. A new entry must not reuse an
 * existing number, and names must match the resources exactly.
 */
public final class R$color {
    public static final int chat_appname_default = 1141178388;
    public static final int chat_msg_edit_focus = 1141178385;
    public static final int chat_msg_edit_normal = 1141178386;
    public static final int chat_pic_menu_bg_default_color = 1141178380;
    public static final int chat_pic_menu_bg_pressed_color = 1141178379;
    public static final int chat_pic_menu_text_color = 1141178378;
    public static final int chat_stage_bg = 1141178387;
    public static final int chatpp_input_divider_bottom = 1141178389;
    public static final int colorBlack = 1141178391;
    public static final int colorWhite = 1141178375;
    public static final int default_circle_indicator_fill_color = 1141178393;
    public static final int default_circle_indicator_page_color = 1141178394;
    public static final int default_circle_indicator_stroke_color = 1141178395;
    public static final int emotion_btn_gray = 1141178368;
    public static final int emotion_btn_white = 1141178369;
    public static final int emotion_group_bg = 1141178371;
    public static final int emotion_group_bg_click = 1141178373;
    public static final int emotion_group_bg_normal = 1141178374;
    public static final int emotion_group_bg_selected = 1141178372;
    public static final int emotion_group_line = 1141178376;
    public static final int input_devider = 1141178370;
    public static final int line_devider = 1141178390;
    public static final int main_menu_text_color = 1141178384;
    public static final int popup_menu_divider = 1141178383;
    public static final int pub_account_date = 1141178392;
    public static final int pub_menu_item_bg_default = 1141178382;
    public static final int pub_menu_item_bg_pressed = 1141178381;
    public static final int sub_button_color = 1141178377;
}
