package com.alipay.mobile.openplatform;

/**
 * Type byte 0x03 means layout in this package; the nine layouts take entries 0x00 to 0x08.
 */
public final class R$layout {
    public static final int activity_authorization_protocol = 0x32030000;
    public static final int activity_request_authorization = 0x32030001;
    public static final int app_detail_activity = 0x32030002;
    public static final int fast_login_app_activity = 0x32030003;
    public static final int fast_login_list_footer = 0x32030004;
    public static final int fast_login_list_item = 0x32030005;
    public static final int insert_app_activity = 0x32030006;
    public static final int openplatform_show = 0x32030007;
    public static final int openplatform_tool = 0x32030008;
}
