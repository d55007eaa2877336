package com.alipay.mobile.openplatform;

/**
 * In package 0x32, type byte 0x08 holds the view IDs. Entry indexes run without gaps from 0x00
 * (web_container) to 0x23 (add_fl), 36 values, and do not follow name order.
 */
public final class R$id {
    /**
     * Every field is a compile-time constant, so javac copies the value into each caller. Changing
     * one here leaves classes that are already compiled holding the old ID.
     */
    public static final int action_bar = 0x32080016;
    public static final int add_fl = 0x32080023;
    public static final int app_button = 0x32080015;
    public static final int app_desc = 0x3208000c;
    public static final int app_icon = 0x32080006;
    public static final int app_line = 0x32080012;
    public static final int app_name = 0x32080007;
    public static final int app_size = 0x3208000b;
    public static final int app_size_label = 0x3208000a;
    public static final int app_slogan = 0x32080014;
    public static final int app_text = 0x3208001a;
    public static final int app_version = 0x32080009;
    public static final int app_version_label = 0x32080008;
    public static final int appdetail_button = 0x3208000d;
    public static final int appdetail_title = 0x32080005;
    public static final int authorization_button = 0x32080003;
    public static final int authorization_title = 0x32080002;
    public static final int bottom_line = 0x32080022;
    public static final int bug_me = 0x32080020;
    public static final int check_button = 0x32080001;
    public static final int empty_view = 0x32080010;
    public static final int fast_login_app_list = 0x3208000f;
    public static final int fast_login_apps_title = 0x3208000e;
    public static final int get_app = 0x3208001b;
    public static final int get_stage = 0x3208001d;
    public static final int launch_app_tv = 0x32080018;
    public static final int launch_bt = 0x32080019;
    public static final int nebula_dev = 0x32080021;
    public static final int no_more_items = 0x32080011;
    public static final int recommend_icon = 0x32080013;
    public static final int rpc_stage = 0x3208001f;
    public static final int show_text = 0x32080017;
    public static final int stage_refreshtime = 0x3208001e;
    public static final int stage_text = 0x3208001c;
    public static final int to_auth_protocal = 0x32080004;
    public static final int web_container = 0x32080000;
}
