package com.alipay.mobile.base.commonbiz;

public final class R {
    /**
     * View tag keys of the auto tracker; the app's resources declare them as ids 0x7f060067 and
     * 0x7f060068.
     */
    public static final class id {
        public static final int auto_track_entityId = 0x7f060067;
        public static final int auto_track_semId = 0x7f060068;
        public static final int search_container = 0x7f060c00;
        public static final int search_button = 0x7f060c01;
        public static final int search_voice = 0x7f060c02;
        public static final int launcher_title_search_item_bg = 0x7f060c03;
        public static final int launcher_title_search_item_button = 0x7f060c04;
        public static final int launcher_title_search_button_bg = 0x7f060c05;
        public static final int diagnose_container = 0x7f060c06;
        public static final int diagnose_progressbar = 0x7f060c07;
        public static final int diagnose_step_info = 0x7f060c08;
        public static final int start_network_diagnose = 0x7f060c09;
        public static final int diagnose_result = 0x7f060c0a;
        public static final int network_diagnose_title = 0x7f060c0b;
        public static final int network_diagnose_tips = 0x7f060c0c;
        public static final int diagnose_img = 0x7f060c0d;
        public static final int tv_back = 0x7f060c0e;
    }

    /** Message texts of the exception handler and the permission gate; declared in the app's resources. */
    public static final class string {
        public static final int exception_network_error_retry = 0x7f080060;
        public static final int exception_network_error_check_network = 0x7f080061;
        public static final int exception_network_slow = 0x7f080062;
        public static final int exception_network_error_wait_retry = 0x7f080063;
        public static final int exception_network_trafic_beyond_limit = 0x7f080064;
        public static final int exception_too_many_people_wait_retry = 0x7f080065;
        public static final int exception_confirm = 0x7f080066;
        public static final int get_storage_permission_title = 0x7f080067;
        public static final int get_storage_permission_msg = 0x7f080068;
        public static final int confirm_btn_permission = 0x7f080069;
        public static final int confirm_btn_go_setting = 0x7f08006a;
        public static final int setting_path = 0x7f08006b;
        public static final int to_google_play = 0x7f081c00;
        public static final int cancel_btn_permission = 0x7f08006c;
        public static final int flow_network_error = 0x7f080400;
        public static final int tryAgin = 0x7f080401;
        public static final int contacts_search = 0x7f080c00;
        public static final int loc_permission_setting = 0x7f080c01;
        public static final int my_qrcode = 0x7f080c02;
        public static final int network_diagnose_alert_title = 0x7f080c03;
        public static final int network_diagnose_alert_comfirm = 0x7f080c04;
        public static final int network_diagnose_alert_cancle = 0x7f080c05;
        public static final int network_diagnose_thanks = 0x7f080c06;
        public static final int network_diagnose_finish = 0x7f080c07;
        public static final int network_diagnose_success = 0x7f080c08;
        public static final int network_diagnose_fail = 0x7f080c09;
        public static final int network_diagnose_start = 0x7f080c0a;
        public static final int network_diagnose_process_tips = 0x7f080c0b;
        public static final int permission_camera_title = 0x7f080c10;
        public static final int permission_camera_subtitle = 0x7f080c11;
        public static final int loc_permission_ok = 0x7f080c12;
        public static final int goto_push_setting = 0x7f080c13;
        public static final int goto_push_setting_sm_t1 = 0x7f080c14;
        public static final int goto_push_setting_hw_t1 = 0x7f080c15;
        public static final int goto_push_setting_hw_t2 = 0x7f080c16;
        public static final int goto_push_setting_op_t1 = 0x7f080c17;
        public static final int bg_prompter_text = 0x7f080c18;
        public static final int notification_default_channel_name = 0x7f080c19;
        public static final int permissionSetting = 0x7f080c1a;
        public static final int guiderTitleHealth = 0x7f080c1b;
        public static final int guiderTitleAuto = 0x7f080c1c;
        public static final int guiderTitleKeepAlive = 0x7f080c1d;
        public static final int permissionConfirm = 0x7f080c1e;
        public static final int shortCutNoSupport = 0x7f080c1f;
        public static final int shortCutCreated = 0x7f080c20;
        public static final int shortCutAdd = 0x7f080c21;
        public static final int shortCutAddYes = 0x7f080c22;
        public static final int shortCutAddNo = 0x7f080c23;
        public static final int get_location_auth_failed = 0x7f080c24;
        public static final int get_location_failed = 0x7f080c25;
        public static final int get_location_net_failed = 0x7f080c26;
        public static final int get_resident_location_userid_failed = 0x7f080c27;
        public static final int get_resident_location_biztype_failed = 0x7f080c28;
        public static final int get_resident_location_service_failed = 0x7f080c29;
        public static final int get_resident_location_result_failed = 0x7f080c2a;
    }

    /** Art of the location permission guide dialog; declared in the app's resources. */
    public static final class drawable {
        public static final int locpermissionsetting = 0x7f020c00;
        public static final int dialog_bg = 0x7f020c01;
        public static final int my_qrcode = 0x7f020c02;
        public static final int permission_camera_icon = 0x7f020c03;
        public static final int pushwhitelist = 0x7f020c04;
    }

    /** Layouts of the launcher title's search and menu buttons; declared in the app's resources. */
    public static final class layout {
        public static final int title_search_button = 0x7f030c00;
        public static final int launcher_title_search_item = 0x7f030c01;
        public static final int launcher_title_search_button = 0x7f030c02;
        public static final int network_diagnose_layout = 0x7f030c03;
        public static final int network_diagnose_fragment = 0x7f030c04;
        public static final int network_not_connected_fragment = 0x7f030c05;
        public static final int ext_flow_tip_view = 0x7f030c06;
        public static final int lay_float_btn = 0x7f030c07;
    }

    /** Sizes of the network diagnosis screen; declared in the app's resources. */
    public static final class dimen {
        public static final int diagnose_result_icon_size = 0x7f0b0c00;
    }

    /** Colours of the permission and push setting guide dialogs; declared in the app's resources. */
    public static final class color {
        public static final int TextColorBlack = 0x7f0a0c00;
    }
}
