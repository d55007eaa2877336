package com.alipay.mobile.nebulabiz;

/**
 * String resource ids for the plugin messages, such as download, location, favorites, error-page
 * and shortcut texts. The values are not in name order, so look a string up by its name and never
 * by its number. Each value must match its entry in the packaged resource table, and code passes
 * these ids to getString.
 */
public final class R$string {
    public static final int add_favorites_failed = 0x29050000;
    public static final int add_favorites_success = 0x29050001;
    public static final int cancel = 0x29050002;
    public static final int canceldownload = 0x29050003;
    public static final int dec_qrcode = 0x29050004;
    public static final int download = 0x29050005;
    public static final int downloadfail = 0x29050006;
    public static final int downloading = 0x29050007;
    public static final int downloadsuccess = 0x29050008;
    public static final int favoriteurl = 0x29050009;
    public static final int getcontact_failed_auth = 0x2905003e;
    public static final int h5_app_update_data = 0x2905000a;
    public static final int h5_cancel = 0x2905003f;
    public static final int h5_choose_album = 0x29050040;
    public static final int h5_download_warn = 0x29050041;
    public static final int h5_download_warn_not_wifi = 0x29050042;
    public static final int h5_download_warn_title = 0x29050043;
    public static final int h5_error_app_msg = 0x2905000b;
    public static final int h5_error_getAppInfo = 0x29050044;
    public static final int h5_error_message = 0x29050045;
    public static final int h5_error_page_SSL_certificate_error = 0x2905000c;
    public static final int h5_error_page_check_network = 0x2905000d;
    public static final int h5_error_page_clear_cache = 0x2905000e;
    public static final int h5_error_page_clear_cache_confirm = 0x2905000f;
    public static final int h5_error_page_clear_cache_success = 0x29050010;
    public static final int h5_error_page_feedback = 0x29050011;
    public static final int h5_error_page_loading_failed = 0x29050012;
    public static final int h5_error_page_refresh = 0x29050013;
    public static final int h5_error_page_reopen_network = 0x29050014;
    public static final int h5_error_page_reopen_wifi = 0x29050015;
    public static final int h5_error_page_repair = 0x29050016;
    public static final int h5_error_page_server_error = 0x29050017;
    public static final int h5_file_notFound = 0x29050046;
    public static final int h5_install_warn = 0x29050047;
    public static final int h5_list_empty = 0x29050048;
    public static final int h5_no_right = 0x29050049;
    public static final int h5_no_right_invoke = 0x2905004a;
    public static final int h5_photo = 0x2905004b;
    public static final int h5_scheme_open = 0x29050018;
    public static final int h5_scheme_open_dft_tip = 0x29050019;
    public static final int h5_scheme_open_tip = 0x2905001a;
    public static final int h5_shareurl = 0x2905001b;
    public static final int h5_shortcut_bad_param = 0x2905004c;
    public static final int h5_shortcut_is_create = 0x2905004d;
    public static final int h5_shortcut_no_activity = 0x2905004e;
    public static final int h5_shortcut_not_support = 0x2905004f;
    public static final int h5_shortcut_use_cancel = 0x29050050;
    public static final int h5_update_again = 0x2905001c;
    public static final int h5_update_fail = 0x2905001d;
    public static final int h5_update_loading = 0x2905001e;
    public static final int h5_upload_file = 0x29050051;
    public static final int h5_video = 0x29050052;
    public static final int inputsafe = 0x2905001f;
    public static final int install = 0x29050053;
    public static final int invalidparam = 0x29050020;
    public static final int locate_failed = 0x29050021;
    public static final int locate_failed_auth = 0x29050022;
    public static final int locate_failed_gps = 0x29050023;
    public static final int locate_net_error = 0x29050024;
    public static final int locate_timeout = 0x29050025;
    public static final int locationmsg = 0x29050026;
    public static final int locationnegbtn = 0x29050027;
    public static final int locationposbtn = 0x29050028;
    public static final int logoutfail = 0x29050029;
    public static final int long_string_error = 0x2905002a;
    public static final int lossparam = 0x2905002b;
    public static final int nav_share = 0x2905002c;
    public static final int networkbusi = 0x2905002d;
    public static final int norightinvoke = 0x2905002e;
    public static final int not_get_value = 0x2905002f;
    public static final int notagreeuseloc = 0x29050030;
    public static final int ok = 0x29050031;
    public static final int ppdownload = 0x29050032;
    public static final int registerfail = 0x29050033;
    public static final int rpc_exception = 0x29050034;
    public static final int rpc_exception_message = 0x29050035;
    public static final int save_failed = 0x29050054;
    public static final int save_image_failed = 0x29050036;
    public static final int save_image_to = 0x29050037;
    public static final int save_to_phone = 0x29050038;
    public static final int send_to_contact = 0x29050039;
    public static final int send_to_favorites = 0x2905003a;
    public static final int startdownload = 0x2905003b;
    public static final int syncupfail = 0x2905003c;
    public static final int whetherdownload = 0x2905003d;
    public static final int wifidownload = 0x29050055;

    public R$string() {
    }
}
