/*
 * Holds the string keys and values used to build long-link connect requests and message payloads,
 * the string error codes reported on failure, default host, port and SSL settings, and size and
 * time limits. Three fields are not final: DATA_PARSE_START_TIME, IS_LINK_TIMEOUT and
 * IS_ACCEPT_DATA. They act as process-wide state that any code can read or change.
 */
package com.alipay.mobile.rome.syncsdk.constant;

/**
 * 远程连接常量类,主要包括连接过程中用到的常量
 * CV:版本号、DID:设备号、SYNCVERSION:同步版本号
 *
 */
public class LinkConstants {

    // -- cookie相关常量
    public static final String HEAD_COOKIE_KEY = "Cookie";

    public static final String HEAD_CLIENT_VERSION_KEY = "CV";

    public static final String HEAD_DID_KEY = "Did";

    public static final String HEAD_PRODUCT_ID_KEY = "AppId";

    public static final String UTDID_VERSION = "dv";

    public static final String USERID_VERSION = "uv";

    public static final String LINK_VERSION_KEY = "linkVersion";

    /**
     * There are two candidate values for LINK_VERSION_KEY. The one named for gzip is "1.1.0".
     */
    public static final String LINK_VERSION_VALUE = "2.0.0";

    public static final String LINK_VERSION_VALUE_GZIP = "1.1.0";

    public static final String PRODUCTVERSION = "productVersion";

    public static final String OSTYPE = "osType";

    public static final String OS_VERSION = "osVersion";

    public static final String DEVICE_OLD_VERSION = "device_version";

    public static final String USER_OLD_VERSION = "user_version";

    public static final String OLD_PRODUCT_VERSION = "old_product_version";

    /**
     * This is a String, not a number, so it is compared and sent as text.
     */
    public static final String NEW_SYNC_VERSION = "6";

    // -- 长链接业务数据常量
    public static final String LONGLINK_APPDATA = "payload";

    public static final String MSG_PAYLOAD = "payload";

    public static final String MSG_DATA = "msgData";

    public static final String MSG_KEY = "msgKey";

    public static final String MSG_APPID = "appId";

    public static final String MSG_TIMESTAMP = "msgCreateTime";

    // -- 长链接连接协议常量

    public static final String CONNECT_ACTION = "action";

    public static final String CONNECT_PRODUCT_ID = "pId";

    public static final String CONNECT_DEVICE_ID = "dId";

    public static final String CONNECT_IMEI = "imei";

    public static final String CONNECT_IMSI = "imsi";

    public static final String CONNECT_CKEY = "cKey";  //connect key

    public static final String CONNECT_CDID = "cdid"; //connect did 区分 DeviceId

    public static final String CONNECT_TOKEN_USER = "linkToken"; //userid

    public static final String CONNECT_TOKEN_SESSION = "linkExtInfo";

    public static final String CONNECT_TYPE_NETWORK = "network";    //net type

    public static final String CONNECT_APP_VERSION = "appVer";    //ver

    public static final String CONNECT_SYNCVERSION = "syncVer";    //ver

    /**
     * Unlike its neighbours, this holds a value ("android") and not a key. It is meant to go under
     * CONNECT_TYPE_OS, and that key equals OSTYPE ("osType").
     */
    public static final String CONNECT_OS_NAME = "android";  //ostype

    public static final String CONNECT_SESSIONID = "sessionId";

    public static final String CONNECT_HEART_TIMEOUT = "heartTimeOut";  //heartTimeOut

    /**
     * 流控时间间隔 单位为秒
     */
    public static final String CONNECT_FLOW_CONTROL = "nextConnectItvl";

    /**
     * 线路心跳
     */
    public static final String CONNECT_KEEPLIVE_TIME = "keepLiveTime";

    /**
     * 操作系统类型
     */
    public static final String CONNECT_TYPE_OS = "osType";

    public static final String CONNECT_APP_NAME = "appName";

    public static final String CONNECT_EXT_PARAMS = "extParams";

    public static final String CONNECT_LANGUAGE = "language";

    public static final String CONNECT_TID = "tid";

    // -- 错误码常量
    //下发数据异常
    public final static String ERROR_CODE_DOWNSTREAM_EXCEPTION = "3015";
    public final static String ERROR_REASON_CALLBACK_IS_NULL = "callbackIsNull";
    public final static String ERROR_CODE_CALLBACK_IS_NULL = "3016";
    public final static String ERROR_CODE_CHANGE_FUNC = "3100";
    public final static String ERROR_CODE_COLLECT_FUNC = "3101";
    public final static String ERROR_CODE_REPORT_FUNC = "3102";
    public final static String ERROR_CODE_DATA_FUNC = "3103";
    public final static String ERROR_CODE_ONCREATE_FUNC = "3104";
    public final static String ERROR_CODE_UPDATE_TUNNEL_FUNC = "3105";
    public final static String ERROR_CODE_BIZ_CALLBACK_FUNC = "3106";
    public final static String ERROR_CODE_BIZ_EVENT_FUNC = "3107";
    public final static String ERROR_CODE_DB_FILE_RENAME = "3108";

    public static final String MOBILE_MODEL = "model";
    public static final String MOBILE_MANUFACTURER = "manufacturer";

    // longlink network
    public static final String LONGLINK_DEAFULT_HOST = "longlink.example";
    public static final String LONGLINK_HK_HOST = "longlink-hk.example";
    /**
     * Port 443 is paired with LONGLINK_DEAFULT_SSL being true.
     */
    public static final int LONGLINK_DEAFULT_PORT = 443;
    public static final boolean LONGLINK_DEAFULT_SSL = true;
    /**
     * This starts at 0 and is not final, so any code may overwrite it.
     */
    public static long DATA_PARSE_START_TIME = 0;

    public static final String LONGLINK_ACTION_CMD_TRANSFER = "com.alipay.longlink.TRANSFER_";

    // 是否连接超时状态
    public static boolean IS_LINK_TIMEOUT = false;

    // 数据是否是正常状态，IS_ACCEPT_DATA = false 为异常状态
    public static boolean IS_ACCEPT_DATA = false;

    // 接受下发数据的最大容忍度
    public static final int MAX_DATA_SIZE = 1024 * 1024 * 10;

    // 超时时间检测,单位为秒
    public static final int TIMEOUT_CHECK_TIME = 2 * 60;

    /**
     * 保持连接动作
     */
    final static public String CONNECT_ACTION_ACTIVE = "active"; // 激活连接

    /**
     * SpdyConnectionAdaptor sets this value when ReconnCtrl has no connect action before a
     * reconnect.
     */
    final static public String CONNECT_ACTION_SWITCH = "switch"; // 链路切换

    final static public String CONNECT_ACTION_RECONNECT = "reconn"; // 断开重连

    final static public String CONNECT_ACTION_BINDUSER = "bind"; // 绑定用户

    final static public String CONNECT_ACTION_UNBINDUSER = "unbind"; // 解除绑定

}
