/*
 * Holds 29 int constants whose values rise by one from 0x1b030000 to 0x1b03001c in the same order
 * as the fields. Each value is 0x1b030000 plus the field's zero-based position, so the next unused
 * number is 0x1b03001d.
 */
package com.alipay.mobile.onsitepay;

/**
 *  layout
 */
public final class Layout2 {
    public static final int activity_pay_success = 0x1b030000;
    public static final int barcode_full_screen = 0x1b030001;
    /**
     * As the third field its value is 0x1b030002. Id declares its own barcode_pay_fragment at
     * 0x1b09005b, so one name maps to two numbers and the owning class must be named at each use.
     */
    public static final int barcode_pay_fragment = 0x1b030002;
    public static final int barcode_pay_guide = 0x1b030003;
    /**
     * The lite variants are not adjacent to their full counterparts in every case.
     * barcode_pay_lite_fragment is 0x1b030004, two above barcode_pay_fragment, while
     * sendsound_pay_lite_fragment at 0x1b030017 directly follows sendsound_pay_fragment.
     */
    public static final int barcode_pay_lite_fragment = 0x1b030004;
    public static final int channel_selector_activity = 0x1b030005;
    public static final int channel_selector_item = 0x1b030006;
    public static final int channel_switch_dialog = 0x1b030007;
    public static final int face_payee_head = 0x1b030008;
    public static final int facepayment_c2c_confirminfor = 0x1b030009;
    public static final int facepayment_c2c_digital_keyboard = 0x1b03000a;
    public static final int facepayment_success_new = 0x1b03000b;
    public static final int input_password_activity = 0x1b03000c;
    public static final int list_item_channel = 0x1b03000d;
    public static final int multifunction_ad_view_icon = 0x1b03000e;
    public static final int osp_tab_icon = 0x1b03000f;
    public static final int osp_title_bar = 0x1b030010;
    public static final int pay_chanel_layout = 0x1b030011;
    public static final int pay_succ_title_bar = 0x1b030012;
    public static final int pay_success_dialog = 0x1b030013;
    public static final int quickpay_device_guide = 0x1b030014;
    public static final int quickpay_device_guide_bottom = 0x1b030015;
    public static final int sendsound_pay_fragment = 0x1b030016;
    public static final int sendsound_pay_lite_fragment = 0x1b030017;
    public static final int share_dialog = 0x1b030018;
    /**
     * single_function_ad_container likewise has 0x1b030019 here and 0x1b09001b in Id.
     */
    public static final int single_function_ad_container = 0x1b030019;
    public static final int sound_send_button = 0x1b03001a;
    public static final int success_progress_dialog = 0x1b03001b;
    public static final int tabhost_activity_main = 0x1b03001c;
}
