package com.alipay.mobile.accountauthbiz;

/**
 * The 102 string ids fill entries 0x00 through 0x65 under type byte 0x05 with no gap. Only their
 * numeric value reaches getString or a layout, so the field name has no effect at runtime. Any two
 * fields here must keep distinct values, or one text would silently replace another.
 */
public final class R$string {
    public static final int about_update_find_new_version = 0x73050000;
    public static final int about_update_force_process = 0x73050001;
    public static final int about_update_next_time_to_choice = 0x73050002;
    public static final int about_update_now = 0x73050003;
    public static final int alipay_auth_title = 0x73050004;
    public static final int alipay_cancel = 0x73050005;
    public static final int alipay_cannot = 0x73050006;
    public static final int alipay_close = 0x73050007;
    public static final int alipay_dont_continuous_digital = 0x73050008;
    public static final int alipay_dont_digital_idcard = 0x73050009;
    public static final int alipay_dont_digital_inphone = 0x7305000a;
    public static final int alipay_dont_same_digital = 0x7305000b;
    public static final int alipay_download = 0x7305000c;
    public static final int alipay_download_failed = 0x7305000d;
    public static final int alipay_download_finished = 0x7305000e;
    public static final int alipay_face_i_know = 0x7305000f;
    public static final int alipay_password_unequal_reinput = 0x73050010;
    public static final int alipay_sms_code_delay_tip = 0x73050011;
    public static final int alipay_unset = 0x73050012;
    public static final int alipay_wallet = 0x73050013;
    public static final int application_name = 0x73050014;
    public static final int auth_login_now = 0x73050015;
    public static final int auth_login_tip = 0x73050016;
    public static final int authcenter_validate_username_not_null = 0x73050017;
    public static final int avatar_crop_image_use = 0x73050018;
    public static final int change_account_login = 0x73050019;
    public static final int client_update_desc = 0x7305001a;
    /**
     * From here the values are not in name order. dialog_action_cancel is entry 0x59, above
     * user_change_account at 0x58, although its name sorts far earlier. The entries 0x59 to 0x65
     * belong to these later names: the dialog_action_*, dialog_back_msg, input_verify_code,
     * send_verify_code*, silent_auth_login_error*, sms_verify_change_phone_number and switch_*
     * strings.
     */
    public static final int dialog_action_cancel = 0x73050059;
    public static final int dialog_action_change_phone = 0x7305005a;
    public static final int dialog_back_msg = 0x7305005b;
    public static final int download_new_version = 0x7305001b;
    public static final int enable_now = 0x7305001c;
    public static final int exit_wallet = 0x7305001d;
    public static final int fine = 0x7305001e;
    public static final int foundNewVersion = 0x7305001f;
    public static final int get_authtoken_failed = 0x73050020;
    public static final int go_back_bizapp = 0x73050021;
    public static final int input_verify_code = 0x7305005c;
    public static final int language_switch = 0x73050022;
    public static final int logout_cancel = 0x73050023;
    public static final int logout_current_account = 0x73050024;
    public static final int logout_open_protected = 0x73050025;
    public static final int logout_title_has_gesture = 0x73050026;
    public static final int logout_title_none_gesture = 0x73050027;
    public static final int logout_trust_msg = 0x73050028;
    public static final int logout_trust_no = 0x73050029;
    public static final int logout_trust_yes = 0x7305002a;
    public static final int network_error_sub_tip = 0x7305002b;
    public static final int network_error_tip = 0x7305002c;
    public static final int no_camera_app = 0x7305002d;
    public static final int no_camera_permission = 0x7305002e;
    public static final int no_image_app = 0x7305002f;
    public static final int open_gesture_unlock = 0x73050030;
    public static final int open_no = 0x73050031;
    public static final int open_now = 0x73050032;
    public static final int retry_download = 0x73050033;
    public static final int retry_download_title = 0x73050034;
    public static final int retry_get_appinfo = 0x73050035;
    public static final int security_back_paypwd_dialog = 0x73050036;
    public static final int security_baoLing = 0x73050037;
    public static final int security_certified = 0x73050038;
    public static final int security_complete_userQ_info = 0x73050039;
    public static final int security_complete_userQ_info_fail = 0x7305003a;
    public static final int security_complete_userQ_info_succ = 0x7305003b;
    public static final int security_complete_userQ_info_succ_pwd = 0x7305003c;
    public static final int security_confirm = 0x7305003d;
    public static final int security_connect_network_fail = 0x7305003e;
    public static final int security_downloading_new_version = 0x7305003f;
    public static final int security_find_new_version = 0x73050040;
    public static final int security_inDependentPwd = 0x73050041;
    public static final int security_login_text = 0x73050042;
    public static final int security_otp_network_error_2 = 0x73050043;
    public static final int security_pay_pwd_txt = 0x73050044;
    public static final int security_positiveButton = 0x73050045;
    public static final int security_sure = 0x73050046;
    public static final int security_taobao_sso_login_welcome = 0x73050047;
    public static final int security_update_now = 0x73050048;
    public static final int security_validate_title_txt = 0x73050049;
    public static final int send_verify_code = 0x7305005d;
    public static final int send_verify_code_again = 0x7305005e;
    /**
     * send_verify_code_countdown is entry 0x5f, although its neighbour setting_now below is only
     * 0x4a.
     */
    public static final int send_verify_code_countdown = 0x7305005f;
    public static final int setting_now = 0x7305004a;
    public static final int silent_auth_login_error = 0x73050060;
    public static final int silent_auth_login_error_confirm = 0x73050061;
    public static final int silent_update_default_desc = 0x7305004b;
    public static final int silent_update_find_new_version = 0x7305004c;
    public static final int silent_update_install = 0x7305004d;
    public static final int silent_update_next_time = 0x7305004e;
    public static final int simple_pwd_set_success = 0x7305004f;
    public static final int simple_pwd_set_success_tip = 0x73050050;
    public static final int sms_verify_change_phone_number = 0x73050062;
    public static final int srcnotsupported = 0x73050051;
    public static final int switch_msg = 0x73050063;
    public static final int switch_no = 0x73050064;
    public static final int switch_now = 0x73050065;
    public static final int titlebar_back = 0x73050052;
    public static final int update_cancel = 0x73050053;
    public static final int update_fail_retry = 0x73050054;
    public static final int update_fail_retry_title = 0x73050055;
    public static final int upgrade_cdp_default_tip = 0x73050056;
    public static final int upgrade_download_failed = 0x73050057;
    public static final int user_change_account = 0x73050058;
}
