/*
 * Collects the command center's shared constants in static final fields: broadcast actions, intent
 * extra and shared-preference keys, separators, directory and file names, configuration map keys,
 * log tags, thread pool names, network error codes, time intervals and one shared lock object. The
 * class has no methods and no state beyond these fields.
 */
package com.alipay.mobile.command.util;

import android.net.ConnectivityManager;

/**
 * 命令中心常量
 * 
 */
public class CommandConstans {

	/**
	 * Two marker strings that share the js-ext-command prefix and differ only in the -error and
	 * -finish endings.
	 */
	public static final String JS_EXT_COMMAND_ERROR = "js-ext-command-error";
	
	public static final String JS_EXT_COMMAND_FINISH = "js-ext-command-finish";
	
	/**
	 * js如果执行函数替换标记
	 */
	public static final String JS_FUNCTION_REPLACE = "##exejs##";
	
	/**
	 * js中taskUUID替换标记
	 */
	public static final String JS_UUIT_REPLACE = "##taskUUID##";
	
	/**
	 * 消息
	 */
	public static final int MESSAGE_TASK = 0x111;
	
	public static final int RESOURCE_LOAD_CONTINUE_TIME = 20;

	/*----------------与login对接信息------------------*/
	public static final String B_TRIGGER_SECURITY_LOGIN = "com.alipay.security.login";

	/*----------------点对点命令通知信息------------------*/
	public static final String COMMAND_NOTIFY_RECEIVE = "com.alipay.mobile.command.NOTIFY";
	public static final String URL = "URL";
	public static final String NOTIFY_BODY = "BODY";
	public static final String TRIGGER_TYPE = "trigger_type";
	/**
	 * Shared-preference file name, followed by its keys for a trigger time and a system time.
	 */
	public static final String TRIGGER_TIME_SHARED_PREFERENCES = "trigger_time_share";
	public static final String TRIGGER_TIME_KEY = "trigger_time_key";
	public static final String SYSTEM_TIME_KEY = "system_time_key";
	/**
	 * Key/value separator; it uses the same "##" text that frames the JS replacement markers
	 * above.
	 */
	public static final String KEY_VALUE_SPLIT = "##";
	public static final String TRIGGER_BIZ_CONTEXT = "trigger_biz_context";
	public static final String TRIGGER_FM_CONTEXT = "trigger_fm_context";
	
	public static final String NOTIFY_TYPE = "NOTIFY_TYPE";
	/**
	 * A single colon, the same text as SPLIT_DIR below.
	 */
	public static final String NOTIFY_WEB_RECEIVER_PARAMS_COLON=":";
	public static final String NOTIFY_WEB_RECEIVER_PACKAGE_NAME = "NOTIFY_WEB_RECEIVER_PACKAGE_NAME";
	public static final String NOTIFY_WEB_RECEIVER_ACTION = "NOTIFY_WEB_RECEIVER_ACTION";
	public static final String NOTIFY_WEB_RECEIVER_PARAMS = "NOTIFY_WEB_RECEIVER_PARAMS";
	public static final String NOTIFY_WEB_BTN_TEXT = "NOTIFY_WEB_BTN_TEXT";
	public static final String NOTIFY_WEB_URL = "NOTIFY_WEB_URL";
	public static final String NOTIFY_NOTIFICATION_UNIQUE_FLAG = "NOTIFICATION_UNIQUE_FLAG";
	
	public static final String NOTIFY_RECEIVER = "NOTIFY_RECEIVER";
	/**
	 * Alias of the platform's connectivity-change broadcast action, so a filter built with it
	 * receives network changes.
	 */
	public static final String B_TRIGGER_NET_CHANGE = ConnectivityManager.CONNECTIVITY_ACTION;
	/**
	 * Holds the same action text as COMMAND_NOTIFY_RECEIVE, so either constant matches the same
	 * broadcast; the WEBNOTIFY action below is a different string.
	 */
	public static final String B_TRIGGER_NOTIFY = "com.alipay.mobile.command.NOTIFY";
	public static final String B_TRIGGER_NOTIFY_WEB = "com.alipay.mobile.command.WEBNOTIFY";
	
	// 采用点对点通知时的apush命令key
	public static final String B_TRIGGER_PUSH_ACTION = "com.alipay.mobile.push.CMD_RESUPDATE";
    /**
     * Strings used alongside the CMD_RESUPDATE push action: a biz prefix, an extras key and a
     * package-name key.
     */
    public static final String PUSH_BIZ_PRE = "command";
    public static final String PUSH_DATA = "push_ext";
    public static final String PARAM_PKG_NAME = "PACKAGE_NAME";
    public static final String SPLIT_DIR = ":";
    /**
     * Single-character separators; VERTICAL_BAR ends each error entry built in
     * ConfigSwitcher.updateCfg, and DOT holds a comma.
     */
    public static final String VERTICAL_BAR = "|";
    public static final String DOT = ",";
    public static final String ALARM_BAR = "#";
	
	/*----------------用户端标识信息------------------*/
	public static final String BASE_DIR_SD = "sd";

	/*----------------http网络调用标识信息------------------*/

	/**
	 * HTTP请求标识
	 */
	public static final String HTTP_CLIENT_NAME = "android";
	
	/**
	 * js里面需要获取的函数
	 */
	public static final String RUNTIME_PARAM_KEY = "useRuntimeParam";
	
	/**
	 * js里面返回的表达式
	 */
	public static final String RUNTIME_PARAM = "${RuntimeParam}";

	/*----------------命令目录规划------------------*/
	public static final String DIR_CMD = "cmd";
	/**
	 * Plain directory name segments for command storage, none of which contains a path separator.
	 */
	public static final String DIR_DOWNLOAD = "download";
	public static final String DIR_META = "meta";
	public static final String DIR_DYNAMIC = "dynamic";
	public static final String DIR_EXT = "ext";
	public static final String DOWNLOAD_META = "dmeta";
	/** JSON读写文件后缀名. */
	public static final String FILE_COMMAND_META = "commandMeta.config";
	/** JSON读写文件后缀名. */
	public static final String FILE_TRASK_META = "taskMeta.config";
/** JSON读写文件后缀名. */
public final static String FILE_RUNTIME_TRASK_META = "taskRuntimeMeta.config";
	/** APK缓存. */
	public static final String FILE_APK_CACHE = "installApkCache";

	/** OTP APK缓存. */
	public static final String FILE_APK_OTP_CACHE = "installApkOtpCache";
	/**
	 * 运行态配置表
	 */
	public static final String RUNTIME_CONFIG_META = "runtimeConfig.config";
	/**
	 * 配置表
	 */
	public static final String FILE_CMD_CONFIG = "fileCmdConfig";
	public static final String COMMAND_CLASS_FULLPATH = "class_path";
	public static final String CONFIG_PROPERTY = "config_property";

	public static final String KEY_BASEPATH = "base_path";
	public static final String KEY_METAPATH = "meta_path";
	public static final String KEY_EXTERNALSTORAGEPATH = "ext_store_path";

	public static final String SERVICE_INITIAL_FLAG = "service_initial_flag";

	/*----------------log标识信息------------------*/
	public static final String TAG_COMMAND = "command";
	/**
	 * Log tags, one for each area of the command center.
	 */
	public static final String TAG_LISTENER_MANAGER = "listener";
	public static final String TAG_MANAGER = "manager";
	public static final String TAG_RPC_PROCESS = "RpcProcess";
	public static final String TAG_RPC_INVOKE = "rpc_invoke";
	public static final String TAG_SCRIPT = "script";
	public static final String TAG_TRIGGER = "trigger";
	public static final String TAG_UTIL = "util";
	public static final String TAG_MONITOR = "monitor";
	public static final String TAG_SERIALIZE = "serialize";

	/*----------------线程池信息------------------*/
	public static final String THREAD_POOL_SERVICE_NAME = "service_triger";
	/**
	 * Names given to the command center's thread pools.
	 */
	public static final String THREAD_POOL_LISTENER_NAME = "listener_triger";
	public final static String THREAD_POOL_HTTPMANAGER_NAME = "http_manager";
	public final static String THREAD_POOL_FACADE_INVOKE = "facade_invoke";

	/*----------------网络定义------------------*/
	/**
	 * 网络错误返回码
	 */
	public static final int NETWORK_UNKNOWN_ERROR = 0;
	/**
	 * Network error codes run from 0 (unknown) to 7 (schedule error) with no gaps, so each value
	 * names one failure kind.
	 */
	public static final int NETWORK_UNAVAILABLE = 1;
	public static final int NETWORK_SSL_EXCEPTION = 2;
	public static final int NETWORK_CONNECTION_EXCEPTION = 3;
	public static final int NETWORK_SOCKET_EXCEPTION = 4;
	public static final int NETWORK_SERVER_EXCEPTION = 5;
	public static final int NETWORK_IO_EXCEPTION = 6;
	
	/**
	 * 网络错误返回码
	 */
	public static final int NETWORK_SCHEDULE_ERROR = 7;

	/*----------------时间信息------------------*/
	public static final int TIME_POLLING_SYN_INTERVAL_MILL = 3 * 60 * 60 * 1000;
	/**
	 * Evaluates to 1 * 60 = 60.
	 */
	public static final int TIME_POLLING_TASK_INTERVAL_MILL = 1 * 60;
	/**
	 * 8 * 60 * 1000 = 480000 ms, eight minutes; ConfigSwitcher starts timeRepeattaskExpireMill at
	 * the same value.
	 */
	public static final int TIME_REPEATTASK_EXPIRE_MILL = 8 * 60 * 1000;
	/**
	 * 超时时间60S
	 */
	public static final long TIME_FUTURE_TIME_OUT_MILL = 60000;
	
	/**
	 * coolie domain名
	 */
	public final static String COOKIE_DOMAIN_ALIPAY_NET = "alipay.net";
	/**
	 * Cookie domain strings, written without a leading dot.
	 */
	public final static String COOKIE_DOMAIN_ALIPAY_COM = "alipay.com";
	
	public static final String LOGIN_TIMESTAMP = "center.login.timestamp";
	
	/**
	 * Shared monitor: blocks that synchronize on this object exclude each other, so its identity,
	 * not its value, is what matters.
	 */
	public static final Object TASK_EXTS_YNLOCK = new Object();
	
	/**
	 * 倒计时的Key
	 */
	public static final String COUNTDOWN = "COUNTDOWN";
	
	/**
	 * Package name of the wallet app; the RC variant below adds the "RC" suffix.
	 */
	public final static String WALLET_PACKAGE_NAME = "com.eg.android.AlipayGphone";
	
	/**
	 * 2 * 60 * 60 * 1000 = 7200000 ms, two hours; the product is computed in int, fits well below
	 * Integer.MAX_VALUE and is then widened to long.
	 */
	public static final long LOGIN_ACTION_INTERVAL = 2 * 60 * 60 * 1000;
	
	public final static String WALLET_PACKAGE_NAMERC = "com.eg.android.AlipayGphoneRC";
	
	public static final String INTENT_NET_CHANGE_KEY = "INTENT_NET_CHANGE_KEY";
	
}
