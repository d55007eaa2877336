package com.ali.user.mobile.security.ui;

/**
 * Drawable resource ids, passed to image or background setters. Each value must stay distinct
 * within this class, because a lookup by number cannot tell two fields apart.
 */
public final class R$drawable
{

    public static final int add_avatar_image = 2030174209;
    public static final int add_avatar_image_press = 2030174210;
    /**
     * account shares its name with R$string.account but is 2030174208 here against 2030501888
     * there. The type class is part of a resource's identity, so the same name in two classes
     * means two resources.
     */
    public static final int account = 2030174208;
    public static final int aliuser_checkbox_disable = 2030174213;
    public static final int aliuser_checkbox_press = 2030174215;
    public static final int aliuser_checkbox_style = 2030174216;
    public static final int aliuser_region_item_bg = 2030174229;
    public static final int aliuser_region_background = 2030174228;
    public static final int aliuser_input_bottom_dark = 2030174219;
    public static final int aliuser_input_bottom_normal = 2030174220;
    public static final int aliuser_input_top_normal = 2030174227;
    public static final int aliuser_input_top_dark = 2030174226;
    public static final int aliuser_input_delete = 2030174223;
    public static final int aliuser_history_user_down = 2030174218;
    public static final int aliuser_input_normal = 2030174224;
    public static final int aliuser_input_center_dark = 2030174221;
    public static final int aliuser_input_normal_dark = 2030174225;
    public static final int aliuser_input_center_normal = 2030174222;
    public static final int aliuser_checkbox_normal_new = 2030174214;
    public static final int aliuser_register_button_bg = 2030174230;
    public static final int aliuser_contact_list_item_selector = 2030174217;
    public static final int aliuser_table_square_top_selector = 2030174233;
    public static final int aliuser_table_square_top_press = 2030174232;
    public static final int aliuser_table_square_top = 2030174231;
    public static final int alipay_head = 2030174212;
    public static final int alipay_default_head = 2030174211;
    /**
     * arrow_down and arrow_up also exist in R$id as view ids (2030305292 and 2030305293). Only
     * these drawable values refer to images.
     */
    public static final int arrow_down = 2030174234;
    public static final int arrow_up = 2030174235;
    public static final int avatar_btn_bg_normal = 2030174263;
    public static final int avatar_btn_bg_press = 2030174264;
    public static final int icon_result_ok = 2030174255;
    public static final int main_button = 2030174256;
    public static final int main_button_color = 2030174257;
    public static final int register_input_background = 2030174259;
    public static final int sub_button_sub = 2030174260;
    public static final int subsub_btn_color = 2030174261;
    public static final int taobao_head = 2030174262;
    public static final int change = 2030174245;
    public static final int btn_main_bg_press = 2030174242;
    public static final int btn_main_bg = 2030174241;
    public static final int btn_subsub_bg = 2030174243;
    public static final int btn_subsub_bg_press = 2030174244;
    /**
     * linkTextColor is filed as a drawable, so it must be loaded as a drawable even though its
     * name reads like a colour.
     */
    public static final int linkTextColor = 2030174265;
    public static final int bg_input_unfocus = 2030174238;
    public static final int bg_input_focus = 2030174237;
    public static final int bg_avatar_btn = 2030174236;
    public static final int bind_error = 2030174239;
    public static final int bind_info = 2030174240;
    public static final int eye_1 = 2030174253;
    public static final int password = 2030174258;
    public static final int eye_2 = 2030174254;
    public static final int crop_action_rotate_pressed = 2030174247;
    public static final int crop_action_rotate_normal = 2030174246;
    public static final int crop_actions_bg = 2030174248;
    public static final int crop_button_normal = 2030174249;
    public static final int crop_button_pressed = 2030174250;
    public static final int edit_avatar_button = 2030174251;
    public static final int edit_avatar_rotate = 2030174252;
}
