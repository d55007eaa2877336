package com.alipay.android.safepaysdk;

/**
 * Type 0x02, so every value here falls in 0x60020000 to 0x6002FFFF. For example,
 * alipay_template_year_month_picker_button = 1610743808 = 0x60020000 is entry 0.
 */
public final class R$drawable {
    /**
     * Entry 0x27 (39) comes after safepay_fp_icon at 0x26. Entry numbers do not follow name order,
     * so code must never step from one constant to another by arithmetic.
     */
    public static final int alipay_template_channel_bg = 1610743847;
    public static final int alipay_template_year_month_picker_button = 1610743808;
    public static final int alipay_template_year_month_picker_down = 1610743809;
    public static final int alipay_template_year_month_picker_up = 1610743810;
    public static final int input_clean_icon = 1610743811;
    public static final int keyboard_item_bg = 1610743812;
    public static final int keyboard_item_bg_down = 1610743813;
    public static final int keyboard_key_123_bg = 1610743814;
    public static final int keyboard_key_bg = 1610743815;
    public static final int keyboard_key_bg_down = 1610743816;
    public static final int keyboard_key_bg_normal = 1610743817;
    public static final int keyboard_key_bg_pressed = 1610743818;
    public static final int keyboard_key_delete = 1610743819;
    public static final int keyboard_key_delete_bg = 1610743820;
    public static final int keyboard_key_delete_down = 1610743821;
    public static final int keyboard_key_item_bg_press = 1610743822;
    public static final int keyboard_key_num_bg = 1610743823;
    public static final int keyboard_key_num_bg_normal = 1610743824;
    public static final int keyboard_key_num_bg_pressed = 1610743825;
    public static final int keyboard_key_ok_bg = 1610743826;
    public static final int keyboard_key_ok_bg_normal = 1610743827;
    public static final int keyboard_key_ok_bg_pressed = 1610743828;
    public static final int keyboard_key_shift_down = 1610743829;
    public static final int keyboard_key_shift_up = 1610743830;
    public static final int keyboard_keyback = 1610743831;
    public static final int keyboard_safe_icon = 1610743832;
    public static final int keyboard_shape = 1610743833;
    public static final int keyboard_space = 1610743834;
    public static final int keyboard_space_down = 1610743835;
    public static final int keyboard_space_src = 1610743836;
    public static final int keyborad_show = 1610743837;
    public static final int mini_black_point = 1610743838;
    public static final int mini_input_bg_corner = 1610743839;
    /**
     * Entry 0x28 (40) sits here by name only. By value it comes well after mini_input_bg_corner
     * (0x1F) and mini_simple_pwd_center (0x20).
     */
    public static final int mini_keyboard_bg = 1610743848;
    public static final int mini_simple_pwd_center = 1610743840;
    public static final int mini_simple_pwd_left = 1610743841;
    public static final int mini_simple_pwd_right = 1610743842;
    public static final int mini_vertical_line = 1610743843;
    public static final int safepay_btn_bg = 1610743844;
    public static final int safepay_close = 1610743845;
    public static final int safepay_fp_icon = 1610743846;
    /**
     * Entries 0x29 to 0x2C start here, out of name order, and run through safepay_wear_dialog_bg
     * at 0x2C.
     */
    public static final int safepay_fp_btn_bg_normal = 1610743849;
    public static final int safepay_fp_btn_bg_press = 1610743850;
    public static final int safepay_fp_dialog_bg = 1610743851;
    public static final int safepay_wear_dialog_bg = 1610743852;
}
