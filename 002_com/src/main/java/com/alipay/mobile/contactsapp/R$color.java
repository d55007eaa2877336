package com.alipay.mobile.contactsapp;

/**
 * Each constant is an Android resource id, not an ARGB colour. In the platform's packing, the high
 * byte is the package (0x1B), the next byte is the resource type (0x07 for every colour here), and
 * the low 16 bits are the entry. For example, 453443584 = 0x1B070000 is entry 0. Resolve the id
 * through the resources to get the colour. These are compile-time constants, so javac copies each
 * value into every class that reads it. Every value must match the resource table packaged with
 * this code, and changing one here does not change callers compiled earlier.
 */
public final class R$color {
    public static final int add_friend_vertical_grey = 453443584;
    public static final int add_main_scan_text_color = 453443585;
    public static final int add_search_edit_tip_color = 453443586;
    public static final int add_search_edit_tip_color_blue = 453443587;
    public static final int all_labels_tv_color = 453443588;
    public static final int backgroudColor = 453443589;
    public static final int backgroud_list_index = 453443590;
    public static final int bg_facing_chat = 453443591;
    public static final int button_back_blue = 453443592;
    public static final int button_back_blue_pressed = 453443593;
    public static final int button_back_gray = 453443594;
    public static final int button_back_gray_pressed = 453443595;
    public static final int button_back_green = 453443596;
    public static final int button_back_white = 453443597;
    public static final int button_line_blue = 453443598;
    public static final int button_line_gray = 453443599;
    public static final int button_line_green = 453443600;
    public static final int button_lucency = 453443601;
    public static final int button_text_Color = 453443602;
    public static final int button_text_Color_balck = 453443603;
    public static final int button_text_black = 453443604;
    public static final int button_text_blue = 453443605;
    public static final int button_text_gray = 453443606;
    public static final int button_text_white = 453443607;
    public static final int colorBlack = 453443608;
    public static final int colorEnableFalse = 453443609;
    public static final int colorGray = 453443610;
    public static final int colorLightGray = 453443611;
    public static final int colorWhite = 453443612;
    public static final int color_divider = 453443613;
    public static final int create_new_label_textcolor = 453443614;
    public static final int ctuwarning_color = 453443615;
    public static final int custom_chatBg_leftLine = 453443616;
    public static final int custom_chatBg_title = 453443617;
    public static final int delete_labels_bt_color = 453443618;
    public static final int devider_color = 453443619;
    public static final int edit_labels_bg_color = 453443620;
    public static final int facing_divider = 453443621;
    public static final int garyColor = 453443622;
    public static final int gray_888 = 453443623;
    public static final int item_back_green = 453443624;
    public static final int item_click_color = 453443625;
    public static final int item_default = 453443626;
    public static final int item_selected = 453443627;
    public static final int label_input_color = 453443628;
    public static final int label_input_line_color = 453443629;
    public static final int label_memo_color = 453443630;
    public static final int list_divider = 453443631;
    public static final int list_line_color = 453443632;
    public static final int loading_bg_color = 453443633;
    public static final int no_label_tips = 453443634;
    public static final int recommend_friend_item_click = 453443635;
    public static final int recommend_friend_item_default = 453443636;
    public static final int recommend_friend_item_new = 453443637;
    public static final int special_date_color = 453443638;
    public static final int special_device_ling = 453443639;
    public static final int special_fund_text_color_transparent = 453443640;
    public static final int special_fund_top_bg = 453443641;
    public static final int special_group_default_click_color = 453443642;
    public static final int special_group_default_item_color = 453443643;
    public static final int special_group_fund_amount_color = 453443644;
    public static final int special_group_text_light_black = 453443645;
    public static final int table_keyboard_key = 453443646;
    public static final int text_color_chatroom_type_des = 453443647;
    public static final int text_color_chatroom_type_title = 453443648;
    public static final int text_color_facing_chat_dark = 453443649;
    public static final int text_color_facing_chat_light_dark = 453443650;
    /**
     * This is entry 0x4D (77), the highest colour id, just after white_alpha_60 at 0x4C. By name
     * it sits between text_color_facing_chat_light_dark (0x42) and text_item_tip (0x43).
     * Declaration order tells nothing about id order, so no code should step from one colour id to
     * the next by arithmetic.
     */
    public static final int text_color_with_state = 453443661;
    public static final int text_item_tip = 453443651;
    public static final int text_light_black = 453443652;
    public static final int text_light_black_tip = 453443653;
    public static final int text_list_index = 453443654;
    public static final int tf_default_click_color = 453443655;
    public static final int tf_default_item_color = 453443656;
    public static final int tf_new_item_color = 453443657;
    public static final int trans_parent = 453443658;
    public static final int white_alpha_00 = 453443659;
    public static final int white_alpha_60 = 453443660;
}
