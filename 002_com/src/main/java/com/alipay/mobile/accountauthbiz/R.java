package com.alipay.mobile.accountauthbiz;

public final class R {

    /**
     * The high byte of each resource id is the package, the next byte the type and the low 16 bits the
     * entry. These are compile-time constants, so callers inline them and must be rebuilt if a value
     * changes.
     */
    public static final class anim {
        public static final int buttom_in = 0x73040000;
        public static final int buttom_out = 0x73040001;
    }

    public static final class attr {
        /**
         * bgColor has the highest entry here (0x03), so it sits last in the ClipWindowView array even
         * though its name sorts first.
         */
        public static final int bgColor = 0x73010003;
        public static final int borderWidth = 0x73010000;
        public static final int clipMargin = 0x73010001;
        public static final int windowShape = 0x73010002;
    }

    /**
     * All eleven color ids share type byte 0x06 and fill entries 0x00 through 0x0a. Each value must
     * stay unique within this type.
     */
    public static final class color {
        public static final int auth_change_blue_00aaee = 0x73060000;
        public static final int auth_change_blue_586C96 = 0x73060001;
        public static final int auth_login_333333 = 0x73060002;
        public static final int auth_login_999999 = 0x73060003;
        public static final int color_transparent = 0x73060004;
        public static final int color_update_00aaee = 0x73060005;
        public static final int color_update_108eea = 0x73060006;
        public static final int color_update_333333 = 0x73060007;
        public static final int color_update_black = 0x73060008;
        public static final int loginColorEnableFalse = 0x73060009;
        public static final int user_change_account_selector = 0x7306000a;
    }

    /**
     * Both dimension ids share type byte 0x07. Only the value is used at runtime, never the field
     * name.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x73070000;
        public static final int activity_vertical_margin = 0x73070001;
    }

    /**
     * Seventeen drawable ids fill entries 0x00 through 0x10 in name order under type byte 0x02. A
     * layout or code lookup by any of these values fails at runtime if the entry is missing.
     */
    public static final class drawable {
        public static final int dialog_img_insurance = 0x73020000;
        public static final int dialog_img_unlock = 0x73020001;
        public static final int highlight_window_crop = 0x73020002;
        public static final int logout_logo_pic = 0x73020003;
        public static final int retry_download_dialog_btn_bg_pressed = 0x73020004;
        public static final int retry_download_dialog_btn_bg_selector = 0x73020005;
        public static final int security_dialog_level_orange = 0x73020006;
        public static final int security_level_line = 0x73020007;
        public static final int simple_toast_bg = 0x73020008;
        public static final int update_common_dialog_bg = 0x73020009;
        public static final int update_common_dialog_cancel_btn_bg_pressed = 0x7302000a;
        public static final int update_common_dialog_cancel_btn_bg_selector = 0x7302000b;
        public static final int update_common_dialog_confirm_btn_bg_pressed = 0x7302000c;
        public static final int update_common_dialog_confirm_btn_bg_selector = 0x7302000d;
        public static final int update_common_dialog_force_confirm_btn_bg_pressed = 0x7302000e;
        public static final int update_common_dialog_force_confirm_btn_bg_selector = 0x7302000f;
        public static final int update_dialog_icon = 0x73020010;
    }

    /**
     * View ids do not follow name order. For example, security_auth_realname_certi is entry 0x00 while
     * auth_login_btn is 0x17. The 54 ids fill 0x00 through 0x35 (0x35 = 53) with no gap, so every
     * value in that range belongs to exactly one field here. findViewById matches on the value alone,
     * so two fields must never share one.
     */
    public static final class id {
        public static final int auth_login_btn = 0x73080017;
        public static final int auth_login_info_ll = 0x73080012;
        public static final int auth_login_iv = 0x73080011;
        public static final int auth_login_logonId_change_tv = 0x73080014;
        public static final int auth_login_logonId_tv = 0x73080013;
        public static final int auth_login_rl = 0x73080010;
        public static final int auth_login_source = 0x73080016;
        public static final int auth_login_tip_ll = 0x73080015;
        public static final int authlogin_titlebar = 0x7308000e;
        public static final int avatar_cropper = 0x73080003;
        public static final int btn_change_phone_number = 0x7308000d;
        public static final int btn_confirm_verify_code = 0x7308000c;
        public static final int btn_send_verify_code = 0x7308000a;
        public static final int clip_bottom = 0x7308001f;
        public static final int clip_left = 0x7308001c;
        public static final int clip_right = 0x7308001e;
        public static final int clip_top = 0x7308001d;
        public static final int clip_window = 0x73080020;
        public static final int crop_window = 0x73080021;
        public static final int et_verify_code = 0x73080009;
        public static final int normal_layout = 0x7308000f;
        public static final int other_error_flowtip_view = 0x73080019;
        public static final int other_error_layout = 0x73080018;
        /**
         * The retry_dialog_* ids hold the top entries, 0x2f to 0x35, while the update_* ids lie just
         * below at 0x23 to 0x2e.
         */
        public static final int retry_dialog_cancel_btn_layout = 0x73080033;
        public static final int retry_dialog_cancel_btn_tv = 0x73080034;
        public static final int retry_dialog_confirm_btn_tv = 0x73080035;
        public static final int retry_dialog_content_tv = 0x73080032;
        public static final int retry_dialog_context_layout = 0x73080031;
        public static final int retry_dialog_title_layout = 0x7308002f;
        public static final int retry_dialog_title_tv = 0x73080030;
        public static final int rpc_error_flowtip_view = 0x7308001b;
        public static final int rpc_error_layout = 0x7308001a;
        public static final int scroll_container = 0x73080005;
        public static final int security_auth_realname_certi = 0x73080000;
        public static final int security_auth_realname_name = 0x73080001;
        public static final int switchLanguage = 0x73080022;
        public static final int title_bar = 0x73080004;
        public static final int titlebar = 0x73080002;
        public static final int tv_area_code = 0x73080007;
        public static final int tv_mobileno = 0x73080008;
        public static final int tv_msg = 0x73080006;
        public static final int tv_verify_error_msg = 0x7308000b;
        public static final int update_cancel_tv = 0x7308002c;
        public static final int update_confirm_tv = 0x7308002e;
        public static final int update_icon_iv = 0x73080024;
        public static final int update_icon_ll = 0x73080023;
        public static final int update_line_viewone = 0x7308002a;
        public static final int update_line_viewtwo = 0x7308002d;
        public static final int update_ll_bottom = 0x7308002b;
        public static final int update_msg_ll = 0x73080027;
        public static final int update_msg_scrollview = 0x73080028;
        public static final int update_msg_tv = 0x73080029;
        public static final int update_title_ll = 0x73080025;
        public static final int update_title_tv = 0x73080026;
    }

    /**
     * Twelve layout ids fill entries 0x00 through 0x0b in name order under type byte 0x03.
     */
    public static final class layout {
        public static final int activity_avatar_crop_image = 0x73030000;
        public static final int activity_sms_verify = 0x73030001;
        public static final int auth_login_main = 0x73030002;
        public static final int auth_login_normal_layout = 0x73030003;
        public static final int auth_login_other_error_layout = 0x73030004;
        public static final int auth_login_rpc_error_layout = 0x73030005;
        public static final int clip_window_view = 0x73030006;
        public static final int image_cropper_view = 0x73030007;
        public static final int layout_language = 0x73030008;
        public static final int transient_notification = 0x73030009;
        public static final int update_common_dialog = 0x7303000a;
        public static final int update_retry_dialog = 0x7303000b;
    }

    /**
     * The 102 string ids fill entries 0x00 through 0x65 under type byte 0x05 with no gap. Only their
     * numeric value reaches getString or a layout, so the field name has no effect at runtime. Any two
     * fields here must keep distinct values, or one text would silently replace another.
     */
    public static final class string {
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

    /**
     * Six style ids fill entries 0x00 through 0x05 under type byte 0x09.
     */
    public static final class style {
        public static final int floatingAni = 0x73090000;
        public static final int floatingStyle = 0x73090001;
        public static final int security_dialog = 0x73090002;
        public static final int security_registed_dialog = 0x73090003;
        public static final int title_text = 0x73090004;
        public static final int updateCommonDialogTheme = 0x73090005;
    }

    public static final class styleable {
        /**
         * The attribute ids are listed in ascending order. Each ClipWindowView_* index points into
         * this array, so reordering it breaks every index.
         */
        public static final int[] ClipWindowView = new int[] {
            0x73010000, 
            0x73010001, 
            0x73010002, 
            0x73010003
        };
        /**
         * Example: index 3 selects 0x73010003, which equals R$attr.bgColor. borderWidth is index 0
         * because it has the lowest id.
         */
        public static final int ClipWindowView_bgColor = 3;
        public static final int ClipWindowView_borderWidth = 0;
        public static final int ClipWindowView_clipMargin = 1;
        public static final int ClipWindowView_windowShape = 2;
    }
}
