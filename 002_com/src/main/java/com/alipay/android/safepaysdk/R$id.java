package com.alipay.android.safepaysdk;

/**
 * Type 0x08. linearLayout1 = 1611137024 = 0x60080000 is entry 0, and button_ok = 1611137083 is
 * entry 59 (0x3B). Entries follow no name order, so nothing should assume two constants are
 * neighbours.
 */
public final class R$id {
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
