package com.alipay.mobile.accountauthbiz;

/**
 * Twelve layout ids fill entries 0x00 through 0x0b in name order under type byte 0x03.
 */
public final class R$layout {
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
