package com.alipay.phone.scancode.c;

/**
 * String identifiers of the scan bundle, resolved through its resources. A name that config2.StringRes also holds keeps
 * the same number there; the others follow after its highest one. Every id must stay distinct.
 */
public final class ScanStringRes {
    public static final int browser_dialog_ok = 1208287283;
    public static final int browser_dlg_cancel = 1208287235;
    public static final int browser_dlg_message = 1208287236;
    public static final int browser_dlg_ok = 1208287237;
    public static final int browser_message_prefix = 1208287284;
    public static final int confirm = 1208287244;
    public static final int dialog_cancel = 1208287285;
    public static final int dialog_title = 1208287286;
    public static final int dummy_my_qrcode = 1208287287;
    public static final int dummy_ok = 1208287248;
    public static final int dummy_qr_barcode_tip = 1208287249;
    public static final int key_tb_count = 1208287280;
    public static final int limit_rpc_subtitle = 1208287252;
    public static final int limit_rpc_title = 1208287253;
    public static final int network_error_check_network = 1208287254;
    public static final int param_error = 1208287257;
    public static final int scan_ar = 1208287282;
    public static final int scan_code = 1208287267;
    public static final int scan_common_error = 1208287268;
    public static final int scan_exit = 1208287271;
    public static final int scan_ma = 1208287273;
    public static final int scan_payee_alipay = 1208287288;
    public static final int url_copy = 1208287275;
    public static final int url_copy_successful = 1208287276;
}
