package com.alipay.mobile.gesturebiz;

/**
 * Type byte 04; 1862533120 is 0x6F040000. The 97 strings cover entries 0 to 96 (0x60).
 */
public final class R$string
{
    /**
     * Entry 0; from here on, entries rise by one per name in name order, with one exception
     * further down.
     */
    public static final int fingerprint             = 1862533120;
    public static final int fingerprint_agreement_name             = 1862533121;
    public static final int fingerprint_agreement_tip            = 1862533122;
    public static final int fingerprint_click_verify              = 1862533123;
    public static final int fingerprint_dialog_action_retry    = 1862533124;
    public static final int fingerprint_dialog_action_to_open             = 1862533125;
    public static final int fingerprint_dialog_closed              = 1862533126;
    public static final int fingerprint_dialog_content_not_match           = 1862533127;
    public static final int fingerprint_dialog_content_timeout           = 1862533128;
    public static final int fingerprint_dialog_content_to_enroll             = 1862533129;
    public static final int fingerprint_dialog_content_verify            = 1862533130;
    public static final int fingerprint_dialog_content_verify_register          = 1862533131;
    public static final int fingerprint_dialog_count_limit               = 1862533132;
    public static final int fingerprint_dialog_count_limit_login             = 1862533133;
    public static final int fingerprint_dialog_device_limit           = 1862533134;
    public static final int fingerprint_dialog_device_limit_again           = 1862533135;
    public static final int fingerprint_dialog_device_limit_login          = 1862533136;
    public static final int fingerprint_dialog_device_unsupport            = 1862533137;
    public static final int fingerprint_dialog_not_register              = 1862533138;
    public static final int fingerprint_dialog_notpass               = 1862533139;
    public static final int fingerprint_dialog_notpass_login           = 1862533140;
    public static final int fingerprint_dialog_unavailable               = 1862533141;
    public static final int fingerprint_dialog_unavailable_login             = 1862533142;
    public static final int fingerprint_dialog_unavailable_other_login         = 1862533143;
    public static final int fingerprint_dialog_unavailable_retry_login         = 1862533144;
    public static final int fingerprint_manager             = 1862533145;
    public static final int fingerprint_online_verify            = 1862533146;
    public static final int fingerprint_server_unable          = 1862533147;
    public static final int fingerprint_unable_tip              = 1862533148;
    public static final int gesture_Cancle                    = 1862533149;
    public static final int gesture_Ensure                    = 1862533150;
    public static final int gesture_cancelgesture            = 1862533151;
    public static final int gesture_close_btn              = 1862533152;
    public static final int gesture_convenient_guide_tip            = 1862533153;
    public static final int gesture_convenient_know            = 1862533154;
    public static final int gesture_convenient_mode_rbt_tips             = 1862533155;
    public static final int gesture_convenient_mode_tips             = 1862533156;
    public static final int gesture_convenient_mode_tips_only_pattern           = 1862533157;
    public static final int gesture_convenient_tip            = 1862533158;
    public static final int gesture_data_fake_tip            = 1862533159;
    public static final int gesture_dialog_hint                 = 1862533160;
    public static final int gesture_dialog_hint_check             = 1862533161;
    public static final int gesture_drawPattern          = 1862533162;
    public static final int gesture_drawPatternAgain                 = 1862533163;
    public static final int gesture_fillin_correctly            = 1862533164;
    public static final int gesture_forgetPassword            = 1862533165;
    public static final int gesture_forgetPattern           = 1862533166;
    public static final int gesture_goLogin                  = 1862533167;
    public static final int gesture_goLogin_tip            = 1862533168;
    public static final int gesture_gotosee                 = 1862533169;
    public static final int gesture_inputLoginPwd              = 1862533170;
    public static final int gesture_inputpaypwd                   = 1862533171;
    public static final int gesture_keepgesture              = 1862533172;
    public static final int gesture_launcher_mode_rbt_tips             = 1862533173;
    public static final int gesture_launcher_mode_tips             = 1862533174;
    public static final int gesture_launcher_mode_tips_only_pattern           = 1862533175;
    public static final int gesture_loginpassword           = 1862533176;
    public static final int gesture_managePattern           = 1862533177;
    public static final int gesture_mode_convenient            = 1862533178;
    public static final int gesture_mode_convenient_close_hint            = 1862533179;
    public static final int gesture_mode_convenient_open_hint              = 1862533180;
    public static final int gesture_mode_inner_tip             = 1862533181;
    public static final int gesture_modifyPassword            = 1862533182;
    public static final int gesture_networkerror             = 1862533183;
    public static final int gesture_no_mode_rbt_tips             = 1862533184;
    public static final int gesture_no_mode_tips             = 1862533185;
    public static final int gesture_no_mode_tips_only_pattern           = 1862533186;
    public static final int gesture_password                = 1862533187;
    public static final int gesture_passwordDifferentAgain         = 1862533188;
    public static final int gesture_passwordIsWrong_limit          = 1862533189;
    public static final int gesture_passwordTitle             = 1862533190;
    public static final int gesture_passwordTooShort          = 1862533191;
    public static final int gesture_password_check            = 1862533192;
    /**
     * Entry 0x49, which is 73. The next name in order skips to the last entry, and the name after
     * that continues at 74.
     */
    public static final int gesture_password_setting            = 1862533193;
    /**
     * Out of sequence: 1862533216 is 0x6F040060, entry 96, one past verify_gesture. Code must use
     * the constant and never compute a string id from its position.
     */
    public static final int gesture_password_switch             = 1862533216;
    /**
     * Entry 74 (0x4A), which picks up the sequence directly after gesture_password_setting.
     */
    public static final int gesture_patterResetMessage     = 1862533194;
    public static final int gesture_patterResetMessage_check     = 1862533195;
    public static final int gesture_patterSetSuccess              = 1862533196;
    public static final int gesture_resetPattern               = 1862533197;
    public static final int gesture_rpc_notfinish_tip              = 1862533198;
    public static final int gesture_scene_select_mode_tips              = 1862533199;
    public static final int gesture_setPattern              = 1862533200;
    public static final int gesture_setting_tips              = 1862533201;
    public static final int gesture_showOrbit               = 1862533202;
    public static final int gesture_shutdown_tip               = 1862533203;
    public static final int gesture_skip              = 1862533204;
    public static final int gesture_switch_account                   = 1862533205;
    public static final int gesture_validateLoginPwd          = 1862533206;
    public static final int gesture_verify_loginpwd        = 1862533207;
    public static final int gesture_verify_tip               = 1862533208;
    public static final int gesture_verify_title               = 1862533209;
    public static final int security_gesture_forgot_relogin   = 1862533210;
    public static final int security_gesture_relogin        = 1862533211;
    public static final int security_gesture_relogin_check                   = 1862533212;
    public static final int title_unlock           = 1862533213;
    public static final int title_unlock_setting           = 1862533214;
    /**
     * Entry 95 (0x5F), the last one in name order; the only entry above it is
     * gesture_password_switch.
     */
    public static final int verify_gesture         = 1862533215;
}
