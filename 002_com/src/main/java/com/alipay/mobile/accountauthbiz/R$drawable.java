package com.alipay.mobile.accountauthbiz;

/**
 * Seventeen drawable ids fill entries 0x00 through 0x10 in name order under type byte 0x02. A
 * layout or code lookup by any of these values fails at runtime if the entry is missing.
 */
public final class R$drawable {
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
