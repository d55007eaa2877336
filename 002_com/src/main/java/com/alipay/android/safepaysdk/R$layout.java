package com.alipay.android.safepaysdk;

/**
 * Type 0x03, entries 0 to 12 in name order: keyboard_num = 1610809347 = 0x60030003. Inflating one
 * of these needs the compiled table built alongside these values.
 */
public final class R$layout {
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
