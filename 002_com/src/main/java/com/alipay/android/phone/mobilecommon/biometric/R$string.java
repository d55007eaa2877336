package com.alipay.android.phone.mobilecommon.biometric;

/**
 * String ids carry type byte 0x05. face_circle_adjust_face at 0x21050000 is entry 0, and
 * toast_system_error at 0x2105009b is the highest, entry 155. Each value is only an id: passing it
 * to an int-taking method such as TextView.setText(int) or Context.getString loads the text, but
 * concatenating it into a String yields the number itself.
 */
public final class R$string {

    public static final int face_circle_adjust_face = 0x21050000;

    public static final int face_circle_bottom_text = 0x21050003;

    public static final int face_circle_bottom_brand_text = 0x21050001;

    public static final int face_circle_bottom_other_text = 0x21050002;

    public static final int face_circle_adjust_blink = 0x2105003f;

    /**
     * Many names have a _default twin with its own id. For example,
     * face_detect_alert_dialog_msg_ok_text is 0x21050005 and
     * face_detect_alert_dialog_msg_ok_text_default is 0x21050049. Switching from one to the other
     * changes which string resource is shown.
     */
    public static final int face_detect_alert_dialog_msg_ok_text = 0x21050005;

    public static final int face_detect_alert_dialog_msg_cancle_text = 0x21050004;

    public static final int face_detect_camera_unconnect_ok_text = 0x21050006;

    public static final int face_detect_camera_unconnect_text = 0x21050007;

    public static final int face_detect_camera_unconnect_title = 0x21050008;

    /** face_detect_dialog_algorithm_init_error 标志 */
    public static final int face_detect_dialog_algorithm_init_error = 0x21050009;

    /** face_detect_dialog_btn_cancle 标志 */
    public static final int face_detect_dialog_btn_cancle = 0x2105000a;

    /** face_detect_dialog_btn_exit 标志 */
    public static final int face_detect_dialog_btn_exit = 0x2105000b;

    /** face_detect_dialog_btn_ok 标志 */
    public static final int face_detect_dialog_btn_ok = 0x2105000c;

    /** face_detect_dialog_btn_sure 标志 */
    public static final int face_detect_dialog_btn_sure = 0x2105000d;

    /** face_detect_dialog_close_msg 标志 */
    public static final int face_detect_dialog_close_msg = 0x2105000e;

    public static final int face_detect_dialog_close_title = 0x2105000f;

    /** face_detect_dialog_face_operation_error_text 标志 */
    public static final int face_detect_dialog_face_operation_error_text = 0x21050010;

    /** face_detect_dialog_interrupt_error 标志 */
    public static final int face_detect_dialog_interrupt_error = 0x21050011;

    /** face_detect_dialog_interrupt_error_at_login 标志 */
    public static final int face_detect_dialog_interrupt_error_at_login = 0x21050012;

    /** face_detect_dialog_network_error 标志 */
    public static final int face_detect_dialog_network_error = 0x21050013;

    /** face_detect_dialog_pose_msg 标志 */
    public static final int face_detect_dialog_pose_msg = 0x21050014;

    /** face_detect_dialog_timeout_error 标志 */
    public static final int face_detect_dialog_timeout_error = 0x21050015;

    /** face_detect_dialog_unsurpport_msg 标志 */
    public static final int face_detect_dialog_unsurpport_msg = 0x21050016;

    /** face_detect_nav_msg_verify_text 标志 */
    public static final int face_detect_nav_msg_verify_text = 0x21050017;

    /**
     * The face_detect_action_* ids occupy 0x40 to 0x47 but are declared out of order, with blink
     * at 0x40 listed after mounth at 0x41. Fields such as face_detect_action_mounth must be
     * referenced exactly as spelled, because any other spelling names a field that does not exist.
     */
    public static final int face_detect_action_mounth = 0x21050041;

    public static final int face_detect_action_blink = 0x21050040;

    public static final int face_detect_action_suit_thin = 0x21050044;

    public static final int face_detect_action_turn_left = 0x21050045;

    public static final int face_detect_action_turn_right = 0x21050046;

    public static final int face_detect_action_pitch_down_head = 0x21050042;

    public static final int face_detect_action_turn_right_or_left = 0x21050047;

    public static final int face_detect_action_raise_head = 0x21050043;

    public static final int face_detect_retry_overtop_text = 0x2105006c;

    public static final int face_detect_dialog_quality_not_enough_error = 0x21050060;

    public static final int face_detect_dialog_quality_not_enough_error_title = 0x21050061;

    public static final int face_detect_dialog_btn_reupload = 0x2105005a;

    public static final int face_detect_dialog_btn_retry_oncemore = 0x21050059;

    public static final int face_detect_dialog_btn_retry = 0x21050058;

    public static final int face_detect_upload_process_text = 0x21050075;

    public static final int face_detect_dialog_error_unsurpport_os = 0x2105005c;

    public static final int face_detect_dialog_timeout_error_title_bak = 0x21050063;

    public static final int face_detect_dialog_interrupt_error_default = 0x2105005e;

    public static final int face_detect_dialog_btn_cancle_default = 0x21050056;

    public static final int face_detect_dialog_face_fail = 0x2105005d;

    /** face_detect_dialog_timeout_error_default 标志 */
    public static final int face_detect_dialog_timeout_error_default = 0x21050062;

    public static final int face_detect_dialog_btn_ok_default = 0x21050057;

    public static final int face_detect_dialog_btn_sure_default = 0x2105005b;

    /** face_detect_dialog_network_error_default 标志 */
    public static final int face_detect_dialog_network_error_default = 0x2105005f;

    public static final int face_detect_nav_msg_verify_text_default = 0x21050069;

    public static final int face_detect_nav_msg_verify_title = 0x2105006a;

    public static final int face_detect_nav_msg_verify_text2 = 0x21050068;

    public static final int face_detect_nav_msg_verify_btn_text = 0x21050067;

    public static final int face_detect_nav_msg_verify_btn_description = 0x21050066;

    public static final int face_login_nav_msg_verify_btn_description = 0x21050077;

    public static final int face_detect_windows_close = 0x21050076;

    public static final int face_detect_mine = 0x21050065;

    public static final int face_detect_identify = 0x21050064;

    public static final int face_detect_nav_replace = 0x2105006b;

    /**
     * The topText_* ids occupy 0x1c to 0x23. Within this range the indexes follow the alphabetical
     * order of the names (angle, blink, blur, integrity, light, noface, quality, rectwidth), not
     * the order in which they are declared.
     */
    public static final int topText_blink = 0x2105001d;

    public static final int topText_angle = 0x2105001c;

    public static final int topText_light = 0x21050020;

    public static final int topText_rectwidth = 0x21050023;

    public static final int topText_quality = 0x21050022;

    /** topText_noface 标志 */
    public static final int topText_noface = 0x21050021;

    public static final int topText_blur = 0x2105001e;

    public static final int topText_integrity = 0x2105001f;

    public static final int loginment_dialog_btn_retry = 0x21050019;

    public static final int loginment_dialog_btn_go_password = 0x21050018;

    /**
     * The loginment_dialog_error_* ids fall into two ranges: version_msg and version_msg2 sit at
     * 0x1a and 0x1b, while the rest sit between 0x85 and 0x8d.
     */
    public static final int loginment_dialog_error_no_front_fail_msg1 = 0x21050087;

    public static final int loginment_dialog_error_no_front_fail_msg2 = 0x21050088;

    public static final int loginment_dialog_error_version_msg = 0x2105001a;

    public static final int loginment_dialog_error_version_msg2 = 0x2105001b;

    public static final int loginment_dialog_error_unsurpport_os = 0x2105008a;

    public static final int loginment_dialog_error_unsurpport_os_msg2 = 0x2105008b;

    public static final int loginment_dialog_error_interrupt = 0x21050085;

    public static final int loginment_dialog_error_validate_fail_msg1 = 0x2105008c;

    public static final int loginment_not_support_tinted_title_bar_tip = 0x21050090;

    public static final int loginment_not_support_tinted_tile_bar_cancel = 0x2105008e;

    public static final int loginment_not_support_tinted_tile_bar_ok = 0x2105008f;

    public static final int loginment_dialog_error_no_enough_image = 0x21050086;

    public static final int loginment_dialog_error_over_top = 0x21050089;

    public static final int loginment_dialog_error_validate_fail_msg2 = 0x2105008d;

    public static final int alert_camera_closed = 0x21050025;

    public static final int alert_scan_failed = 0x2105002d;

    public static final int alert_interrupt = 0x2105002b;

    public static final int alert_retry_time_out = 0x2105002c;

    public static final int alert_user_quit = 0x2105002f;

    public static final int alert_home_press = 0x2105002a;

    public static final int alert_error_camera_init = 0x21050029;

    public static final int alert_camera_error = 0x21050026;

    public static final int alert_camera_permission_1 = 0x21050027;

    public static final int alert_camera_permission_2 = 0x21050028;

    public static final int alert_unknown_error = 0x2105002e;

    public static final int app_praise_name = 0x21050033;

    public static final int app_other_name = 0x21050032;

    public static final int app_bank_name = 0x21050031;

    public static final int button_cancel = 0x21050036;

    public static final int define_roundedimageview = 0x2105003e;

    /**
     * The library_roundedimageview_* strings fill 0x7a to 0x82.
     * library_roundedimageview_isOpenSource, at 0x7c, is declared far below the others.
     */
    public static final int library_roundedimageview_libraryWebsite = 0x21050080;

    public static final int library_roundedimageview_author = 0x2105007a;

    public static final int library_roundedimageview_authorWebsite = 0x2105007b;

    public static final int library_roundedimageview_libraryDescription = 0x2105007d;

    public static final int library_roundedimageview_libraryName = 0x2105007e;

    public static final int library_roundedimageview_libraryVersion = 0x2105007f;

    public static final int library_roundedimageview_licenseId = 0x21050081;

    public static final int library_roundedimageview_repositoryLink = 0x21050082;

    public static final int button_ok = 0x2105003a;

    public static final int toast_success = 0x2105009a;

    public static final int toast_system_error = 0x2105009b;

    public static final int tip_blur = 0x21050091;

    public static final int button_ok_quit = 0x2105003b;

    public static final int tip_reflective = 0x21050095;

    public static final int button_goto_set = 0x21050039;

    public static final int tip_not_color_card = 0x21050094;

    public static final int tip_scan_head = 0x21050097;

    public static final int tip_scan_country = 0x21050096;

    public static final int tip_no_head = 0x21050093;

    public static final int tip_no_country = 0x21050092;

    public static final int zoloz_branding = 0x21050024;

    public static final int button_continue = 0x21050037;

    public static final int toast_net_error = 0x21050099;

    public static final int tip_text_location_error = 0x21050098;

    public static final int button_retry_upload = 0x2105003d;

    public static final int button_retry = 0x2105003c;

    public static final int button_exit = 0x21050038;

    public static final int bio_titlebar_sound_switch = 0x21050035;

    public static final int bio_titlebar_back = 0x21050034;

    public static final int face_titlebar_sound = 0x21050079;

    public static final int face_titlebar_back = 0x21050078;

    public static final int app_alipay_name_face = 0x21050030;

    public static final int face_detect_alert_dialog_msg_cancle_text_default = 0x21050048;

    public static final int face_detect_alert_dialog_msg_ok_text_default = 0x21050049;

    public static final int face_detect_alert_dialog_msg_timeout = 0x2105004a;

    public static final int face_detect_camera_configuration_cpu_low_title = 0x2105004b;

    public static final int face_detect_camera_configuration_nofront_text = 0x2105004c;

    public static final int face_detect_camera_configuration_nofront_title = 0x2105004d;

    public static final int face_detect_camera_no_permission_text = 0x2105004e;

    public static final int face_detect_camera_no_permission_title = 0x2105004f;

    public static final int face_detect_camera_open_permission_text = 0x21050050;

    public static final int face_detect_camera_unconnect_cancle_text = 0x21050051;

    public static final int face_detect_camera_unconnect_ok_text_default = 0x21050052;

    public static final int face_detect_camera_unconnect_text_default = 0x21050053;

    public static final int face_detect_camera_unconnect_title_default = 0x21050054;

    public static final int face_detect_dialog_algorithm_init_error_default = 0x21050055;

    public static final int face_detect_sample = 0x2105006d;

    public static final int face_detect_toast_no_dectect_action = 0x2105006e;

    public static final int face_detect_toast_not_in_screen = 0x2105006f;

    public static final int face_detect_toast_pitch_angle_not_suitable = 0x21050070;

    public static final int face_detect_toast_too_close = 0x21050071;

    public static final int face_detect_toast_too_dark = 0x21050072;

    public static final int face_detect_toast_too_far = 0x21050073;

    public static final int face_detect_toast_too_shake = 0x21050074;

    public static final int library_roundedimageview_isOpenSource = 0x2105007c;

    /**
     * These two _default ids, at 0x83 and 0x84, pair with loginment_dialog_btn_go_password at 0x18
     * and loginment_dialog_btn_retry at 0x19 above.
     */
    public static final int loginment_dialog_btn_go_password_default = 0x21050083;

    public static final int loginment_dialog_btn_retry_default = 0x21050084;

}
