package com.alipay.android.safepaysdk;

public final class R {

    /**
     * Type byte 0x01: labelName = 1610678272 = 0x60010000, entry 0.
     */
    public static final class attr {
        public static final int isPassword = 1610678275;
        public static final int labelName = 1610678272;
        public static final int maxInputLength = 1610678276;
        public static final int miniInputHint = 1610678274;
        public static final int rightIcon = 1610678273;
    }

    /**
     * Each resource id packs package, type and entry as 0xPPTTEEEE. The type here is 0x05, so
     * alipay_template_activity_background = 1610940416 = 0x60050000 and mini_text_white = 0x60050012
     * (entry 18). Values must match the compiled resource table, or lookups break.
     */
    public static final class color {
        public static final int alipay_template_activity_background = 1610940416;
        public static final int alipay_template_black = 1610940417;
        public static final int alipay_template_blue = 1610940418;
        public static final int alipay_template_dark_gary = 1610940419;
        public static final int alipay_template_divider = 1610940420;
        public static final int alipay_template_gary = 1610940421;
        public static final int alipay_template_green = 1610940422;
        public static final int alipay_template_light_black = 1610940423;
        public static final int alipay_template_light_gary = 1610940424;
        public static final int alipay_template_light_green = 1610940425;
        public static final int alipay_template_red = 1610940426;
        public static final int alipay_template_tip = 1610940427;
        public static final int alipay_template_white = 1610940428;
        public static final int keyboard_bg = 1610940429;
        public static final int keyboard_key_normal_bg = 1610940430;
        public static final int keyboard_key_pressed_bg = 1610940431;
        public static final int mini_input_hint_color = 1610940432;
        public static final int mini_text_black = 1610940433;
        public static final int mini_text_white = 1610940434;
    }

    /**
     * Type 0x06: keyboard_money_margin_start = 1611005952 = 0x60060000, entry 0.
     */
    public static final class dimen {
        public static final int keyboard_money_margin_start = 1611005952;
        public static final int keyboard_num_margin_start = 1611005953;
        public static final int mini_text_size_large = 1611005954;
    }

    /**
     * Type 0x02, so every value here falls in 0x60020000 to 0x6002FFFF. For example,
     * alipay_template_year_month_picker_button = 1610743808 = 0x60020000 is entry 0.
     */
    public static final class drawable {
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

    /**
     * Type 0x08. linearLayout1 = 1611137024 = 0x60080000 is entry 0, and button_ok = 1611137083 is
     * entry 59 (0x3B). Entries follow no name order, so nothing should assume two constants are
     * neighbours.
     */
    public static final class id {
        public static final int button_ok = 1611137083;
        public static final int button_ok_verticalline = 1611137085;
        public static final int common_input_item = 1611137082;
        public static final int datePicker1 = 1611137026;
        public static final int input_et_password = 1611137084;
        public static final int key_123 = 1611137063;
        /**
         * There is no key_num_4 constant. This id is entry 17, between key_num_3 (entry 15) and
         * key_num_5 (entry 18). A getIdentifier lookup of "key_num_4" returns 0, so loops that build
         * names from the key_num_ prefix skip it.
         */
        public static final int key_4 = 1611137041;
        public static final int key_ABC = 1611137060;
        public static final int key_bottom = 1611137062;
        public static final int key_del = 1611137052;
        public static final int key_del1 = 1611137061;
        public static final int key_enter = 1611137053;
        public static final int key_fake = 1611137065;
        public static final int key_num_0 = 1611137050;
        public static final int key_num_1 = 1611137037;
        public static final int key_num_2 = 1611137038;
        public static final int key_num_3 = 1611137039;
        public static final int key_num_5 = 1611137042;
        public static final int key_num_6 = 1611137043;
        public static final int key_num_7 = 1611137045;
        public static final int key_num_8 = 1611137046;
        public static final int key_num_9 = 1611137047;
        public static final int key_num_del1 = 1611137055;
        public static final int key_num_dot = 1611137051;
        public static final int key_num_dymic = 1611137054;
        public static final int key_num_x = 1611137049;
        public static final int key_space = 1611137064;
        public static final int linearLayout1 = 1611137024;
        public static final int linearLayout3 = 1611137025;
        public static final int ll_key_area = 1611137056;
        public static final int ll_key_area_num = 1611137035;
        public static final int mini_linSimplePwdComponent = 1611137068;
        public static final int mini_spwd_input = 1611137067;
        public static final int mini_spwd_iv_1 = 1611137070;
        public static final int mini_spwd_iv_2 = 1611137072;
        public static final int mini_spwd_iv_3 = 1611137074;
        public static final int mini_spwd_iv_4 = 1611137076;
        public static final int mini_spwd_iv_5 = 1611137078;
        public static final int mini_spwd_iv_6 = 1611137080;
        /**
         * The six slots interleave rl and iv ids: rl_1 = 1611137069, iv_1 = 1611137070, on up to iv_6
         * = 1611137080. That spacing comes from the resource build and shifts when resources are
         * added, so refer to each slot by name, not by offset.
         */
        public static final int mini_spwd_rl_1 = 1611137069;
        public static final int mini_spwd_rl_2 = 1611137071;
        public static final int mini_spwd_rl_3 = 1611137073;
        public static final int mini_spwd_rl_4 = 1611137075;
        public static final int mini_spwd_rl_5 = 1611137077;
        public static final int mini_spwd_rl_6 = 1611137079;
        public static final int month_area = 1611137027;
        public static final int month_down_btn = 1611137030;
        public static final int month_text = 1611137029;
        public static final int month_up_btn = 1611137028;
        public static final int row1_frame = 1611137057;
        public static final int row1_frame_num = 1611137036;
        public static final int row2_frame = 1611137058;
        public static final int row2_frame_num = 1611137040;
        public static final int row3_frame = 1611137059;
        public static final int row3_frame_num = 1611137044;
        public static final int row4_frame_num = 1611137048;
        public static final int safepay_fp_dialog_cancel = 1611137089;
        public static final int safepay_fp_dialog_divider = 1611137090;
        public static final int safepay_fp_dialog_icon = 1611137086;
        public static final int safepay_fp_dialog_pwd = 1611137091;
        public static final int safepay_fp_dialog_spliter = 1611137088;
        public static final int safepay_fp_dialog_tips = 1611137087;
        public static final int safepay_fpfullview_dialog_cancel = 1611137092;
        public static final int safepay_fpfullview_dialog_pwd = 1611137093;
        public static final int safepay_fpfullview_dialog_tips = 1611137094;
        public static final int safepay_wear_dialog_cancel = 1611137098;
        public static final int safepay_wear_dialog_divider = 1611137099;
        public static final int safepay_wear_dialog_loading = 1611137095;
        public static final int safepay_wear_dialog_pwd = 1611137100;
        public static final int safepay_wear_dialog_spliter = 1611137097;
        public static final int safepay_wear_dialog_tips = 1611137096;
        public static final int simplePwdLayout = 1611137066;
        public static final int spwd_input = 1611137081;
        public static final int year_area = 1611137031;
        public static final int year_down_btn = 1611137034;
        public static final int year_text = 1611137033;
        public static final int year_up_btn = 1611137032;
    }

    /**
     * Type 0x03, entries 0 to 12 in name order: keyboard_num = 1610809347 = 0x60030003. Inflating one
     * of these needs the compiled table built alongside these values.
     */
    public static final class layout {
        public static final int alipay_template_express_year_month_picker = 1610809344;
        public static final int alipay_template_year_month_picker = 1610809345;
        public static final int keyboard_money = 1610809346;
        public static final int keyboard_num = 1610809347;
        public static final int keyboard_qwerty = 1610809348;
        public static final int keyboard_secure_money = 1610809349;
        public static final int keyboard_secure_num = 1610809350;
        public static final int keyboard_secure_qwerty = 1610809351;
        public static final int safe_input_simple_password = 1610809352;
        public static final int safe_input_widget = 1610809353;
        public static final int safepay_fp_dialog_layout = 1610809354;
        public static final int safepay_fpfullview_dialog_layout = 1610809355;
        public static final int safepay_wear_dialog_layout = 1610809356;
    }

    /**
     * Type 0x04 with 70 entries, 0x60040000 through 0x60040045. Entry numbers come in groups that
     * ignore name order: alipay_keyboard is entry 0, keyboard_alipay 1, keyboard_ok 2 and
     * keyboard_space 3.
     */
    public static final class string {
        public static final int alipay_keyboard = 1610874880;
        public static final int alipay_template_month_dialog_cancel = 1610874903;
        public static final int alipay_template_month_dialog_confirm = 1610874904;
        public static final int alipay_template_month_dialog_title = 1610874905;
        public static final int keyboard_alipay = 1610874881;
        public static final int keyboard_more_abc = 1610874901;
        public static final int keyboard_more_num = 1610874902;
        public static final int keyboard_ok = 1610874882;
        public static final int keyboard_space = 1610874883;
        public static final int mini_page_next = 1610874906;
        public static final int mini_str_null = 1610874907;
        /**
         * msp_secure_key_and = 1610874908 is entry 28 (0x1C). The msp_secure_key_ run is contiguous up
         * to msp_secure_key_vertical at entry 61, and msp_secure_keyboard_compelete follows at 62.
         */
        public static final int msp_secure_key_and = 1610874908;
        public static final int msp_secure_key_apostrophe = 1610874909;
        public static final int msp_secure_key_ask = 1610874910;
        public static final int msp_secure_key_at = 1610874911;
        public static final int msp_secure_key_backslash = 1610874912;
        public static final int msp_secure_key_colon = 1610874913;
        public static final int msp_secure_key_comma = 1610874914;
        public static final int msp_secure_key_divide = 1610874915;
        public static final int msp_secure_key_dollar = 1610874916;
        public static final int msp_secure_key_dot = 1610874917;
        public static final int msp_secure_key_equal = 1610874918;
        public static final int msp_secure_key_exclamation_point = 1610874919;
        public static final int msp_secure_key_hat = 1610874920;
        public static final int msp_secure_key_left_brace = 1610874921;
        public static final int msp_secure_key_left_bracket = 1610874922;
        public static final int msp_secure_key_left_square = 1610874923;
        public static final int msp_secure_key_less = 1610874924;
        public static final int msp_secure_key_minus = 1610874925;
        public static final int msp_secure_key_money = 1610874926;
        public static final int msp_secure_key_more = 1610874927;
        public static final int msp_secure_key_percent = 1610874928;
        public static final int msp_secure_key_plus = 1610874929;
        public static final int msp_secure_key_quotedouble = 1610874930;
        public static final int msp_secure_key_quotesingle = 1610874931;
        public static final int msp_secure_key_right_brace = 1610874932;
        public static final int msp_secure_key_right_bracket = 1610874933;
        public static final int msp_secure_key_right_square = 1610874934;
        public static final int msp_secure_key_semiconlon = 1610874935;
        public static final int msp_secure_key_sharp = 1610874936;
        public static final int msp_secure_key_slash = 1610874937;
        public static final int msp_secure_key_star = 1610874938;
        public static final int msp_secure_key_tilde = 1610874939;
        public static final int msp_secure_key_underscore = 1610874940;
        public static final int msp_secure_key_vertical = 1610874941;
        /**
         * msp_secure_keyboard_already_del (entry 4) and msp_secure_keyboard_del (entry 5) sit far from
         * the other msp_secure_keyboard_ entries (62 to 68). A check over that prefix by value range
         * would miss these two.
         */
        public static final int msp_secure_keyboard_already_del = 1610874884;
        public static final int msp_secure_keyboard_compelete = 1610874942;
        public static final int msp_secure_keyboard_del = 1610874885;
        public static final int msp_secure_keyboard_shift = 1610874943;
        public static final int msp_secure_keyboard_space = 1610874944;
        public static final int msp_secure_keyboard_type_digital_sign = 1610874945;
        public static final int msp_secure_keyboard_type_lowercase_letter = 1610874946;
        public static final int msp_secure_keyboard_type_special_sign = 1610874947;
        public static final int msp_secure_keyboard_type_uppercase_letter = 1610874948;
        public static final int safepay_fp_cancel = 1610874886;
        public static final int safepay_fp_open = 1610874887;
        public static final int safepay_fp_retry_tips = 1610874888;
        public static final int safepay_fp_to_pwd = 1610874889;
        public static final int safepay_fp_to_pwd_pay = 1610874890;
        public static final int safepay_fp_val_failed = 1610874891;
        public static final int safepay_fp_val_ok = 1610874892;
        public static final int safepay_fp_validate_too_often = 1610874893;
        public static final int safepay_fp_validating = 1610874894;
        public static final int safepay_fp_verify = 1610874895;
        /**
         * Entry 69, the last one. mini_str_null (entry 27) is a separate id, so the two cannot be
         * swapped by value.
         */
        public static final int safepay_str_null = 1610874949;
        public static final int safepay_wear_bt_shutdown = 1610874896;
        public static final int safepay_wear_bt_timeout = 1610874897;
        public static final int safepay_wear_verify_failed = 1610874898;
        public static final int safepay_wear_verify_success = 1610874899;
        public static final int safepay_wear_verifying = 1610874900;
    }

    /**
     * Type 0x07, six entries numbered 0 to 5: keyboard_abc_123_text_style = 1611071488 = 0x60070000.
     */
    public static final class style {
        public static final int keyboard_abc_123_text_style = 1611071488;
        public static final int keyboard_abc_OK_text_style = 1611071489;
        public static final int keyboard_abc_key_container_style = 1611071490;
        public static final int keyboard_abc_key_style = 1611071491;
        public static final int keyboard_abc_text_style = 1611071492;
        public static final int keyboard_num_text_style = 1611071493;
    }

    public static final class styleable {
        /**
         * Attr ids are sorted ascending, as obtainStyledAttributes requires. The labelInput_ constants
         * index this array.
         */
        public static final int[] labelInput = {1610678272, 1610678273, 1610678274, 1610678275, 1610678276};
        public static final int labelInput_isPassword = 3;
        public static final int labelInput_labelName = 0;
        public static final int labelInput_maxInputLength = 4;
        public static final int labelInput_miniInputHint = 2;
        public static final int labelInput_rightIcon = 1;
    }
}
