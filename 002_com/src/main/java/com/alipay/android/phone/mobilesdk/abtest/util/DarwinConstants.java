/*
 * Shared constants for the A/B-test module: log keys, separators for key/value strings,
 * local-store keys, remote switch keys, and the limits SpmUtil uses when it walks fragments. The
 * class holds only static final values, so other classes read them directly and no state lives
 * here.
 */
package com.alipay.android.phone.mobilesdk.abtest.util;

public class DarwinConstants {
    
    public static final String LOGKEY_USERCASE_DIVERSION = "diversion";
    public static final String LOGKEY_USERCASE_UPCONF = "updateConf";
    public static final String LOGKEY_SCENARIO_ENTRANCE = "scenarioEntrance";
    public static final String LOGKEY_APPNAME = "appName";
    public static final String LOGKEY_BIZTYPE = "darwin";//业务类型
    public static final String LOGKEY_EXP_PARAMS = "expParams";
    
    /**
     * Used as the user id value when no user is logged in.
     */
    public static final String UID_NON_LOGIN = "non-login";
    /**
     * SEP_K_AND_V joins a key to its value and SEP_BETWEEN_KVS joins the pairs, giving strings
     * shaped like k1:v1&k2:v2.
     */
    public static final String SEP_K_AND_V = ":";
    public static final String SEP_BETWEEN_KVS = "&";
    
    public static final String INTERNAL_SEPERATOR = "|";
    public static final String EXINFO2_SEPERATOR = ";";
    
    public static final String DARWIN_CARRY_BACK_KEY = "darwinTracker";
    public static final String DARWIN_KEY_EXPVER_ID = "expVerId";
    
    public static final String ALIPAY_LOGIN_CLASS_NAME = "com.eg.android.AlipayGphone.AlipayLogin";//登录LoginActivity的类名
    /**
     * App id that goes with the login activity class name above.
     */
    public static final String ALIPAY_LOGIN_APPID = "20000002";
    
    /**
     * Caps how many fragments getSpmForFragments inspects. With 15, the scan stops after the
     * fifteenth fragment even if none of them yielded an spm.
     */
    public static final int MAX_FRAGMENTS_TO_ITERATE_FOR_SPM = 15; // Max尝试的fragment数量
    /**
     * Name of the private list field that SpmUtil reads by reflection from a platform
     * FragmentManager. If the platform class has no field by this name, the lookup throws and
     * SpmUtil only logs a warning.
     */
    public static final String FRAG_MGR_FIELD_NAME = "mActive";// fragment manager字段名
    public static final String SEP_SPM_OPTYPE = "__";// 分隔符
    
    ////////////////__LocalStore中使用的key名__////////////////////////////////////////
    
    public static final String KEY_LOCALSTORE_BACK_EXP_CONF = "backend_exp_conf_v2";
    public static final String KEY_LOCALSTORE_FRONT_EXP_CONF = "abtest_experiment_value_v2";
    public static final String KEY_LOCALSTORE_TRACKERROR= "abtest_track_error";//用于存储执行过程中的错误
    public static final String KEY_LOCALSTORE_TRACKDIMENSION= "abtest_track_dimension";//用于存储维度
    public static final String KEY_LOCALSTORE_BACK_EXP_TIMESTAMP = "backend_exp_timestamp";//时间戳
    public static final String KEY_LOCALSTORE_BACK_EXP_TRACKINFO = "backend_exp_trackInfo";
    
    public static final String KEY_AUTO_LOGIN_STATE= "clientAutoLoginStatus";
    public static final String KEY_IDENTIFICATION_CODE= "identification_code";
    
    public static final String KEY_RPC_ENABLE = "android_abtestsdk_rpc_enable_v2";    // rpc开关
    
    public static final String KEY_EXP_ENABLE = "android_abtestsdk_experiment_enable";    // 全开关
    
    public static final String KEY_EXP_REFRESH_INTERV = "android_abtestsdk_refresh_interval";    // 刷新间隔
    
    public static final String KEY_EXP_EXPIRED_INTERV = "android_abtestsdk_expired_interval";    // 过期策略
    
    public static final String KEY_LAST_LOAD_TIME = "last_load_time";    // 最后加载时间
}
