/*
 * Defines the string keys, action names, error codes and default connection values used by the
 * sync link layer. It also holds three mutable static fields (IS_LINK_TIMEOUT, IS_ACCEPT_DATA and
 * DATA_PARSE_START_TIME). These are ordinary non-final, non-volatile statics that any thread can
 * read or overwrite without locking. All the other members are compile-time constants, so callers
 * get their values inlined.
 */
package com.alipay.mobile.rome.syncsdk.constant;

public class LinkConstants {
    public static final String OSVERSION = "osVersion";
    public static final String OSTYPE = "osType";
    /**
     * The short keys uv and dv sit alongside the longer keys device_version, user_version and
     * old_product_version as separate constants. Code that reads a version field must use the
     * exact key that the data was written with.
     */
    public static final String USERID_VERSION = "uv";
    public static final String UTDID_VERSION = "dv";
    public static final String PRODUCTVERSION = "productVersion";
    public static final String DEVICE_OLD_VERSION = "device_version";
    public static final String OLD_PRODUCT_VERSION = "old_product_version";
    public static final String USER_OLD_VERSION = "user_version";

    /**
     * 协议版本号开始接入新协议
     */
    public static final String NEW_SYNC_VERSION = "6";

    /**
     * 超过多少秒没有数据到来开始超时处理
     */
    public static final int TIMEOUT_CHECK_TIME = 120;
    /**
     * Unlike its neighbours, this is neither final nor volatile. It starts as false when the class
     * loads and is read at run time rather than inlined, so its value is whatever a caller last
     * assigned.
     */
    public static boolean IS_LINK_TIMEOUT = false;

    /**
     * Http协议请求Header中Identity
     */
    public static final String HEAD_PRODUCT_ID_KEY = "AppId";
    /**
     * These are header names, not values. The values sent under AppId, CV, Cookie and Did come
     * from the callers.
     */
    public static final String HEAD_CLIENT_VERSION_KEY = "CV";
    public static final String HEAD_COOKIE_KEY = "Cookie";
    public static final String HEAD_DID_KEY = "Did";

    /**
     * -- 末端信息 --
     */
    public static final String CONNECT_TYPE_OS = "osType";
    /**
     * This is a value rather than a key: it is the text sent under the osType key.
     */
    public static final String CONNECT_OS_NAME = "android";
    public static final String CONNECT_PRODUCT_ID = "pId";
    public static final String CONNECT_APP_NAME = "appName";
    public static final String CONNECT_APP_VERSION = "appVer";


    /**
     * -- Link层可分析日志 --
     */
    public static final String CONNECT_TOKEN_USER = "linkToken";
    public static final String CONNECT_TOKEN_SESSION = "linkExtInfo";
    public static final String CONNECT_HEART_TIMEOUT = "heartTimeOut";
    public static final String CONNECT_CDID = "cdid";
    public static final String CONNECT_CKEY = "cKey";

    /**
     * -- Lanuage --
     */
    public static final String CONNECT_LANGUAGE = "language";

    /**
     * -- Active --
     */
    public static final String CONNECT_ACTION = "action";
    /**
     * These are possible values for the CONNECT_ACTION key. The bind and unbind constants use the
     * ACCTION spelling, so search for that spelling when looking for their uses.
     */
    public static final String CONNECT_ACTION_ACTIVE = "active";
    public static final String CONNECT_ACTION_SWITCH = "switch";
    public static final String CONNECT_ACTION_RECONNECT = "reconn";
    public static final String CONNECT_ACCTION_BINDUSER = "bind";
    public static final String CONNECT_ACCTION_UNBINDUSER = "unbind";

    /**
     * -- Network --
     */
    public static final String CONNECT_TYPE_NETWORK = "network";

    /**
     * -- Imei --
     */
    public static final String CONNECT_IMEI = "imei";

    /**
     * -- Imsi --
     */
    public static final String CONNECT_IMSI = "imsi";

    /**
     * -- SessionId --
     */
    public static final String CONNECT_SESSIONID = "sessionId";

    /**
     * keepliveTime --
     */
    public static final String CONNECT_KEEPLIVE_TIME = "keepLiveTime";


    /**
     * FlowControl --
     */
    public static final String CONNECT_FLOW_CONTROL = "nextConnectItvl";

    /**
     * -- Sync version --
     */
    public static final String CONNECT_SYNCVERSION = "syncVer";

    /**
     * -- DeviceID --
     */
    public static final String CONNECT_DEVICE_ID = "dId";


    /**
     * -- 可以用于标识 --
     */
    public static final String CONNECT_TID = "tid";

    /**
     * -- Message中的内容 --
     */
    public static final String MSG_KEY = "msgKey";
    public static final String MSG_DATA = "msgData";
    public static final String MSG_TIMESTAMP = "msgCreateTime";
    public static final String MSG_APPID = "appId";
    public static final String MSG_PAYLOAD = "payload";


    /**
     * -- PAYLOAD --
     */
    public static final String LONGLINK_APPDATA = "payload";

    /**
     * -- LONGLINK的ACTION名称 --
     */
    public static final String LONGLINK_ACTION_CMD_TRANSFER = "com.alipay.longlink.TRANSFER_";

    /**
     * -- LONGLINK参数默认参数 --
     */
    public static final String LONGLINK_DEAFULT_HOST = "longlink.example";

    /**
     * -- LINK长链接版本号 --
     */
    public static final String LINK_VERSION_KEY = "linkVersion";
    /**
     * Two separate link version values exist: 2.0.0, and 1.1.0 under the GZIP name. They are sent
     * under LINK_VERSION_KEY.
     */
    public static final String LINK_VERSION_VALUE = "2.0.0";
    public static final String LINK_VERSION_VALUE_GZIP = "1.1.0";

    /**
     * -- LONGLINK参数默认参数 --
     */
    public static final String LONGLINK_HK_HOST = "longlink-hk.example";
    /**
     * The defaults pair SSL turned on with port 443, the standard TLS port.
     */
    public static final boolean LONGLINK_DEAFULT_SSL = true;
    public static final int LONGLINK_DEAFULT_PORT = 443;

    /**
     * This is another mutable, non-volatile flag, false at class load.
     */
    public static boolean IS_ACCEPT_DATA = false;
    /**
     * 最大限制，上线用
     */
    public static final int MAX_DATA_SIZE = 1024 * 1024 * 10; // 10M
    /**
     * 错误码
     */
    public static final String ERROR_CODE_DOWNSTREAM_EXCEPTION = "3015";
    public static final String ERROR_CODE_CALLBACK_IS_NULL = "3016";
    public static final String ERROR_REASON_CALLBACK_IS_NULL = "callbackIsNull";

    /**
     * This is a mutable timestamp holder that starts at 0 when the class loads and keeps whatever
     * value a caller last wrote.
     */
    public static long DATA_PARSE_START_TIME = 0;

}
