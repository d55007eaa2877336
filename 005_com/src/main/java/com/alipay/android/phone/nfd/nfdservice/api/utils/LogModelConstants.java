/*
 * Integer and string codes that label log records for the Wi-Fi discovery flow: notification
 * types, click actions, operation numbers, per-operation result codes, authentication and security
 * type strings, and Wi-Fi update methods. Result codes are scoped to their operation, so the same
 * number means different outcomes in different groups, and RC_SUCCESS (0) is shared by all of
 * them. Operation numbers are not contiguous; there are gaps between 14 and 20, 21 and 25, and 27
 * and 30.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

/**
 * Holds only static constants; callers reference the fields through the class.
 */
public class LogModelConstants {

    /**
     * Private so the class cannot be instantiated from outside; it has no instance state.
     */
    private LogModelConstants() {
        // UtilityClass
    }

    //***************** 通知类型 Type ******************
    //发现附近Wi-Fi
    public static final int NOTIFY_TYPE_DISCOVERED_WIFI = 0;

    //未认证
    public static final int NOTIFY_TYPE_NO_CERTIFICATION = 1;

    //已认证
    public static final int NOTIFY_TYPE_HAS_CERTIFIED = 2;

    //****************** 点击通知后的操作类型 Action ******************

    //点击打开通知
    public static final int CLICK_OPEN = 1;
    //点击关闭通知
    public static final int CLICK_CLOSE = 2;

    // ***************** 操作编号 OperationType *********************
    //wifi 扫描
    public static final int OPER_TYPE_WIFI_SCAN = 1;
    //wifi匹配获取匹配结果
    public static final int OPER_TYPE_WIFI_MATCH = 2;
    //发送通知
    public static final int OPER_TYPE_SEND_NOTIF = 3;
    //点击通知
    public static final int OPER_TYPE_CLICK_NOTIF = 4;

    //连接wifi
    public static final int OPER_TYPE_CONN_WIFI = 5;
    //获取认证token
    public static final int OPER_TYPE_GET_AUTH_TOKEN = 6;
    //认证上网
    public static final int OPER_TYPE_AUTH = 7;
    //认证建立
    public static final int OPER_TYPE_FULL_COMPLETE = 8;
    //断开连接
    public static final int OPER_TYPE_DISCONN = 9;
    //连接过程中点击返回键
    public static final int OPER_TYPE_CONN_WIFI_BACK_KEY = 10;
    //更新Wi-Fi库
    public static final int OPER_TYPE_WIFI_UPDATE = 11;
    //请求商户的跳转信息 reqshoppost
    public static final int OPER_TYPE_REQ_SHOP_POST = 12;
    //请求跳转页面
    public static final int OPER_TYPE_REQ_GOTO_URL = 13;
    //认证页点击事件
    public static final int OPER_TYPE_CLICK_PORTAL = 14;
    //联通联网 获取LoginURL
    public static final int OPER_TYPE_CU_GET_LOGIN_URL = 20;
    //联通联网 获取用户信息
    public static final int OPER_TYPE_CU_GET_USER_INFO = 21;

    //302跳转检测
    public static final int OPER_TYPE_OTP_302 = 25;
    //一次认证
    public static final int OPER_TYPE_OTP_AUTH_FIRST = 26;
    //二次认证
    public static final int OPER_TYPE_OTP_AUTH_SECOND = 27;

    //WiFi设置弹窗-点击“立即连接”
    public static final int OPER_TYPE_WIFI_SETTING_POPUP_CONNECT = 30;
    //WiFi设置弹窗-点击“关闭”
    public static final int OPER_TYPE_WIFI_SETTING_POPUP_CLOSE = 31;
    //wifi自动发现开关
    public static final int OPER_TYPE_NFD_WIFI_SETTING_DISCOVERY_SWITCH = 32;
    //wifi设置弹窗开关
    public static final int OPER_TYPE_NFD_WIFI_SETTING_WIFIPOPUP_SWITCH = 33;
    //WiFi设置弹窗展示
    public static final int OPER_TYPE_WIFI_SETTING_POPUP_SHOW = 34;
    //WiFi设置弹窗进入Wifi列表
    public static final int OPER_TYPE_WIFI_SETTING_POPUP_ENTRY_WIFILIST = 35;

    // ***************** 返回码REASONCODE ***************************
    public static final int RC_SUCCESS = 0;
    //AUTH 认证
    public static final int RC_AUTH_EXCEPTION = 1;
    /**
     * Auth codes 1 and 2 recur in other groups, so a logged code only identifies an outcome when
     * it is read with its operation type, such as OPER_TYPE_AUTH.
     */
    public static final int RC_AUTH_FAIL = 2;

    //CONN 连接WiFi
    public static final int RC_CONN_WIFI_DISCON = 1;
    /**
     * Connection codes run from 1 to 4 and overlap the auth codes numerically: 2 here means target
     * changed, while 2 under auth means failure.
     */
    public static final int RC_CONN_WIFI_TARGET_CHGED = 2;
    public static final int RC_CONN_WIFI_FAIL = 3;
    /**
     * A new connection code should continue after 4 so that values stay unique within this group.
     */
    public static final int RC_CONN_WIFI_TIMEOUT = 4;

    //GET_AUTH_TOKEN  获取认证token
    public static final int RC_GET_AUTH_TOKEN_EXCEPTION = 1;

    //Auth Login Url [获取认证页地址]
    public static final int RC_GET_AUTH_LOGINURL_EXCEPTION = 1;
    /**
     * Login URL codes reuse 1 and 2 in the same way as the auth group.
     */
    public static final int RC_GET_AUTH_LOGINURL_FAIL = 2;

    //Wifi Update
    public static final int RC_WIFI_UPDATE_EXCEPTION = 1;
    public static final int RC_WIFI_UPDATE_FAIL = 2;
    /**
     * Update codes add 3 for an empty result, separate from 2 for failure.
     */
    public static final int RC_WIFI_UPDATE_EMPTY = 3;

    //Req Shop Post
    public static final int RC_REQ_SHOP_POST_EXCEPTION = 1;
    /**
     * The shop post group puts empty at 2, not at 3 as the update group does, so the same kind of
     * outcome has different numbers in different groups.
     */
    public static final int RC_REQ_SHOP_POST_EMPTY = 2;

    //Req Goto Url
    public static final int RC_REQ_GOTO_URL_EXCEPTION = 1;
    /**
     * Uses the same numbering as the shop post group.
     */
    public static final int RC_REQ_GOTO_URL_EMPTY = 2;

    // Get User Info
    public static final int RC_GET_USER_INFO_EXCEPTION = 1;
    /**
     * User info codes follow the auth numbering: 1 for an exception, 2 for a failure.
     */
    public static final int RC_GET_USER_INFO_FAIL = 2;


    //**************** 类型扩展信息 ExtInfo["ext"] *********************
    //***** 认证类型（内联) *********
    //认证类型:portal定制
    public static final String AUTH_PORTAL = "portal_auth";
    //认证类型:第三方内联
    public static final String AUTH_OTP_ALIGUEST = "ali_guest";
    //认证类型:中国联通
    public static final String AUTH_CHINA_UNICOM = "china_unicom";
    //认证类型:中国电信
    public static final String AUTH_CHINA_TELECOM = "china_net";
    //认证类型:通过302方式认证
    public static final String AUTH_OTP_ALIGUEST_302 = "ali_guest_302";
    //认证类型:WRT IP方式认证
    public static final String AUTH_OTP_ALIGUEST_WRT_IP = "ali_guest_wrt_ip";
    //认证类型:通过下发的认证url认证
    public static final String AUTH_OTP_ALIGUEST_WRT_URL = "ali_guest_wrt_url";

    //********* 加密类型  ([NONE,WEP,WPA,WPA2,WPA_WPA2,EAP])
    public static final String SECURITY_NONE = "NONE";
    /**
     * Security values are plain upper-case strings; SECURITY_UNKNOWN is not in the list given in
     * the section comment above.
     */
    public static final String SECURITY_WEP = "WEP";
    public static final String SECURITY_WPA = "WPA";
    public static final String SECURITY_WPA2 = "WPA2";
    public static final String SECURITY_WPA_WPA2 = "WPA_WPA2";
    public static final String SECURITY_EAP = "EAP";
    public static final String SECURITY_UNKNOWN = "UNKNOWN";

    //**************** WIFI更新方式*********************
    //全量更新
    public static final int WIFI_UPDATE_METHOD_SYNCALLREGIONS = 1;
    //按经纬度更新，上送经纬度下行 指定范围的Wi-Fi
    public static final int WIFI_UPDATE_METHOD_SYNCBYCOORDINATE = 2;
    //按照经纬度查询， 上送经纬度下行 匹配的Wi-Fi
    public static final int WIFI_UPDATE_METHOD_QUERYBYCOORDINATE = 3;
    //增量更新
    public static final int WIFI_UPDATE_METHOD_SYNCBYDELTA = 4;

}
