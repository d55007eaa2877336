/*
 * Shared constants for the command and resource code: parameter keys and separators for task
 * strings, broadcast action names, file and directory names, preference keys, log tags, thread
 * pool names and time intervals. Numeric network error codes at the end cover 0 through 7 with no
 * gaps, though they are declared out of numeric order. The only object held is one lock instance.
 */
package com.alipay.mobile.common.download.meta;

public class CommandConstans {

	/**
	 * 唯一标识参数名称
	 */
	public static final String PARAM_PKG_NAME = "PACKAGE_NAME";
	
	/**
	 * task中参数值分隔符 
	 */
	public static final String KEY_VALUE_SPLIT = "##";
	
	/**
	 * The single "#" is part of KEY_VALUE_SPLIT, so splitting on "#" also cuts at every "##":
	 * "a##b" gives "a", "" and "b".
	 */
	public static final String ALARM_BAR = "#";
	
	
	/**
	 * JS回调函数,需要通过replace方式将里面的 ${TaskUUID} 方式进行动态替换
	 */
	public static final String JS_FUNCTION_REPLACE = "##exejs##";
	/**
	 * This placeholder has the same "##...##" shape as JS_FUNCTION_REPLACE, and it contains
	 * KEY_VALUE_SPLIT, so a value still carrying it would be cut at its "##" marks by a split on
	 * that separator.
	 */
	public static final String JS_UUIT_REPLACE = "##taskUUID##";
	
	/**
	 * Keys naming task parameters; each value is the literal key text, so changing a value changes
	 * what task strings must contain.
	 */
	public static final String URL = "URL";
	public static final String NOTIFY_TYPE = "NOTIFY_TYPE";
	public static final String NOTIFY_RECEIVER = "NOTIFY_RECEIVER";
	public static final String NOTIFY_WEB_URL = "NOTIFY_WEB_URL";
	public static final String NOTIFY_WEB_BTN_TEXT = "NOTIFY_WEB_BTN_TEXT";
	public static final String NOTIFY_WEB_RECEIVER_ACTION = "NOTIFY_WEB_RECEIVER_ACTION";
	public static final String NOTIFY_WEB_RECEIVER_PACKAGE_NAME = "NOTIFY_WEB_RECEIVER_PACKAGE_NAME";
	public static final String NOTIFY_WEB_RECEIVER_PARAMS = "NOTIFY_WEB_RECEIVER_PARAMS";
	public static final String NOTIFY_WEB_RECEIVER_PARAMS_COLON=":";
	public static final String COUNTDOWN = "COUNTDOWN";
	public static final String NOTIFY_BODY    ="BODY";
	public static final String NOTIFY_NOTIFICATION_UNIQUE_FLAG="NOTIFICATION_UNIQUE_FLAG";
    /**
     * Holds the same action string as B_TRIGGER_NOTIFY, so a receiver registered with either
     * constant gets the same broadcasts.
     */
    public static final String COMMAND_NOTIFY_RECEIVE = "com.alipay.mobile.command.NOTIFY";

	
	/**
	 * String.split treats its argument as a regular expression, where a bare "|" matches the empty
	 * string and splits between every character. Quote or escape it before splitting on it.
	 */
	public static final String VERTICAL_BAR = "|";
	
	public static final String COMMAND_CLASS_FULLPATH = "class_path";
	/**
	 * Equals the platform's ConnectivityManager.CONNECTIVITY_ACTION broadcast action.
	 */
	public static final String B_TRIGGER_NET_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	public static final String B_TRIGGER_SECURITY_LOGIN = "com.alipay.security.login";
	public static final String B_TRIGGER_UPDATE_ALERT = "com.alipay.security.update.alert";
	public static final String B_TRIGGER_PUSH_ACTION = "com.alipay.mobile.push.CMD_RESUPDATE";
	public static final String B_TRIGGER_NOTIFY = "com.alipay.mobile.command.NOTIFY";
	public static final String B_TRIGGER_NOTIFY_WEB = "com.alipay.mobile.command.WEBNOTIFY";

	public static final String PUSH_DATA = "push_ext";

	public static final String PUSH_BIZ_PRE = "command";

	public static final String WALLET_PACKAGE_NAME = "com.eg.android.AlipayGphone";
	public static final String WALLET_PACKAGE_NAMERC = "com.eg.android.AlipayGphoneRC";
	public static final String HTTP_CLIENT_NAME = "android";
	public static final String COOKIE_DOMAIN_ALIPAY_NET = "alipay.net";
	public static final String COOKIE_DOMAIN_ALIPAY_COM = "alipay.com";
	public static final String INTENT_NET_CHANGE_KEY = "INTENT_NET_CHANGE_KEY";

	/**
	 * Shared monitor object for synchronized blocks; exclusion only holds among blocks that lock
	 * this same instance.
	 */
	public static final Object TASK_EXTS_YNLOCK = new Object();
	
	/**
	 * 0x111 is 273 in decimal.
	 */
	public static final int MESSAGE_TASK = 0x111;
	
	
	public static final String DOT = ",";
	
	/**
	 * Holds 60, with no factor of 1000, unlike the neighbouring time values.
	 */
	public static final int TIME_POLLING_TASK_INTERVAL_MILL = 60;
	/**
	 * The cast makes the product long: 1000*60*1 = 60000.
	 */
	public static final long TIME_FUTURE_TIME_OUT_MILL = (long)1000*60*1;
	/**
	 * 1000*60*60*3 = 10,800,000, which fits in int.
	 */
	public static final int TIME_POLLING_SYN_INTERVAL_MILL = 1000*60*60*3;
	
	/**
	 * 1000*60*8 = 480,000.
	 */
	public static final int TIME_REPEATTASK_EXPIRE_MILL = 1000*60*8;
	
/****************************** File Name ************************************************/

	public static final String FILE_APK_CACHE = "installApkCache";//存放安装包的路径
	
	public static final String FILE_APK_OTP_CACHE = "installApkOtpCache";//存放安装包的路径,增量
	
	/**
	 * Configuration file names; changing a value leaves files already saved under the old name
	 * unread by code using the constant.
	 */
	public static final String FILE_CMD_CONFIG = "fileCmdConfig";
	
	public static final String FILE_COMMAND_META = "commandMeta.config";
	
	public static final String RUNTIME_CONFIG_META = "runtimeConfig.config";
	
	public static final String FILE_TRASK_META = "taskMeta.config";
	
	public static final String FILE_RUNTIME_TRASK_META = "taskRuntimeMeta.config";
	
	/**
	 * KEY
	 */
	public static final String BASE_DIR_SD = "sd";
	
	/**
	 * These values are key strings, not paths.
	 */
	public static final String KEY_BASEPATH = "base_path";
	
	public static final String KEY_METAPATH = "meta_path";
	public static final String KEY_EXTERNALSTORAGEPATH = "ext_store_path";
	
	/**
	 * Single directory names with no separators in them.
	 */
	public static final String DIR_CMD = "cmd";
	public static final String DIR_DOWNLOAD = "download";
	public static final String DIR_META = "meta";
	public static final String DIR_EXT = "ext";
	public static final String DIR_DYNAMIC = "dynamic";
	public static final String RUNTIME_PARAM_KEY = "useRuntimeParam";
	/**
	 * Literal placeholder text. In a regular expression its '$' and braces are special, so
	 * String.replace suits it where replaceAll would not.
	 */
	public static final String RUNTIME_PARAM = "${RuntimeParam}";
	
	public static final String  DOWNLOAD_META   = "dmeta";
	
	public static final String  SYSTEM_TIME_KEY = "system_time_key";
	
	public static final String  TRIGGER_TIME_KEY = "trigger_time_key";
	
	/**
	 * 2*60*60 is computed in int (7200) before the 1000L factor makes the product long: 7,200,000.
	 */
	public static final long    LOGIN_ACTION_INTERVAL = 2*60*60*1000L;
	
	public static final String  LOGIN_TIMESTAMP   = "center.login.timestamp";
	
	public static final String TRIGGER_TIME_SHARED_PREFERENCES = "trigger_time_share";
	public static final String SERVICE_INITIAL_FLAG = "service_initial_flag";
	public static final String TAG_RPC_PROCESS = "RpcProcess";	
	public static final String TRIGGER_BIZ_CONTEXT = "trigger_biz_context";
	public static final String TRIGGER_FM_CONTEXT = "trigger_fm_context";
	public static final String TRIGGER_TYPE = "trigger_type";

	/**LOG 业务TAG**/
	public static final String TAG_RPC_INVOKE = "rpc_invoke";
	/**
	 * Log tag values, continuing through TAG_LISTENER_MANAGER.
	 */
	public static final String TAG_TRIGGER = "trigger";
	public static final String TAG_COMMAND = "command";
	
	public static final String TAG_MANAGER = "manager";
	public static final String TAG_UTIL = "util";
	public static final String TAG_MONITOR = "monitor";
	public static final String TAG_SCRIPT = "script";
    public static final String TAG_SERIALIZE = "serialize";
   
    public static final String TAG_LISTENER_MANAGER = "listener";
    /**LOG 业务TAG**/
    
    
    public static final String CONFIG_PROPERTY = "config_property";
    
    
   
    /**
     * Names of separate thread pools.
     */
    public static final String THREAD_POOL_SERVICE_NAME = "service_triger";
    
    public static final String THREAD_POOL_LISTENER_NAME = "listener_triger";
    
    public static final String THREAD_POOL_FACADE_INVOKE = "facade_invoke";
    
    public static final String THREAD_POOL_HTTPMANAGER_NAME = "http_manager";
    
	/**
	 * Holds 20; no unit is stated.
	 */
	public static final int RESOURCE_LOAD_CONTINUE_TIME = 20;
    
    // 网络连接异常
    public static final int NETWORK_CONNECTION_EXCEPTION = 3;
    
    //未知异常
    public static final int NETWORK_UNKNOWN_ERROR = 0;
    
    // 网络不可用
    public static final int NETWORK_UNAVAILABLE = 1;
    
    //  SSL异常
    public static final int NETWORK_SSL_EXCEPTION = 2;
    
    // 套接字链接异常
    public static final int NETWORK_SOCKET_EXCEPTION = 4;
    
    // 服务器异常状态
    public static final int NETWORK_SERVER_EXCEPTION = 5;
    
    // 数据流异常
    public static final int NETWORK_IO_EXCEPTION = 6;
    
    // 网络执行超时
    public static final int NETWORK_SCHEDULE_ERROR = 7;
    
}
