package com.alipay.android.safepaysdk;

/**
 * Type 0x04 with 70 entries, 0x60040000 through 0x60040045. Entry numbers come in groups that
 * ignore name order: alipay_keyboard is entry 0, keyboard_alipay 1, keyboard_ok 2 and
 * keyboard_space 3.
 */
public final class R$string {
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
