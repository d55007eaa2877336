/*
 * Assigns layout names int values with the high half 0x6c03. The low halves of all 32 constants
 * cover 0x0000 to 0x001f once each, but they are declared in scattered order, so a value cannot be
 * found from its position. The next unused value is 0x6c030020.
 */
package com.alipay.mobile.onsitepay;

public final class LayoutResources {

    /**
     * This barcode_pay_fragment is 0x6c030003, a different value from the view id of the same name
     * in IdResources (0x6c090056).
     */
    public final static int barcode_pay_fragment = 0x6c030003;
    public final static int list_item_channel = 0x6c03000c;
    public final static int rate_info_layout = 0x6c030017;
    public final static int pay_success_dialog = 0x6c030014;
    public final static int activity_pay_success = 0x6c030001;
    public final static int channel_switch_dialog = 0x6c030008;
    public final static int channel_selector_item = 0x6c030007;
    public final static int pay_succ_title_bar = 0x6c030013;
    public final static int multifunction_ad_view_icon = 0x6c03000d;
    public final static int ext_channel_layout = 0x6c030009;
    public final static int single_function_ad_container = 0x6c03001b;
    public final static int barcode_pay_guide = 0x6c030004;
    public final static int channel_selector_activity = 0x6c030006;
    public final static int tabhost_activity_main = 0x6c03001f;
    public final static int network_error_layout = 0x6c03000e;
    public final static int osp_tab_icon = 0x6c030010;
    public final static int osp_title_bar = 0x6c030011;
    public final static int alert_info_layout = 0x6c030002;
    public final static int pay_chanel_layout = 0x6c030012;
    /**
     * activity_lorrezo_pay_success holds the lowest value, 0x0000, though it is declared near the
     * end of this block.
     */
    public final static int activity_lorrezo_pay_success = 0x6c030000;
    public final static int online_sales_layout = 0x6c03000f;

    /**
     * barcode_pay_lite_fragment (0x0005) follows barcode_pay_guide (0x0004) in value, not in
     * declaration order.
     */
    public final static int barcode_pay_lite_fragment = 0x6c030005;

    public final static int sendsound_pay_fragment = 0x6c030019;
    public final static int sound_send_button = 0x6c03001d;
    public final static int success_progress_dialog = 0x6c03001e;
    public final static int sendsound_pay_lite_fragment = 0x6c03001a;
    public final static int input_password_activity = 0x6c03000b;
    public final static int risk_tips_layout = 0x6c030018;
    public final static int quickpay_device_guide = 0x6c030015;
    public final static int quickpay_device_guide_bottom = 0x6c030016;

    /**
     * Each _non_kb layout takes the value just above its plain counterpart.
     * single_function_ad_container is 0x001b and its _non_kb form is 0x001c; ext_channel_layout is
     * 0x0009 and its _non_kb form is 0x000a.
     */
    public final static int single_function_ad_container_non_kb = 0x6c03001c;
    public final static int ext_channel_layout_non_kb = 0x6c03000a;

}
