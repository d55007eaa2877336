package com.alipay.mobile.openplatform;

/**
 * Type byte 0x04 holds strings in package 0x32, entries 0x00 through 0x37, 56 in all. Resources
 * are resolved purely by this integer, so two names must never share an entry.
 */
public final class R$string {
    public static final int app_authorize = 0x32040000;
    public static final int app_size_label = 0x32040001;
    public static final int app_version_label = 0x32040002;
    public static final int auth_request_check_protocol = 0x32040003;
    public static final int auth_request_info1 = 0x32040004;
    public static final int auth_request_info2 = 0x32040005;
    public static final int checked_protocol = 0x32040006;
    public static final int download = 0x32040007;
    public static final int download_install_app = 0x32040008;
    public static final int downloading = 0x32040009;
    public static final int downloadzhong = 0x3204000a;
    public static final int enter_app = 0x3204000b;
    public static final int fast_login_title = 0x3204000c;
    public static final int installing = 0x3204000d;
    public static final int load_fail = 0x3204000e;
    public static final int open = 0x3204000f;
    public static final int open_app = 0x32040010;
    public static final int openplatform_apkapp_goto_login = 0x32040011;
    public static final int openplatform_app_hint = 0x32040012;
    public static final int openplatform_appdetailactivity_fetching_data = 0x32040013;
    public static final int openplatform_appdetailactivity_network_error = 0x32040014;
    public static final int openplatform_appdetailactivity_system_error = 0x32040015;
    public static final int openplatform_appdetailactivity_try_again = 0x32040016;
    public static final int openplatform_appdetailactivity_username_not_match = 0x32040017;
    public static final int openplatform_appmanageservice_startapp_fail = 0x32040018;
    public static final int openplatform_appmanageservice_update = 0x32040019;
    public static final int openplatform_appstore_authorization_failure = 0x3204001a;
    public static final int openplatform_appstore_quit_authorization = 0x3204001b;
    public static final int openplatform_exdownload = 0x3204001c;
    /**
     * Entry order is not name order here: this one is 0x34, while the entries just above and below
     * it are 0x1c and 0x1d.
     */
    public static final int openplatform_exdownload_cancel = 0x32040034;
    public static final int openplatform_exdownload_finished = 0x3204001d;
    public static final int openplatform_exdownload_percent_title = 0x3204001e;
    public static final int openplatform_exdownloadservice_fail = 0x3204001f;
    public static final int openplatform_exdownloadservice_no = 0x32040020;
    public static final int openplatform_exdownloadservice_quit = 0x32040021;
    public static final int openplatform_exdownloadservice_yes = 0x32040022;
    public static final int openplatform_fast_login_app_quit = 0x32040023;
    public static final int openplatform_fast_login_app_update = 0x32040024;
    public static final int openplatform_fast_login_app_updating = 0x32040025;
    public static final int openplatform_fast_login_list_footer = 0x32040026;
    public static final int openplatform_nativeapp_start_fail = 0x32040027;
    public static final int openplatform_stage_hint = 0x32040028;
    public static final int openplatform_stage_secstage = 0x32040029;
    public static final int openplatform_tool_app = 0x3204002a;
    public static final int openplatform_tool_bug_me = 0x3204002b;
    /**
     * The same applies to 0x35, 0x36 and 0x37. They sit at the end of the range, although their
     * names sort among entries 0x2b to 0x2f.
     */
    public static final int openplatform_tool_launch = 0x32040035;
    public static final int openplatform_tool_nebula_app_dev = 0x32040036;
    public static final int openplatform_tool_stage_refresh = 0x3204002c;
    public static final int openplatform_tool_stage_rpc = 0x3204002d;
    public static final int openplatform_tool_stage_toast = 0x3204002e;
    public static final int openplatform_tool_test_api = 0x32040037;
    public static final int openplatform_tool_title = 0x3204002f;
    public static final int openplatform_tool_toast_appid = 0x32040030;
    public static final int openplatform_tool_toast_stage = 0x32040031;
    public static final int update_app = 0x32040032;
    public static final int updateing = 0x32040033;
}
