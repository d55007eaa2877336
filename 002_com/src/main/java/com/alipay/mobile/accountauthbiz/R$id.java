package com.alipay.mobile.accountauthbiz;

/**
 * View ids do not follow name order. For example, security_auth_realname_certi is entry 0x00 while
 * auth_login_btn is 0x17. The 54 ids fill 0x00 through 0x35 (0x35 = 53) with no gap, so every
 * value in that range belongs to exactly one field here. findViewById matches on the value alone,
 * so two fields must never share one.
 */
public final class R$id {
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
