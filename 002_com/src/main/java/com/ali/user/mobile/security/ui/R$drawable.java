package com.ali.user.mobile.security.ui;

/**
 * Constant ints like these are copied into every class that reads them at compile time. Changing a
 * value here has no effect on callers until they are recompiled. IDs run consecutively from
 * 2030174208 (alipay_head) to 2030174250 (wifi), 43 entries in name order.
 */
public final class R$drawable {
    public static final int alipay_head = 2030174208;
    public static final int aliuser_contact_list_item_selector = 2030174209;
    public static final int android_logo = 2030174210;
    public static final int arrow_down = 2030174211;
    public static final int arrow_up = 2030174212;
    public static final int bg_input_focus = 2030174213;
    public static final int bg_input_unfocus = 2030174214;
    public static final int bg_white_corner = 2030174215;
    public static final int carrier_verify_center = 2030174216;
    public static final int carrier_verify_progress = 2030174217;
    public static final int checkbox_disable = 2030174218;
    public static final int checkbox_normal_new = 2030174219;
    public static final int checkbox_press = 2030174220;
    public static final int checkbox_style = 2030174221;
    public static final int drawable_reg_read_progress = 2030174222;
    public static final int eye_1 = 2030174223;
    public static final int eye_2 = 2030174224;
    public static final int guide_has_gift_bg = 2030174225;
    public static final int guide_left_line = 2030174226;
    public static final int guide_main_button_bg = 2030174227;
    public static final int guide_main_button_textcolor = 2030174228;
    public static final int guide_old_user_icon_bg = 2030174229;
    public static final int guide_right_line = 2030174230;
    public static final int guide_sub_button_bg = 2030174231;
    public static final int guide_sub_button_textcolor = 2030174232;
    public static final int icon_result_ok = 2030174233;
    public static final int icon_services = 2030174234;
    public static final int main_button = 2030174235;
    public static final int main_button_textcolor = 2030174236;
    public static final int register_input_background = 2030174237;
    public static final int selector_button_agree = 2030174238;
    public static final int shape_blue_bg = 2030174239;
    public static final int shape_box_hightlight = 2030174240;
    public static final int shape_box_normal = 2030174241;
    public static final int shape_btn_agree_normal = 2030174242;
    public static final int shape_btn_agree_pressed = 2030174243;
    public static final int shape_round_rect = 2030174244;
    public static final int simple_toast_ok = 2030174245;
    public static final int sub_button = 2030174246;
    public static final int sub_button_textcolor = 2030174247;
    public static final int taobao_head = 2030174248;
    public static final int titlebar_close_normal = 2030174249;
    public static final int wifi = 2030174250;
}
