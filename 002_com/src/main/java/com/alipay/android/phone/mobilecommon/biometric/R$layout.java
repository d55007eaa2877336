package com.alipay.android.phone.mobilecommon.biometric;

/**
 * Layout ids share type byte 0x03, so 0x21030000 is entry 0. The value passed to setContentView or
 * an inflater must come from this class. An R$id field with the same name is a different resource:
 * face_circle_pattern_algorithm_info is 0x21080052 there and 0x2103000e here.
 */
public final class R$layout {

    public static final int face_circle_pattern = 0x2103000c;

    /** activity_main_album 标志 */
    public static final int activity_main_album = 0x21030001;

    /** activity_main_commoncard 标志 */
    public static final int activity_main_commoncard = 0x21030002;

    public static final int face_circle_pattern_action = 0x2103000d;

    public static final int face_circle_pattern_component = 0x21030010;

    public static final int face_circle_pattern_algorithm_info = 0x2103000e;

    public static final int face_circle_pattern_algorithm_info_item = 0x2103000f;

    public static final int portrait_auto_scan_activity = 0x21030016;

    /** activity_webview 标志 */
    public static final int activity_webview = 0x21030003;

    /** bio_alert_dialog 标志 */
    public static final int bio_alert_dialog = 0x21030004;

    /** facedetect_alert_dialog 标志 */
    public static final int facedetect_alert_dialog = 0x21030011;

    public static final int face_circle_navigate = 0x2103000b;

    public static final int nav_pattern_component = 0x21030015;

    public static final int simple_pattern = 0x21030017;

    public static final int title_bar = 0x2103001c;

    public static final int simple_pattern_cover = 0x2103001a;

    public static final int simple_pattern_component = 0x21030019;

    public static final int simple_pattern_action = 0x21030018;

    public static final int simple_pattern_upload = 0x2103001b;

    public static final int facedetect_test = 0x21030012;

    public static final int bio_protocal_dialog = 0x21030008;

    public static final int web_nav_pattern_component_t = 0x2103001d;

    public static final int bio_algorithm_info = 0x21030005;

    public static final int bio_framework_main = 0x21030007;

    public static final int card_scan_activity = 0x21030009;

    public static final int dialog_normal_pop = 0x2103000a;

    public static final int bio_dialog_loading_layout = 0x21030006;

    public static final int flash_square = 0x21030013;

    public static final int land_auto_scan_activity = 0x21030014;

    /**
     * activity_main holds entry 0 even though it is declared last. The entries cover 0x00 to 0x1d
     * without gaps, which makes thirty layouts.
     */
    public static final int activity_main = 0x21030000;

}
