/*
 * Collects the shared constants of the command channel: metadata and cache keys, config file and
 * directory names, separators, thread names, log tags, network error codes, broadcast actions and
 * notification extra keys. CommandUtil reads COMMAND_CLASS_FULLPATH from an APK's manifest
 * metadata, logs under TAG_UTIL, and compares the running package against the two wallet package
 * names. Every field is static final. The only object among them is the shared lock, so the class
 * holds no state that can be changed.
 */
package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

/**
 * sdk cmd channel constans definition
 *
 */
public class CommandConstans {

    public final static String   COOKIE_DOMAIN_ALIPAY_NET     = "alipay.net";

    public final static String   COOKIE_DOMAIN_ALIPAY_COM     = "alipay.com";

    /**context中获取metadata数据 类全地址 */
    public static final String   COMMAND_CLASS_FULLPATH       = "class_path";

    public static final int      MESSAGE_TASK                 = 0x111;

    /**云端配置文件名*/
    public static final String   FILE_COMMAND_META            = "commandMeta.config";

    public static final String   RUNTIME_CONFIG_META          = "runtimeConfig.config";

    /**RPC 加载等待时间*/
    public static final int      RESOURCE_LOAD_CONTINUE_TIME  = 20;

    /**时间同步时间间隔*/
    public static final int      TIME_POLLING_SYN_INTERVAL_MILL       = 180 * 60 * 1000;

    /**轮询任务间隔*/
    public static final int      TIME_POLLING_TASK_INTERVAL_MILL      = 60;

    /**重复消息过期时间间*/
    public static final int      TIME_REPEATTASK_EXPIRE_MILL      = 8 * 60 * 1000;

    /**缓存关键字*/
    public static final String   TRIGGER_TIME_SHARED_PREFERENCES  = "trigger_time_share";

    public static final String   SYSTEM_TIME_KEY                  = "system_time_key";

    public static final String   TRIGGER_TIME_KEY                 = "trigger_time_key";

    /**
     * This is a single shared Object instance. Any blocks that synchronize on it cannot run at the
     * same time as each other within one class loader. Replacing it with a second instance in some
     * callers would remove that exclusion.
     */
    public static final Object   TASK_EXTS_YNLOCK                 = new Object();

    public static final String   TRIGGER_BIZ_CONTEXT              = "trigger_biz_context";

    public static final String   TRIGGER_FM_CONTEXT               = "trigger_fm_context";

    public static final String   SERVICE_INITIAL_FLAG             = "service_initial_flag";

    /**文件上下文及路径字段*/
    public static final String   KEY_BASEPATH                  = "base_path";              // 基准路径 关键字

    public static final String   KEY_METAPATH                 = "meta_path";            // 云端描述 文件路径

    /**
     *  sd卡 标识符
     * */
    public static final String   BASE_DIR_SD                  = "sd";

    public static final String   FILE_CMD_CONFIG              = "fileCmdConfig";

    public static final String   KEY_EXTERNALSTORAGEPATH = "ext_store_path";      // SD卡的判断

    public static final String   CONFIG_PROPERTY              = "config_property";

    /**目录结构说明见各项说明*/
    //动态目录
    public static final String   DIR_DYNAMIC                  = "dynamic";

    //安装包kayvalue 安装包路径 缓存
    public static final String   DOWNLOAD_META                = "dmeta";

    // 安装包 名 包植 缓存
    public static final String   DIR_META                     = "meta";

    // 安装包 执行落地
    public static final String   DIR_DOWNLOAD                 = "download";

    // 安装包 执行落地
    public static final String   DIR_EXT                      = "ext";

    // 安装包 执行落地
    public static final String   DIR_CMD                      = "cmd";

    /**key-value 连接符*/
    public static final String   KEY_VALUE_SPLIT              = "##";

    /**#连接符*/
    public static final String   ALARM_BAR                    = "#";

    /**|连接符*/
    public static final String   VERTICAL_BAR                 = "|";

    /**,连接符*/
    public static final String   DOT                          = ",";

    //前缀
    public static final String   PUSH_BIZ_PRE                 = "command";

    public static final String   PUSH_DATA                    = "push_ext";

    /**任务调度线程名**/
    public static final String   THREAD_POOL_SERVICE_NAME     = "service_triger";

    /**http manager线程名**/
    public static final String   THREAD_POOL_HTTPMANAGER_NAME = "http_manager";

    /**监听线程名**/
    public static final String   THREAD_POOL_LISTENER_NAME   = "listener_triger";

    /**const script defined**/
    public static final String   JS_FUNCTION_REPLACE          = "##exejs##";

    public static final String   JS_UUIT_REPLACE             = "##uuid##";

    public static final String   JS_EXT_COMMAND_FINISH       = "js-ext-command-finish";

    public static final String   JS_EXT_COMMAND_ERROR        = "js-ext-command-error";

    public static final String HTTP_CLIENT_NAME = "android";     // 监控数据的 渠道定义

    // 日志 标识定义
    public static final String TAG_LISTENER_MANAGER = "listener";           // 监听管理
    public static final String TAG_MANAGER = "manager";                      // job管理
    public static final String TAG_MONITOR = "monitor";                      // 监控事件
    public static final String TAG_COMMAND = "command";                      // 功能框架
    public static final String TAG_TRIGGER = "trigger";                     // 触发事件
    public static final String TAG_UTIL = "util";                           // 工具类
    public static final String TAG_RPC_PROCESS = "RpcProcess";           // 协议处理
    public static final String TAG_SCRIPT = "script";                       // script
    public static final String TAG_RPC_INVOKE = "rpc_invoke";                // RPC执行过程
    public static final String THREAD_POOL_FACADE_INVOKE = "facade_invoke";  // FACADE执行过程
    public static final String TAG_SERIALIZE = "serialize";         // 序列化

    /**
     * The eight network codes take each value from 0 through 7 exactly once, though they are
     * declared out of numeric order. A new code needs a value outside that range to stay distinct.
     */
    public static final int    NETWORK_UNKNOWN_ERROR      = 0;
    public static final int    NETWORK_CONNECTION_EXCEPTION=3;
    public static final int    NETWORK_SERVER_EXCEPTION=5;
    public static final int    NETWORK_SOCKET_EXCEPTION=4;
    public static final int    NETWORK_SSL_EXCEPTION=2;
    public static final int    NETWORK_IO_EXCEPTION=6;
    public static final int    NETWORK_SCHEDULE_ERROR=7;
    public static final int    NETWORK_UNAVAILABLE=1;

    public final static String B_TRIGGER_PUSH_ACTION      = "com.alipay.mobile.push.CMD_RESUPDATE"; // 接收PUSH消息的ACTION
    public final static String B_TRIGGER_SECURITY_LOGIN   = "com.alipay.security.login";       // 接收登录的ACTION
    public final static String B_TRIGGER_NET_CHANGE       = "android.net.conn.CONNECTIVITY_CHANGE";    // 接收NET CHANGE 网络变化的ACTION
    public final static String B_TRIGGER_NOTIFY           = "com.alipay.mobile.command.NOTIFY";  // 接收通用通知的ACTION

    public final static String B_TRIGGER_NOTIFY_WEB       = "com.alipay.mobile.command.WEBNOTIFY";  // 接收通用通知的ACTION

    public final static String NOTIFY_TYPE                = "NOTIFY_TYPE";                       // 通知类型

    public final static String NOTIFY_NOTIFICATION_UNIQUE_FLAG = "NOTIFICATION_UNIQUE_FLAG";                       // 通知ID

    public final static String NOTIFY_WEB_RECEIVER_ACTION = "NOTIFY_WEB_RECEIVER_ACTION";        // 点击后接收者的Action

    public final static String NOTIFY_BODY                = "BODY";                              // 通知正文内容
    public final static String NOTIFY_WEB_BTN_TEXT        = "NOTIFY_WEB_BTN_TEXT";                              // webBTNText
    public final static String NOTIFY_RECEIVER            = "NOTIFY_RECEIVER";
    public final static String NOTIFY_WEB_URL             = "NOTIFY_WEB_URL";                    // H5 URL
    public final static String NOTIFY_WEB_RECEIVER_PARAMS = "NOTIFY_WEB_RECEIVER_PARAMS";        // 点击后执行者的参数
    public final static String NOTIFY_WEB_RECEIVER_PARAMS_COLON = ":";

    public final static String NOTIFY_WEB_RECEIVER_PACKAGE_NAME = "NOTIFY_WEB_RECEIVER_PACKAGE_NAME";        // 点击后执行者的PACKAGE

    public static final String URL              = "URL";

    public static final String COUNTDOWN        = "COUNTDOWN";                               // 下载失败后计算启动时间

    public static final String INTENT_NET_CHANGE_KEY = "INTENT_NET_CHANGE_KEY";           // 网络变化的KEY

    /**
     * This holds the same action string as B_TRIGGER_NOTIFY. An intent built with either constant
     * matches a filter registered with the other.
     */
    public static final String COMMAND_NOTIFY_RECEIVE                       = "com.alipay.mobile.command.NOTIFY";

    /**
     * CommandUtil.isInWallet compares the running package name against this value and
     * WALLET_PACKAGE_NAMERC, ignoring case.
     */
    public static final String WALLET_PACKAGE_NAME       = "com.eg.android.AlipayGphone";

    public static final String WALLET_PACKAGE_NAMERC       = "com.eg.android.AlipayGphoneRC";

    public static final String FILE_TRASK_META            = "taskMeta.config";                        // 存放任务集合的列表

    public static final String FILE_RUNTIME_TRASK_META            = "taskRuntimeMeta.config";      // 存放任务集合的列表 运行时任务

    public static final String FILE_APK_CACHE            =  "installApkCache";                    // 已安装包的缓存

    public static final String FILE_APK_OTP_CACHE            =  "installApkOtpCache";            // 已安装包的缓存 otp

    public static final String PARAM_PKG_NAME = "PACKAGE_NAME";                          // 通知中 APK 安装的

    public static final String RUNTIME_PARAM ="${RuntimeParam}";

    public static final String RUNTIME_PARAM_KEY ="useRuntimeParam";

    // 安全challenge  2小时
    public static final String LOGIN_TIMESTAMP = "center.login.timestamp";    // 登陆时间戳

    /**
     * 1 * 60 * 60 * 2 * 1000 = 7,200,000 ms, which is two hours. The product is computed in int
     * and then widened to long, and it fits either way.
     */
    public static final long LOGIN_ACTION_INTERVAL= 1 * 60 * 60 * 2 * 1000;     // 登陆challenge 时间间隔

    /**
     * 6 * 10000 = 60,000 ms, which is one minute.
     */
    public static final long TIME_FUTURE_TIME_OUT_MILL = 6 * 10000;     //异步Future获取 超时时间间隔
}
