/*
 * Extends the launcher application agent with the host app's startup hooks. preInit creates the
 * device and app info, installs the exception handler agent and, on API 23 and up, the permission
 * gate. postInit fills the logging context, copies remote config switches into local stores and
 * registers listeners for later config changes. Most apply and configure methods follow one
 * pattern: read a key from ConfigService and, if the value is non-null and differs from what a
 * SharedPreferences file holds, write it with apply(), so it survives to the next launch. The same
 * batch runs once in postInit and again on each in-process CONFIG_CHANGE broadcast, which ends by
 * sending a package-scoped change broadcast of its own.
 */
package com.alipay.mobile.framework;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.launcher.StartupPerformanceHelper;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.ConfigService.ConfigChangeListener;
import com.alipay.mobile.base.config.ConfigService.ConfigSyncReporter;
import com.alipay.mobile.base.loading.DefaultLoadingView;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.ProcessInfo;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.common.logging.util.crash.ThrowableListener;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.app.monitor.MemoryMonitor;
import com.alipay.mobile.framework.app.monitor.ONRMonitor;
import com.alipay.mobile.framework.exception.AlipayExceptionHandlerAgent;
import com.alipay.mobile.framework.exception.OOMErrorConfig;
import com.alipay.mobile.framework.loading.LoadingView;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.PerformanceSceneHelper;
import com.alipay.mobile.permission.PermissionGate;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.androidquery.callback.BitmapAjaxCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the launcher agent singleton. The static getInstance below casts that singleton to this
 * type, so it works only when the launcher installs this subclass.
 */
public class AlipayApplication extends LauncherApplicationAgent {
    
    /** 数据是否为最新有数据的启动：true 有数据; false 无数据 */
    private boolean startupWithData = false;
    /**
     * Created and registered once in postInit for the TestRedRev1 and TestRedRev2 keys. The null
     * check there keeps a second postInit from adding a duplicate listener.
     */
    private ConfigChangeListener configChangeListener;
    /**
     * Local receiver for CONFIG_CHANGE, created and registered once in postInit behind a null
     * check.
     */
    private BroadcastReceiver configChangeReceiver;
    /**
     * Looked up lazily by the config sync reporter on its first report and cached. While the
     * lookup returns null, it is retried on each later report.
     */
    LongLinkSyncService longLinkSyncService;

    /**
     * Goes further only in debuggable builds. In the main process, whose name equals the package
     * name ignoring case, it loads the class named in traceClassName by reflection, calls its
     * static getInstance(Context) and then start() on the result. A failure in the inner block
     * only logs an error, and the outer catch swallows any other exception, so this tracing step
     * never aborts construction.
     */
    public AlipayApplication(Application application, Object obj) {
        super(application, obj);
        try {
            if (!LoggingUtil.isDebuggable(LoggerFactory.getLogContext().getApplicationContext())){
                return;
            }
            LoggerFactory.getTraceLogger().info("DTrace", "start setup trace in AlipayApplication.__construct()!");
            // getCurrentProcessName may return null. equalsIgnoreCase(null) is false, so tracing
            // is then skipped.
            if(this.getPackageName().equalsIgnoreCase(getCurrentProcessName())){
            	//if is main process
            	String traceClassName = "com.alipay.mobile.dtrace.DTrace";
                try {
                    Class<?> dtraceClass = Class.forName(traceClassName);
                    Method DTracegetInstance = dtraceClass.getMethod("getInstance", new Class<?>[] { Context.class });
                    if(DTracegetInstance != null){
                        Method DTracestart =  dtraceClass.getMethod("start");
                        DTracegetInstance.setAccessible(true);
                        // getInstance is static, so the receiver passed to invoke is ignored and
                        // the application context is its only argument.
                        Object dTraceInstance = DTracegetInstance.invoke(dtraceClass, new Object[] { this.getApplicationContext()});
                        if(DTracestart != null){
                            DTracestart.setAccessible(true);
                            DTracestart.invoke(dTraceInstance);
                            LoggerFactory.getTraceLogger().info("DTrace", "LauncherApplication register trace Done!");
                        }
                    }
                } catch(Exception ex){
                    LoggerFactory.getTraceLogger().error("DTrace", "LauncherApplication register trace fail! "+ex.getMessage());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs only on API 15 and below, because any newer SDK returns at once. A non-null GalnoVex
     * value is mirrored into the kLAPatchSwitch entry of the galnovex file. A null value leaves
     * the stored entry as it is, and an unchanged value skips the write.
     */
    void applyGalnoVex() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return;
        }

        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String switchValue = configService.getConfig("GalnoVex");
        if (switchValue != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "galnovex", Context.MODE_PRIVATE);
            if (!TextUtils.equals(sp.getString("kLAPatchSwitch", ""),
                    switchValue)) {
                sp.edit().putString("kLAPatchSwitch", switchValue).apply();
            }
        }
    }

    /**
     * Mirrors Framework_mContextLockOpt as a boolean into framework_preferences.
     * Boolean.parseBoolean maps only a case-insensitive "true" to true, so "TRUE" stores true
     * while "yes" or "1" stores false. A null config keeps the previous value, and writing only on
     * change avoids a disk write each time the batch reruns.
     */
    void applyContextLockOpt() {
        String switchValue = null;
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        switchValue = configService.getConfig("Framework_mContextLockOpt");
        if (switchValue != null) {
            SharedPreferences sp = mContext
                    .getSharedPreferences("framework_preferences",
                            Context.MODE_PRIVATE);
            boolean lastSwVlaue = sp.getBoolean("Framework_mContextLockOpt",
                    false);
            boolean newSwVlaue = false;
            try {
                newSwVlaue = Boolean.parseBoolean(switchValue);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn("AlipayApplication", e);
            }
            if (newSwVlaue != lastSwVlaue) {
                sp.edit().putBoolean("Framework_mContextLockOpt", newSwVlaue)
                        .apply();
            }
        }
    }

    /**
     * Decides whether ONRMonitor runs. Below API 21 it is always disabled. From API 21, a missing
     * or "on" value enables it and "disable" disables it. Any other value is read as
     * comma-separated entries, where each validApiLevels: entry lists exact API levels split on
     * "-". Example: "validApiLevels:21-23" gives the set {21, 23}, so API 22 is disabled and API
     * 23 enabled. A value such as "off" yields an empty set and disables it.
     */
    private void configureOnrMonitor() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            ConfigService configService = (ConfigService) mMicroApplicationContext
                    .findServiceByInterface(ConfigService.class.getName());
            String switchCfg = configService.getConfig("ONR_MONITOR");
            if (switchCfg == null || "on".equals(switchCfg)) {
                ONRMonitor.setEnable(true);
            } else {
                if ("disable".equals(switchCfg)) {
                    ONRMonitor.setEnable(false);
                } else {
                    // Any failure while parsing is only logged, which leaves ONRMonitor's enabled
                    // state as it was before this call.
                    try {
                        Set<String> validApiLevels = new HashSet<String>();
                        String[] split = switchCfg.split(",");
                        for (String entry : split) {
                            if (!TextUtils.isEmpty(entry)
                                    && entry.startsWith("validApiLevels:")) {
                                // replace removes the prefix wherever it occurs and leaves the
                                // list part, e.g. "21-23".
                                String apiLevels = entry.replace(
                                        "validApiLevels:", "");
                                String[] apiLevelSet = apiLevels.split("-");
                                for (String apiLevel : apiLevelSet) {
                                    if (!TextUtils.isEmpty(apiLevel)) {
                                        validApiLevels.add(apiLevel);
                                    }
                                }
                            }
                        }
                        // The comparison is between strings, so entries must be the plain decimal
                        // level; " 21" or "21 " never match.
                        ONRMonitor.setEnable(validApiLevels
                                .contains(String.valueOf(Build.VERSION.SDK_INT)));
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().warn("AlipayApplication",
                                e);
                    }
                }

            }
        } else {
            ONRMonitor.setEnable(false);
        }
    }

    /**
     * Sets the static SchemeService.allSkipAuth flag, which every user of that class shares. Only
     * the exact value "enable" turns it on; null or any other value turns it off, so the flag is
     * reset on every call.
     */
    void configureSchemeAuth() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String switchValue = configService.getConfig("SchemeService_SkipAuth");
        SchemeService.allSkipAuth = "enable".equals(switchValue);
    }

    /**
     * Same rule for the static ShortCutService.sAddFlags: exact "enable" sets it, and anything
     * else, null included, clears it.
     */
    void configureShortcutFlags() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String switchValue = configService
                .getConfig("ShortcutService_Flags");
        ShortCutService.sAddFlags = "enable".equals(switchValue);
    }

    /**
     * 消费线上更新的快速启动开关
     */
    void processQuinoxLaunchSwitches() {
        // Copies a fixed list of launch switches into the default preferences file. Exact "true"
        // or "false" values are stored as booleans. Any other non-null value is stored as a
        // string, and keys with a null value are skipped. All changes go through one editor with a
        // single apply at the end, so an exception before that apply leaves every change of this
        // pass unwritten.
        try {
            LoggerFactory.getTraceLogger().info("AlipayApplication",
                    "process quinox launch switch");
            List<String> preDefinedKeys;
            // Keys outside this list are never copied, so a new launch switch must be added here
            // to reach the preferences file.
            preDefinedKeys = Arrays.asList("resource_return_subset",
                    "quinox_preload_cookie", "quinox_preload_cookie_lolipop",
                    "quinox_preload_resource", "quinox_use_origin_assets",
                    "quinox_preload_sg", "quinox_preload_cookie_lolipop_mode",
                    "quinox_set_chrome_src_by_cookie", "quinox_preload_view",
                    "quinox_fix_resource_common", "quinox_use_bytedata",
                    "quinox_cert_verifier", "quinox_retry_load",
                    "quinox_run_in_sub_thread", "quinox_force_low_end_device",
                    "quinox_preload_cdp",
                    "quinox_force_write_cfg_when_mismatch",
                    "quinox_permission_guard_compat",
                    "quinox_permission_guard_everytime",
                    "FortuneHome_Hide_Tab",
                    "tiny_removeStartAppHandler",
                    "tiny_degradeAppIds", "tablauncher_delay_layout_runnable",
                    "quinox_preload_config", "quinox_preload_deviceinfo",
                    "quinox_preload_ap_view", "preload_homeview_async",
                    "quinox_fix_lag_wait_time", "quinox_fix_lag_max_thread",
                    "quinox_read_cfg_lock", "quinox_fix_theme_resources",
                    "perf_scene_force_disable", "quinox_sp_replace", "quinox_cpu_boost",
                    "keepalive_control",
                    "huawei_preload_launch_models");
            SharedPreferences sp = SharedPreferenceUtil.getInstance()
                    .getDefaultSharedPreference(mContext);
            ConfigService configService = (ConfigService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            SharedPreferences.Editor editor = sp.edit();
            for (String key : preDefinedKeys) {
                boolean configValue = false;
                boolean lastValue = false;
                String switchValue = configService.getConfig(key);
                if (switchValue != null) {
                    // Matching is case-sensitive: "TRUE" falls to the string branch and is stored
                    // as a string, not a boolean.
                    if ("true".equals(switchValue)
                            || "false".equals(switchValue)) {
                        LoggerFactory.getTraceLogger().info("AlipayApplication",
                                key + ", receive boolean config value : "
                                        + switchValue);
                        try {
                            // Defaults to false, so a "false" config on a fresh install puts
                            // nothing into the editor.
                            lastValue = sp.getBoolean(key, false);
                        } catch (ClassCastException ex) {
                            // If the key holds a non-boolean from an earlier string write,
                            // lastValue is set to the opposite of the new value, which forces the
                            // boolean to overwrite it. Example: stored "abc" with config "true"
                            // gives lastValue false, so true is written.
                            lastValue = !"true".equals(switchValue);
                        }
                        try {
                            configValue = Boolean.parseBoolean(switchValue);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().warn(
                                    "AlipayApplication",
                                    "parse config key:" + key + " failed.", e);
                        }

                        if (lastValue != configValue) {
                            editor.putBoolean(key, configValue);
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info("AlipayApplication",
                                key + ", receive string config value : "
                                        + switchValue);
                        try {
                            // A boolean already stored under this key makes getString throw
                            // ClassCastException. The catch then overwrites it with the string.
                            String lastStringValue = sp.getString(key, null);
                            String newStringValue = switchValue;
                            if (!TextUtils.equals(lastStringValue,
                                    newStringValue)) {
                                editor.putString(key, newStringValue);
                            }
                        } catch (ClassCastException ex) {
                            editor.putString(key, switchValue);
                        }
                    }
                }
            }
            editor.apply();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(
                    "process quinox launch config error, ", e);
        }
    }

    /**
     * Mirrors localeConfig into the blacklist entry of the private localeConfig file. A null value
     * leaves the stored one, and an unchanged value is not rewritten.
     */
    void applyLocaleConfig() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String config = configService.getConfig("localeConfig");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "localeConfig = " + config);

        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "localeConfig", Context.MODE_PRIVATE);
            if (!TextUtils.equals(sp.getString("blacklist", ""), config)) {
                sp.edit().putString("blacklist", config).apply();
            }
        }
    }

    /**
     * 获得AlipayApplication
     */
    public static AlipayApplication getInstance() {
        // Casts the shared launcher agent, so it is valid only when that agent is this subclass;
        // otherwise the cast throws ClassCastException.
        return (AlipayApplication) LauncherApplicationAgent.getInstance();
    }

    /**
     * Mirrors two keys into one ippBlacklist file: ippBlacklist into blacklist and
     * ippBlacklistBrand into blacklistBrand, each only when non-null and changed. With
     * MODE_MULTI_PROCESS, another process that opens the file reloads it if it changed on disk.
     */
    void applyIppBlacklist() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String config = configService.getConfig("ippBlacklist");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "ippBlacklist = " + config);

        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ippBlacklist", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString("blacklist", ""), config)) {
                sp.edit().putString("blacklist", config).apply();
            }
        }

        // brand blacklist
        String brandBlackListStr = configService.getConfig("ippBlacklistBrand");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "ippBlacklistBrand = " + brandBlackListStr);
        if (brandBlackListStr != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ippBlacklist", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString("blacklistBrand", ""), brandBlackListStr)) {
                sp.edit().putString("blacklistBrand", brandBlackListStr).apply();
            }
        }
    }

    /**
     * Same pattern for ForegroundServiceBlackList, stored as blacklist in its own multi-process
     * file.
     */
    void applyForegroundServiceBlacklist() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String config = configService.getConfig("ForegroundServiceBlackList");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "ForegroundServiceBlackList = " + config);

        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ForegroundServiceBlackList", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString("blacklist", ""), config)) {
                sp.edit().putString("blacklist", config).apply();
            }
        }
    }

    /**
     * UseLogHttpClientConfig and LogLengthLimitDisable are both kept as strings in the single
     * UseLogHttpClientConfig file, under keys of the same names, each written only when non-null
     * and changed.
     */
    void applyUseLogHttpClientConfig() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String config = configService.getConfig("UseLogHttpClientConfig");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "UseLogHttpClientConfig = " + config);

        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "UseLogHttpClientConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(
                    sp.getString("UseLogHttpClientConfig", ""), config)) {
                sp.edit().putString("UseLogHttpClientConfig", config).apply();
            }
        }

        String LL_config = configService.getConfig("LogLengthLimitDisable");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "LogLengthLimitDisable = " + LL_config);

        if (LL_config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "UseLogHttpClientConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(
                    sp.getString("LogLengthLimitDisable", ""), LL_config)) {
                sp.edit().putString("LogLengthLimitDisable", LL_config)
                        .apply();
            }
        }
    }

    /**
     * Writes LogUploadDisableHttps and LogUploadDisableHttpsTime into LoggingUrlConfig. The config
     * variable is reused for the second key, and each write happens only for a non-null, changed
     * value.
     */
    void applyLogUploadConfig() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());

        String config = configService.getConfig("LogUploadDisableHttps");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "LogUploadDisableHttps = " + config);
        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "LoggingUrlConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString("LogUploadDisableHttps", ""),
                    config)) {
                sp.edit().putString("LogUploadDisableHttps", config).apply();
            }
        }

        config = configService.getConfig("LogUploadDisableHttpsTime");
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                "LogUploadDisableHttpsTime = " + config);
        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "LoggingUrlConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString("LogUploadDisableHttpsTime", ""),
                    config)) {
                sp.edit().putString("LogUploadDisableHttpsTime", config)
                        .apply();
            }
        }
    }
    /**
     * Copies the four tools_* keys into ToolsThreadConfig. config1 holds the current key name and
     * serves both for the lookup and as the preference key, so stored names match config names.
     */
    void applyToolsThreadConfig() {
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());

        String config1 = "tools_biz_thread";
        String config = configService.getConfig(config1);
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                config1 + " = " + config);
        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ToolsThreadConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString(config1, ""), config)) {
                sp.edit().putString(config1, config).apply();
            }
        }

        config1 = "tools_biz_class";
        config = configService.getConfig(config1);
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                config1 + " = " + config);
        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ToolsThreadConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString(config1, ""), config)) {
                sp.edit().putString(config1, config).apply();
            }
        }

        config1 = "tools_kill_thread";
        config = configService.getConfig(config1);
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                config1 + " = " + config);
        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ToolsThreadConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString(config1, ""), config)) {
                sp.edit().putString(config1, config).apply();
            }
        }

        config1 = "tools_kill_total_count";
        config = configService.getConfig(config1);
        LoggerFactory.getTraceLogger().info("AlipayApplication",
                config1 + " = " + config);
        if (config != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "ToolsThreadConfig", Context.MODE_MULTI_PROCESS);
            if (!TextUtils.equals(sp.getString(config1, ""), config)) {
                sp.edit().putString(config1, config).apply();
            }
        }
    }

    /**
     * First tries the hidden DdmHandleAppName.getAppName. When that fails or gives an empty name,
     * it scans running processes for this pid. Returns null when neither finds a name, which the
     * constructor treats as not the main process.
     */
    private String getCurrentProcessName() {
        String processName = null;
        // 方法一：反射 android.ddm.DdmHandleAppName.getAppName 获取进程名
        try {
            Class<?> ddmHandleAppNameClass = Class.forName("android.ddm.DdmHandleAppName");
            Method getAppNameMethod = ddmHandleAppNameClass.getDeclaredMethod("getAppName");
            // getAppName is static, so passing the class as the receiver has no effect.
            processName = (String) getAppNameMethod.invoke(ddmHandleAppNameClass);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("AlipayApplication", e);
        }

        // 方法二：如果方法一失败，则遍历RunningAppProcesses查询当前pid进程的名字
        if (TextUtils.isEmpty(processName)) {
            // The first process entry whose pid matches this process supplies the name.
            int currentPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> processInfoList = activityManager
                    .getRunningAppProcesses();
            for (RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == currentPid) {
                    processName = processInfo.processName;
                    break;
                }
            }
        }

        return processName;
    }

    /**
     * Returns the flag set through setStartupWithData. It stays false until a caller sets it.
     */
    public boolean isStartupWithData() {
        return startupWithData;
    }

    @Override
    public void onLowMemory() {
        // The base class's low-memory handling runs first. Clearing the androidquery bitmap cache
        // then releases the images it holds in memory.
        super.onLowMemory();
        // 当系统出现低内存的情况时，释放bitmap缓存
        BitmapAjaxCallback.clearCache();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Clears the micro application context's state after the base class's termination
        // handling.
        mMicroApplicationContext.clearState();
    }

    @Override
    public void postInit() {
        // Runs after preInit, whose DeviceInfo and AppInfo instances are read here. It sets up the
        // config sync reporter, crash-header and log context data and tracking tag ids, then
        // registers the CONFIG_CHANGE receiver. Next it applies every config switch once, installs
        // the TestRed listener, loading view factory and config adapter, and finally calls
        // FrameworkInitValve.initValve and the startup steps after it.
        super.postInit();
        // 设置oom错误检测
        OOMErrorConfig.setup();
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        AppInfo appInfo = AppInfo.getInstance();
        final ConfigService finalConfigService = (ConfigService) mMicroApplicationContext.findServiceByInterface(ConfigService.class.getName());
        if (finalConfigService == null) {
            LoggerFactory.getTraceLogger().info("AlipayApplication", "registerConfigReporter configService is null");
        } else {
            // Forwards each config sync report to LongLinkSyncService. When the service lookup
            // returns null, the report is only logged and dropped.
            finalConfigService.setConfigSyncReporter(new ConfigSyncReporter(){
                @Override
                public void reportBizRequest(String bizType, final String key, final String value, Long timestampMs) {
                    if(longLinkSyncService == null){
                        longLinkSyncService = (LongLinkSyncService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
                    }
                    if(longLinkSyncService != null){
                        LoggerFactory.getTraceLogger().info("AlipayApplication", "reportBizRequest key = " + key + " value = "+value + " time = " + timestampMs);
                        longLinkSyncService.reportBizRequest(bizType, key, value, timestampMs);
                    }else{
                        LoggerFactory.getTraceLogger().info("AlipayApplication", "mSyncService is null");
                    }
                }
            });
        }

        try {
            // ucCoreVersion is read from the default preferences. An empty or missing value adds
            // nothing to native crash headers, and any failure is logged so postInit carries on.
            String ucCoreVersion = SharedPreferenceUtil
                    .getInstance()
                    .getDefaultSharedPreference(mContext)
                    .getString("ucCoreVersion", "");
            if (!TextUtils.isEmpty(ucCoreVersion)) {
                NativeCrashHandlerApi.addCrashHeadInfo("ucCoreVersion",
                        ucCoreVersion);
                LoggerFactory.getTraceLogger().warn("AlipayApplication",
                        "setUCCoreVersion: " + ucCoreVersion);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger()
                    .warn("AlipayApplication", t);
        }

        /**
         * 设置操作日志与行为日志的上下文信息
         */
        LoggerFactory.getLogContext().setProductId(appInfo.getProductID());
        // Product, release type, channel, client, device and language values come from the AppInfo
        // and DeviceInfo singletons created in preInit. recover later resets the product version.
        LoggerFactory.getLogContext().setProductVersion(
                appInfo.getmProductVersion());
        LoggerFactory.getLogContext().setReleaseType(appInfo.getReleaseType());
        LoggerFactory.getLogContext().setChannelId(appInfo.getmChannels());
        LoggerFactory.getLogContext().setClientId(deviceInfo.getClientId());
        LoggerFactory.getLogContext().setDeviceId(deviceInfo.getmDid());
        LoggerFactory.getLogContext().setLanguage(LocaleHelper.getInstance().getAlipayLocaleDes());
        // 设置autotracker的entity映射tagkey
        TrackIntegrator.getInstance().setEntityContentTagId(R.id.auto_track_entityId);
        // The tracker is given the resource ids under which entity content and sem tags are kept.
        TrackIntegrator.getInstance().setSemTagId(R.id.auto_track_semId);

        // Prevents registering a second receiver if postInit runs again.
        if(configChangeReceiver == null){
            configChangeReceiver = new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (context == null || intent == null) {
                        return;
                        }
                    String action = intent.getAction();
                    // Only the CONFIG_CHANGE action is handled. A null context or intent returns
                    // early.
                    if ("com.alipay.mobile.client.CONFIG_CHANGE".equals(action)) {
                        // 无法判断当前线程时按主线程处理，放到后台执行
                        boolean isMainThread = true;
                        try{
                            // If this check throws, isMainThread stays true, so the work moves to
                            // the executor instead of running on what could be the main thread.
                            isMainThread = Looper.getMainLooper() != null && (Looper.getMainLooper().getThread() == Thread.currentThread());
                        }catch(Throwable t){
                            LoggerFactory.getTraceLogger().warn("AlipayApplication", t);
                        }
                        Runnable r = new Runnable() {

                        @Override
                        public void run() {
                            // Reruns the same apply and configure steps as postInit, but without
                            // configureOnrMonitor, the MemoryMonitor flag and the ShouldStopJit
                            // step. In this class those three are set only during postInit.
                            applyGalnoVex();
                            applyContextLockOpt();
                            applyLocaleConfig();
                            applyIppBlacklist();
                            applyForegroundServiceBlacklist();
                            applyUseLogHttpClientConfig();
                            applyLogUploadConfig();
                            configureSchemeAuth();
                            configureShortcutFlags();
                            processQuinoxLaunchSwitches();
                            applyToolsThreadConfig();
                            try {
                                // A system broadcast, unlike the local one that triggered this
                                // runnable, can reach receivers in any of the app's processes.
                                // setPackage limits delivery to this app's package, and the
                                // broadcast is sent only after all writes above have been queued.
                                Intent updateIntent = new Intent();
                                updateIntent.setAction("com.alipay.mobile.client.multi.CONFIG_CHANGE");
                                updateIntent.setPackage(mContext.getPackageName());
                                mContext.sendBroadcast(updateIntent);
                            } catch (Throwable t) {
                                LoggerFactory.getTraceLogger().error("AlipayApplication", t);
                            }
                        }};
                        if(isMainThread){
                            // Deliveries on the main thread hand the batch to
                            // AsyncTaskExecutor.executeSerially so the preference work leaves that
                            // thread. Deliveries on any other thread run it inline.
                            AsyncTaskExecutor.getInstance().executeSerially(r, "AlipayApplication.updateConfig");
                        }else{
                            r.run();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alipay.mobile.client.CONFIG_CHANGE");
            // LocalBroadcastManager delivers only broadcasts sent through the same manager inside
            // this process. A system broadcast with the same action does not reach this receiver.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(configChangeReceiver, intentFilter);
        }
        // The ONR monitor and MemoryMonitor settings are applied here once and not on later config
        // changes.
        configureOnrMonitor();
        ConfigService configService = (ConfigService) mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        String memoryMonitor = configService.getConfig("FRAME.MemoryMonitor");
        // A missing FRAME.MemoryMonitor value counts as enabled. Any value other than exact
        // "enable" disables it.
        if(memoryMonitor == null || "enable".equals(memoryMonitor)){
            MemoryMonitor.getInstance(null).setEnable(true);
        }else{
            MemoryMonitor.getInstance(null).setEnable(false);
        }
        configureSchemeAuth();
        applyGalnoVex();
        applyContextLockOpt();
        applyLocaleConfig();
        applyIppBlacklist();
        try {
            // Applies below API 21 only. ShouldStopJitMTK must be exactly "true" or "false" to be
            // copied, as a boolean, into ShouldStopJit in perf_preferences. The stored default is
            // true, so a "true" value on a fresh install causes no write, while "false" does.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ConfigService conf = (ConfigService) mMicroApplicationContext
                        .findServiceByInterface(ConfigService.class.getName());
                String item = conf.getConfig("ShouldStopJitMTK");
                if (!TextUtils.isEmpty(item)
                        && ("true".equals(item) || "false".equals(item))) {
                    SharedPreferences sp = mContext.getSharedPreferences(
                            "perf_preferences", 0);
                    boolean lastVal = sp.getBoolean("ShouldStopJit", true);
                    boolean newVal = Boolean.parseBoolean(item);
                    if (lastVal != newVal)
                        sp.edit().putBoolean("ShouldStopJit", newVal).apply();
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("AlipayApplication", e);
        }
        applyForegroundServiceBlacklist();
        applyUseLogHttpClientConfig();
        applyLogUploadConfig();
        /**
         * 消费快速启动项控制开关
         */
        configureShortcutFlags();
        processQuinoxLaunchSwitches();
        applyToolsThreadConfig();

        // 监听 TestRed 配置变化
        ConfigService configService1 = (ConfigService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());

        // Subscribes to TestRedRev1 and TestRedRev2. On each change the value is hashed with
        // MD5Util.encrypt and logged as a TestRedConfig behaviour event, so the event carries the
        // digest rather than the raw value. A failure while hashing or logging is caught per key
        // and logged.
        if (configChangeListener == null) {
            configChangeListener = new ConfigChangeListener() {

                @Override
                public List getKeys() {
                    List list = new ArrayList();
                    list.add("TestRedRev1");
                    list.add("TestRedRev2");
                    return list;
                }

                @Override
                public void onConfigChange(String key, String configVal) {
                    if ("TestRedRev1".equals(key)) {
                        try {
                            String testRedkey1 = MD5Util.encrypt(configVal);
                            Behavor behavor = new Behavor();
                            behavor.setSeedID("TestRedConfig");
                            behavor.setBehaviourPro("ResourcePreDownloader"); // 设置事件的产生者
                            behavor.setUserCaseID("onSyncReceiver"); // 设置场景编号
                            behavor.setParam1("TestRedRev1"); // 自定义参数
                            behavor.setParam2(testRedkey1); // 自定义参数
                            // 记录日志
                            LoggerFactory.getBehavorLogger().event(null,
                                    behavor);
                            LoggerFactory.getTraceLogger().info("TestRedConfig",
                                    "onSyncReceiver testRedkey1 = " + testRedkey1);
                        } catch (Throwable th) {
                            LoggerFactory.getTraceLogger().error("TestRedConfig", th);
                        }
                    } else if ("TestRedRev2".equals(key)) {
                        try {
                            String testRedkey2 = MD5Util.encrypt(configVal);
                            Behavor behavor = new Behavor();
                            behavor.setSeedID("TestRedConfig");
                            behavor.setBehaviourPro("ResourcePreDownloader"); // 设置事件的产生者
                            behavor.setUserCaseID("onSyncReceiver"); // 设置场景编号
                            behavor.setParam1("TestRedRev2"); // 自定义参数
                            behavor.setParam2(testRedkey2); // 自定义参数
                            // 记录日志
                            LoggerFactory.getBehavorLogger().event(null,
                                    behavor);
                            LoggerFactory.getTraceLogger().info("TestRedConfig",
                                    "onSyncReceiver testRedkey2 = " + testRedkey2);
                        } catch (Throwable th) {
                            LoggerFactory.getTraceLogger().error("TestRedConfig", th);
                        }
                    }
                }
            };

            // The listener is registered only when the service lookup succeeded.
            if (configService1 != null) {
                configService1.addConfigChangeListener(configChangeListener);
            }
        }

        // Every view this factory creates is a DefaultLoadingView on the application context;
        // appId, biz and extras are ignored.
        mMicroApplicationContext.getLoadingPageManager()
                .setDefaultLoadingViewFactory(new LoadingView.Factory() {
                    @Override
                    public LoadingView createLoadingView(String appId,
                                                         String biz, Bundle extras) {
                        return new DefaultLoadingView(
                                getApplicationContext());
                    }
                });
        // The adapter captures this single lookup. If it returned null, every getConfig call
        // through FrameworkAdapterManager yields null.
        final ConfigService service = (ConfigService) this.mMicroApplicationContext
                .findServiceByInterface(ConfigService.class.getName());
        FrameworkAdapterManager.getInstance().setConfigAdapter(new FrameworkAdapterManager.ConfigAdapter() {

            @Override
            public String getConfig(String key) {
                return service == null ? null : service.getConfig(key);
            }
        });


        FrameworkInitValve.initValve();

        // Logs why the process started, using the RecordType, ActionName and ComponentName
        // entries, with each empty or missing entry shown as "unknown". Example: only ActionName
        // "x" set gives RecordType(unknown), ActionName(x), ComponentName(unknown). Errors are
        // only logged.
        try {
            ProcessInfo processInfo = LoggerFactory.getProcessInfo();
            if (processInfo != null && processInfo.getStartupReason() != null) {
                Map<String, String> reason = processInfo.getStartupReason();
                String type = reason.get("RecordType");
                if (TextUtils.isEmpty(type)) {
                    type = "unknown";
                }
                String action = reason.get("ActionName");
                if (TextUtils.isEmpty(action)) {
                    action = "unknown";
                }
                String component = reason.get("ComponentName");
                if (TextUtils.isEmpty(component)) {
                    component = "unknown";
                }
                TraceLogger.i("AlipayStartupReason", "StartupReason: RecordType(" + type
                        + "), ActionName(" + action
                        + "), ComponentName(" + component + ")");
            }
        } catch (Throwable t) {
            TraceLogger.w("AlipayStartupReason", t);
        }
        PerformanceSceneHelper.init();

        // Opening these files here starts loading them from disk early, so later first reads are
        // less likely to wait. The returned objects are not kept.
        try{
            // 提前加载 badge 和 TextSize 的 SharedPreferences
            this.getApplicationContext().getSharedPreferences("badge", Context.MODE_PRIVATE);
            this.getApplicationContext().getSharedPreferences("TextSize", Context.MODE_PRIVATE);
        }catch(Throwable e){
            LoggerFactory.getTraceLogger().warn("AlipayApplication", e);
        }
    }

    @Override
    public void preInit() {
        // The base preInit runs first. The DeviceInfo and AppInfo created below are what postInit
        // and recover read later, and the exception handler agent is installed before either of
        // them runs.
        super.preInit();
        Application context = this.getApplicationContext();
        // Each throwable name reported to ThrowableListener is passed to
        // SystemUtil.checkAndDisableArrayMapCache.
        ThrowableListener.addThrowableListener(new ThrowableListener() {
            @Override
            public void onThrowable(String throwableName) {
                SystemUtil.checkAndDisableArrayMapCache(throwableName);
            }
        });
        DeviceInfo.createInstance(context.getBaseContext());
        AppInfo.createInstance(context);
        setExceptionHandlerAgent(AlipayExceptionHandlerAgent.getInstance());

        // Runtime permissions exist from API 23, so only there is
        // PermissionGate.waitForUserConform called with the context and micro application context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PermissionGate.getInstance().waitForUserConform(context, getMicroApplicationContext());
        }
    }

    @Override
    public void preload() {
        super.preload();
        // Reporting the preload is best effort. Any throwable is logged, so preload still
        // completes.
        try {
            StartupPerformanceHelper.reportProcessPreload();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("AlipayApplication", e);
        }
    }

    @Override
    public void recover() {
        // Recreates AppInfo from the application context and recovers its product version. It then
        // pushes that version into the log context, so later logs carry the recovered value
        // instead of the one set in postInit.
        super.recover();
        AppInfo.createInstance(this.getApplicationContext());
        AppInfo appInfo = AppInfo.getInstance();
        appInfo.recoverProductVersion();
        LoggerFactory.getLogContext().setProductVersion(appInfo.getmProductVersion());
    }

    /**
     * Stores whether this launch started with data; the value is read back through
     * isStartupWithData.
     */
    public void setStartupWithData(boolean startupWithData) {
        this.startupWithData = startupWithData;
    }
}
