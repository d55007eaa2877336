/*
 * Holds string constants for preference names, stored file names, database names and labels, with
 * no logic. Several names come in pairs that differ only by a ".xml" suffix.
 */
package com.alipay.mobile.quinox.utils;

/**
 * 静态变量常量
 */
public class Constants {

    /**
     * Plain labels rather than file names; LAUNCHER_SERVICE holds a value that differs from its
     * constant name.
     */
    public static final String MULTI_DEX_INIT = "doInstallMultiDex";
    public static final String LAUNCHER_SERVICE = "LauncherServiceError";
    public static final String LAUNCHER_APPLICATION_PRELOAD = "LauncherApplication.Init.Preload";
    public static final String LAUNCHER_APPLICATION_INIT = "LauncherApplication.Init";
    public static final String LOCAL_BROADCAST_MANAGER_SUB_THREAD = "LocalBroadcastManager.SubThread";

    /**
     * Bare preference names without a ".xml" suffix; the two differ only by the "_safeguard" part.
     */
    public static final String FRAMEWORK_PREFERENCES = "framework_preferences";
    public static final String FRAMEWORK_SAFEGUARD_PREFERENCES = "framework_safeguard_preferences";
    /**
     * Camel-case key names rather than file names, unlike the stored names that follow.
     */
    public static final String LAST_PATCH_LOAD_TIME = "lastPatchLoadTime";
    public static final String LAST_PATCH_LOADED = "lastPatchLoaded";

    /**
     * CRASH_COUNT_INFO and CRASH_COUNT_INFO_NAME share one base name, one with ".xml" and one
     * without; PERFORMANCE_PREFERENCES_XML and PERFORMANCE_PREFERENCES pair the same way, so
     * renaming one of a pair means renaming both.
     */
    public static final String CRASH_COUNT_INFO = "CrashCountInfo.xml";
    public static final String CRASH_COUNT_INFO_NAME= "CrashCountInfo";
    public static final String HOTPATCH_FILEPATH_MD5_STORAGE= "hotpatch_filepath_md5_storage.xml";
    public static final String ALIPAY_TID_STORAGE= "alipay_tid_storage.xml";

    /** 性能相关的SP */
    public static final String PERFORMANCE_PREFERENCES_XML = "perf_preferences.xml";
    public static final String PERFORMANCE_PREFERENCES = "perf_preferences";

    /** 安全相关的共享SP */
    public static final String SECUITY_SHARED_DATASTORE = "secuitySharedDataStore.xml";

    /**
     * 动态发布用的SP
     */
    public static final String DYNAMIC_RELEASE = "DynamicRelease.xml";
    /**
     * AndFix修复用的SP
     */
    public static final String ANDFIX = "_andfix_.xml";
    /**
     * LinearAlloc修复用的SP
     */
    public static final String LINEAR_ALLOC = "galnovex.xml";
    /**
     * 虚拟IMEI&IMSI的SP
     */
    public static final String VIRTUAL_IMEI_AND_IMSI= "virtualImeiAndImsi.xml";

    /**
     * Bare names with no extension, unlike the ".xml" names around them.
     */
    public static final String DB_DISCUSSIONCHATDB = "discussionchatdb";
    public static final String DB_DISCUSSIONCONTACTDB = "discussioncontactdb";
    public static final String DIR_NAME_PERMISSIONS = "permissions";
    public static final String LOGGING_CRASH_ANALYSIS_XML = "logging_crash_analysis.xml";
    public static final String PERMISSION_CONFIGS = "permission_configs.xml";
    /**
     * 进程工具SP
     */
    public static final String PROCESS_UTIL = "ProcUtil.sp.xml";

    // Social相关
    public static final String COM_ALIPAY_ANDROID_PHONE_SOCIALCONTACT = "com.alipay.android.phone.socialcontact.xml";
    /**
     * Each value is a dotted package-style name followed by ".xml"; the dots are part of the file
     * name, not a path.
     */
    public static final String COM_ALIPAY_ANDROID_PHONE_SOCIAL = "com.alipay.android.phone.social.xml";
    public static final String COM_ALIPAY_ANDROID_PHONE_SOCIAL_SEARCH = "com.alipay.android.phone.social.search.xml";
    public static final String COM_ALIPAY_ANDROID_PHONE_SOCIALCARDSDK = "com.alipay.android.phone.socialcardsdk.xml";
    public static final String COM_ALIPAY_ANDROID_PHONE_SOCIALTIMELINE = "com.alipay.android.phone.socialtimeline.xml";
    public static final String COM_ALIPAY_ANDROID_PHONE_SOCIALCHAT = "com.alipay.android.phone.socialchat.xml";
    public static final String COM_ALIPAY_MOBILE_EMOTION = "com.alipay.mobile.emotion.xml";

    /**
     * Ends in ".pb" rather than ".xml", unlike the file names above.
     */
    public static final String File_RECORDS = "records.pb";
}
