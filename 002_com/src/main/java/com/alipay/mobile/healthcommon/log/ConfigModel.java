/*
 * Holds the pedometer's remote-controlled tuning values as public static fields and keeps them in
 * step between the main process and the push process. In the main process,
 * reloadAllConfigsInMainProc fills every field through a per-key loader. Each loader asks
 * findConfigUnit for one JSON entry, picked by manufacturer-specific key, then ROM-version regex,
 * then model regex. The method then writes every value into the multi-process SharedPreferences
 * file "step_proc_shared_config", and reloadOneConfigInMainProc does the same for a single key.
 * The push process never queries the config service; reloadAllConfigsInPushProc only reads that
 * file back into the same fields. The static initializer runs the reload that fits the current
 * process when the class loads, and both full reloads are throttled by a per-process timestamp.
 */
package com.alipay.mobile.healthcommon.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.monitor.util.MonitorUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * config model
 */
public class ConfigModel {

    /**
     * push 进程重新读取配置的最小间隔, 30分钟
     */
    private static final long pushReloadIntervalMillis = TimeUnit.MINUTES.toMillis(30);
    /**
     * 主进程重新加载配置的最小间隔, 10分钟
     */
    private static final long mainReloadIntervalMillis = TimeUnit.MINUTES.toMillis(10);
    /**
     * Wall-clock time in ms of the last push-process reload that got past the throttle. It starts
     * at 0, so the first throttled call normally proceeds, because the difference from 0 is far
     * above 30 minutes.
     */
    private static long lastPushReloadTime;
    /**
     * Wall-clock time in ms of the last main-process reload that got past the throttle. It is kept
     * apart from lastPushReloadTime because each process has its own copy of these statics and its
     * own interval.
     */
    private static long lastMainReloadTime;

    /**
     * in main Process, reload and save all configs, for other process to read
     */
    public static void reloadAllConfigsInMainProc(String triggerReason) {
        // Throttle: unless the reason is one of the two forced triggers, the call returns early
        // when less than 10 minutes (600000 ms) have passed. Example: last reload at 1000000, call
        // at 1300000, giving a difference of 300000 < 600000, so it returns. A call at 1600000
        // gives 600000 >= 600000, so it proceeds. Math.abs also lets a reload through when the
        // clock has moved backwards by 10 minutes or more.
        long currentTime = System.currentTimeMillis();
        // Only the exact strings "static_block" (class load) and "get_rpc_success" skip the
        // interval check. Any other reason, including null, is subject to it.
        boolean isFirstReload = "static_block".equals(triggerReason) || "get_rpc_success".equals(triggerReason);
        boolean duration = Math.abs(currentTime - lastMainReloadTime) >= mainReloadIntervalMillis;
        if (!isFirstReload && !duration) {
            return;
        }
        // The timestamp is stored before the process check and before any loading. So a call that
        // is rejected below, or that throws, still starts a new 10-minute window for later
        // throttled calls.
        lastMainReloadTime = currentTime;

        // 防误用, 目前仅允许在 MainProc 中调用这个函数
        if (LoggerFactory.getProcessInfo().isMainProcess() == false) {
            // Only the main process queries the config service and writes the shared file. In any
            // other process the call logs the process alias and leaves every field unchanged.
            String nowProcess = LoggerFactory.getProcessInfo().getProcessAlias();
            LoggerFactory.getTraceLogger().error("PedoMeter", "reloadAllConfigsInMainProc, not in main process, now process: " + nowProcess);
            return;
        }

        // 在 MainProc 中从配置服务加载各个配置
        LoggerFactory.getTraceLogger().info("PedoMeter", "reloadAllConfigsInMainProc by triggerReason: " + triggerReason);
        // Each loader overwrites its field only when a usable value is found and otherwise keeps
        // what the field already holds: the default on first run, or the last loaded value. All
        // loaders run before the write below, so the file gets one snapshot of the whole set.
        try {
            loadStepCountToFlush(); //远程控制, sensor数据积累多少条数后, 才用于计步
            loadForegroundUploadTime(); //远程控制, 前台每隔多久触发上传数据

            loadUseThirdpartySDK(); //远程控制, 是否使用第三方计步SDK, 默认使用
            loadUseSoftwareAlarm(); //远程控制，是否使用普通AlarmManager, 默认使用普通AlarmManager
            loadUseHardwareAlarm(); //远程控制，是否使用硬核保活闹钟, 默认使用硬核保活闹钟

            loadUseAccountSyncAlarm(); //远程控制，是否使用账号同步闹钟，默认使用

            loadFirstRebootImprove();   //远程控制，首次重启改进开关
            loadMultiRebootImprove();   //远程控制，多次重启改进开关
            loadFastestStepPerSecond(); //远程控制，每秒最多允许走的步数
            loadLimitTimeToBizNotUse();  //远程控制，用户未使用业务的时间上限
            loadLimitStepToBizNotUse();  //远程控制，用户未使用业务时的步数上限
            loadSensorAbsoluteSteps();   //远程控制，传感器步数绝对值上限

            loadStepsVerifyTimespan(); //远程控制，系统重启后阈值的计算时间范围
            loadFastestStepPerSecondLess(); //远程控制，系统重启后阈值的速度阈值
            loadCeilStepsEachProcess(); //远程控制，每一次处理的步数上限
            loadCeilStepsEachUpload(); //远程控制，每次上传的步数上限

            // Unlike the other loaders, this one always assigns its field. A missing or
            // unrecognised config resets it to 2 instead of keeping the earlier value.
            loadUseAccountSyncManufacturer();//远程控制, 账号同步方案类型

            // save to sp, to make all configs readable for different processes
            Context appContext = LoggerFactory.getLogContext().getApplicationContext();
            // Without an application context, the fields are updated in this process only. The
            // push process keeps whatever the file held from an earlier save, or its own defaults.
            if (null != appContext) {
                // The file name and every key here must match, name and type alike, those read in
                // reloadAllConfigsInPushProc and written in reloadOneConfigInMainProc. A key
                // written with putLong but read with getInt throws on the reading side.
                SharedPreferences.Editor editor = appContext.getSharedPreferences(
                        "step_proc_shared_config", Context.MODE_MULTI_PROCESS).edit();
                // pushProcess 需要的配置, 通过 sp 共享给 pushProcess
                editor.putInt("step_stepCountToFlush", stepCountToFlush);
                editor.putLong("step_foregroundUploadTime", foregroundUploadTime);
                editor.putBoolean("step_useThirdpartySDK", useThirdpartySDK);
                editor.putBoolean("step_useSoftwareAlarm", useSoftwareAlarm);
                editor.putBoolean("step_useHardwareAlarm", useHardwareAlarm);
                editor.putBoolean("step_useAccountSyncAlarm", useAccountSyncAlarm);
                // save server remote controller
                editor.putBoolean("step_firstRebootImprove", firstRebootImprove);
                editor.putBoolean("step_multiRebootImprove", multiRebootImprove);
                editor.putInt("step_fastestStepPerSecond", fastestStepPerSecond);
                editor.putLong("step_limitTimeToBizNotUse", limitTimeToBizNotUse);
                editor.putInt("step_limitStepToBizNotUse", limitStepToBizNotUse);
                editor.putLong("step_sensorAbsoluteSteps", sensorAbsoluteSteps);
                editor.putInt("step_stepsVerifyTimespan", stepsVerifyTimespan);
                editor.putInt("step_fastestStepPerSecondLess", fastestStepPerSecondLess);
                editor.putInt("step_ceilStepsEachProcess", ceilStepsEachProcess);
                editor.putInt("step_ceilStepsEachUpload", ceilStepsEachUpload);
                editor.putInt("step_useAccountSyncManufacturer", useAccountSyncManufacturer);
                // apply() commits in memory at once and writes to disk in the background. The push
                // process sees the new values only on its next reloadAllConfigsInPushProc that
                // passes its own throttle.
                editor.apply(); //only main process can write

                LoggerFactory.getTraceLogger().info("PedoMeter", "reloadAllConfigsInMainProc, configs saved");
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "reloadAllConfigsInMainProc", throwable);
        }
    }

    /**
     * 传感器数据累计达到多少条, 才用于计步
     */
    public static int stepCountToFlush = 200;

    /**
     * 在前台时, 每隔多久触发上传数据. 单位为 ms (毫秒)
     */
    public static long foregroundUploadTime = 60 * 1000;

    /**
     * 是否使用第三方计步SDK, 默认使用
     */
    public static boolean useThirdpartySDK = true;

    /**
     * 是否使用普通AlarmManager, 默认使用普通AlarmManager
     */
    public static boolean useSoftwareAlarm = true;

    /**
     * 是否使用硬核保活闹钟, 默认使用硬核保活闹钟
     */
    public static boolean useHardwareAlarm = true;

    /**
     * 账号同步方案类型
     *
     * 配置为 true 时为 0; 配置为 false 时为 1; 其他情况为 2 (默认)
     */
    public static int useAccountSyncManufacturer = 2;

    /**
     * 是否使用账号同步闹钟, 默认使用
     */
    public static boolean useAccountSyncAlarm = true;

    /**
     * Reads the switch fresh on every call through CommonUtils.getConfigValue rather than from a
     * cached field, so it is neither throttled nor shared through the file. Only the exact,
     * case-sensitive string "true" yields true; a missing value or "TRUE" yields false.
     */
    public static boolean isAutoStartGuideEnabled() {
        return "true".equals(CommonUtils.getConfigValue("step_new_guide_autostart_switcher"));
    }

    /**
     * @return 是否启用健康计步新引导
     */
    public static boolean isNewGuideHealthEnabled() {
        // Like isAutoStartGuideEnabled, this is evaluated on every call and true only for the
        // exact string "true". It passes "" as the second argument to
        // MonitorUtils.getConfigValueByKeyOnBrandOrSDK, so any other returned value, including
        // null, gives false.
        return "true".equals(MonitorUtils.getConfigValueByKeyOnBrandOrSDK("step_new_guide_health", ""));
    }

    /**
     * 重启相关的步数校验配置
     */
    public static boolean firstRebootImprove = true;    //是否开启首次重启改进
    /**
     * Like every boolean switch here, a config content other than "true" in any case turns this
     * off once loaded. A missing or empty content keeps the current value.
     */
    public static boolean multiRebootImprove = true;    //是否开启多次重启改进
    /**
     * Parsed with Integer.parseInt. A decimal string such as "8" sets 8, while "8.5" or "eight" is
     * logged and the current value stays.
     */
    public static int fastestStepPerSecond = 6;             //每秒最多允许走的步数
    /**
     * Stored as a long and shared through putLong/getLong. Its loader uses Long.parseLong, so the
     * config content must be a plain decimal integer within long range.
     */
    public static long limitTimeToBizNotUse = 7200000;      //用户未使用业务的时间上限
    /**
     * Shared as an int. A config value above Integer.MAX_VALUE fails to parse, is logged, and the
     * previous value remains.
     */
    public static int limitStepToBizNotUse = 100;           //用户未使用业务时的步数上限
    /**
     * A long field, both so that it can hold values past the int range and because its shared key
     * is written with putLong.
     */
    public static long sensorAbsoluteSteps = 20000000;      //传感器步数绝对值上限


    /**
     * 根据远程控制的配置，对系统重启后计算的时间范围阈值
     */
    public static int stepsVerifyTimespan = 240 ;
    /**
     * Loaded from key "step_fastestStepPerSecondLess" with Integer.parseInt and shared with
     * putInt/getInt, the same way as the other int thresholds.
     */
    public static int fastestStepPerSecondLess = 1000;
    /**
     * Loaded from "step_ceilStepsEachProcess". Unparsable content is logged and leaves this value
     * at 60000 until a valid value is loaded.
     */
    public static int ceilStepsEachProcess = 60000;
    /**
     * Loaded from "step_ceilStepsEachUpload". As for the neighbouring ceilings, an empty content
     * or no matching entry keeps 100000.
     */
    public static int ceilStepsEachUpload = 100000;

    /**
     * 类初始化时, 按当前所在进程加载配置, 使得读取到的是该进程当前生效的配置值而不只是默认值
     */
    static {
        // This block runs once, when the class is initialised, and after every static field
        // initializer above because it comes later in the source. Any field initializer moved
        // below it would overwrite the loaded value with its default. In the main process the
        // "static_block" reason bypasses the 10-minute throttle. In the push process it reads the
        // shared file. In any other process the defaults stay in place.
        try {
            if (LoggerFactory.getProcessInfo().isMainProcess()) {
                reloadAllConfigsInMainProc("static_block");
            } else if (LoggerFactory.getProcessInfo().isPushProcess()) {
                reloadAllConfigsInPushProc("static_block");
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "static block", throwable);
        }
    }

    /**
     * load all the configs, in PushProcess
     */
    public static void reloadAllConfigsInPushProc(String triggerReason) {
        // Throttle for the push process: 30 minutes (1800000 ms), and only "static_block" bypasses
        // it. Example: last read at 0 and now at 900000 gives 900000 < 1800000, so the call
        // returns without reading. Math.abs handles a clock that moved backwards the same way as
        // in the main-process method.
        long currentTime = System.currentTimeMillis();
        boolean isFirstReload = "static_block".equals(triggerReason) ;
        boolean duration = Math.abs(currentTime - lastPushReloadTime) >= pushReloadIntervalMillis;
        if (!isFirstReload && !duration) {
            return;
        }
        // As in the main-process method, the time is recorded before the process check. A rejected
        // call therefore still delays the next throttled read by up to 30 minutes.
        lastPushReloadTime = currentTime;

        // 防误用, 目前仅允许在 PushProc 中调用这个函数
        if (LoggerFactory.getProcessInfo().isPushProcess() == false) {
            // Only the push process reads the file here. The main process loads from the config
            // service instead, and calling this there would only log and return.
            String nowProcess = LoggerFactory.getProcessInfo().getProcessAlias();
            LoggerFactory.getTraceLogger().error("PedoMeter", "reloadAllConfigsInPushProc, not in push process,"
                    + " now process: " + nowProcess + ", trigger reason: " + triggerReason);
            return;
        }

        // in pushProcess, reload all configs at intervals
        LoggerFactory.getTraceLogger().info("PedoMeter", "reloadAllConfigsInPushProc by triggerReason: " + triggerReason);
        // Without a context nothing is read, but the summary below is still logged with the values
        // currently in effect.
        Context appContext = LoggerFactory.getLogContext().getApplicationContext();
        if (null != appContext) {
            try {
                // Each getter passes the field's current value as its fallback, so a key that the
                // main process has never written leaves that field unchanged. If a stored type
                // does not match the getter, the exception ends the sequence: fields read before
                // it keep their new values and later ones keep their old values.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                        "step_proc_shared_config", Context.MODE_MULTI_PROCESS);
                stepCountToFlush = sharedPreferences.getInt("step_stepCountToFlush", stepCountToFlush);
                foregroundUploadTime = sharedPreferences.getLong("step_foregroundUploadTime", foregroundUploadTime);
                useThirdpartySDK = sharedPreferences.getBoolean("step_useThirdpartySDK", useThirdpartySDK);
                useSoftwareAlarm = sharedPreferences.getBoolean("step_useSoftwareAlarm", useSoftwareAlarm);
                useHardwareAlarm = sharedPreferences.getBoolean("step_useHardwareAlarm", useHardwareAlarm);
                useAccountSyncAlarm = sharedPreferences.getBoolean("step_useAccountSyncAlarm", useAccountSyncAlarm);
                // read server remote controller
                firstRebootImprove = sharedPreferences.getBoolean("step_firstRebootImprove", firstRebootImprove);
                multiRebootImprove = sharedPreferences.getBoolean("step_multiRebootImprove", multiRebootImprove);
                fastestStepPerSecond = sharedPreferences.getInt("step_fastestStepPerSecond", fastestStepPerSecond);
                limitTimeToBizNotUse = sharedPreferences.getLong("step_limitTimeToBizNotUse", limitTimeToBizNotUse);
                limitStepToBizNotUse = sharedPreferences.getInt("step_limitStepToBizNotUse", limitStepToBizNotUse);
                sensorAbsoluteSteps = sharedPreferences.getLong("step_sensorAbsoluteSteps", sensorAbsoluteSteps);
                stepsVerifyTimespan = sharedPreferences.getInt("step_stepsVerifyTimespan", stepsVerifyTimespan);
                fastestStepPerSecondLess = sharedPreferences.getInt("step_fastestStepPerSecondLess", fastestStepPerSecondLess);
                ceilStepsEachProcess = sharedPreferences.getInt("step_ceilStepsEachProcess", ceilStepsEachProcess);
                ceilStepsEachUpload = sharedPreferences.getInt("step_ceilStepsEachUpload", ceilStepsEachUpload);
                // This field is read like the others but is not part of the summary string logged
                // below.
                useAccountSyncManufacturer = sharedPreferences.getInt("step_useAccountSyncManufacturer", useAccountSyncManufacturer);
                LoggerFactory.getTraceLogger().info("PedoMeter", "reloadAllConfigsInPushProc, configs read");
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "reloadAllConfigsInPushProc", throwable);
            }
        }

        // print all configs
        String allConfigs = "printAllConfigs, stepCountToFlush: " + stepCountToFlush
                + ", foregroundUploadTime: " + foregroundUploadTime
                + ", useThirdpartySDK: " + useThirdpartySDK
                + ", useSoftwareAlarm: " + useSoftwareAlarm
                + ", useHardwareAlarm: " + useHardwareAlarm
                + ", useAccountSyncAlarm: " + useAccountSyncAlarm
                + ", firstRebootImprove: " + firstRebootImprove
                + ", multiRebootImprove: " + multiRebootImprove
                + ", fastestStepPerSecond: " + fastestStepPerSecond
                + ", limitTimeToBizNotUse: " + limitTimeToBizNotUse
                + ", limitStepToBizNotUse: " + limitStepToBizNotUse
                + ", sensorAbsoluteSteps: " + sensorAbsoluteSteps
                + ", stepsVerifyTimespan: " + stepsVerifyTimespan
                + ", fastestStepPerSecondLess: " + fastestStepPerSecondLess
                + ", ceilStepsEachProcess: " + ceilStepsEachProcess
                + ", ceilStepsEachUpload: " + ceilStepsEachUpload;
        // The summary is logged on every call that passed the throttle and the process check,
        // whether or not the file could be read.
        LoggerFactory.getTraceLogger().info("PedoMeter", allConfigs);
    }

    /**
     * load the config from config service
     */
    private static void loadStepCountToFlush() {
        // This is the pattern every numeric loader follows. A null unit or empty content keeps the
        // current value, and parseable content replaces it. Example: content "150" sets 150, while
        // content "1e3" throws NumberFormatException, is logged with the raw content, and leaves
        // the previous value, such as 200, in place.
        ConfigUnit configUnit = findConfigUnit("step_stepCountToFlush");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                stepCountToFlush = Integer.parseInt(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "reload_STEP_COUNT_TO_FLUSH: " + stepCountToFlush);
    }

    /**
     * reload one config in main process and save it to sp
     */
    public static void reloadOneConfigInMainProc(String configType) {
        // Unlike reloadAllConfigsInMainProc, this path has no time throttle and no main-process
        // check, and it does not update lastMainReloadTime. Each call queries the config service
        // again for the given key.
        LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc by configType: " + configType);
        try {
            // get sp
            SharedPreferences sharedPreferences = null;
            // sharedPreferences stays null without a context. A matching branch then still updates
            // the field in this process but saves nothing for the push process.
            Context appContext = LoggerFactory.getLogContext().getApplicationContext();
            if (null != appContext) {
                sharedPreferences = appContext.getSharedPreferences(
                        "step_proc_shared_config", Context.MODE_MULTI_PROCESS);
            }

            // configType must be exactly one of the storage keys used in the full save; the
            // comparison is case-sensitive. Each branch runs only that key's loader and writes the
            // value with the same put type the full save uses. A null or unknown type falls
            // through to the final else.
            if ("step_stepCountToFlush".equals(configType)) {
                loadStepCountToFlush();
                if (null != sharedPreferences) {
                    // Each branch opens its own editor and calls apply, so only that one key
                    // changes in the shared file and the other stored values are left as they
                    // were.
                    sharedPreferences.edit().putInt("step_stepCountToFlush", stepCountToFlush).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, STEP_COUNT_TO_FLUSH saved");
                }
            } else if ("step_foregroundUploadTime".equals(configType)) {
                loadForegroundUploadTime();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putLong("step_foregroundUploadTime", foregroundUploadTime).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, FOREGROUND_UPLOAD_TIME saved");
                }
            } else if ("step_useThirdpartySDK".equals(configType)) {
                loadUseThirdpartySDK();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putBoolean("step_useThirdpartySDK", useThirdpartySDK).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, USE_THIRDPARTY_SDK saved");
                }
            } else if ("step_useSoftwareAlarm".equals(configType)) {
                loadUseSoftwareAlarm();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putBoolean("step_useSoftwareAlarm", useSoftwareAlarm).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, USE_SOFTWARE_ALARM saved");
                }
            } else if ("step_useHardwareAlarm".equals(configType)) {
                loadUseHardwareAlarm();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putBoolean("step_useHardwareAlarm", useHardwareAlarm).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, USE_HARDWARE_ALARM saved");
                }
            } else if ("step_useAccountSyncAlarm".equals(configType)) {
                loadUseAccountSyncAlarm();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putBoolean("step_useAccountSyncAlarm", useAccountSyncAlarm).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, USE_ACCOUNT_SYNC_ALARM saved");
                }
            } else if ("step_firstRebootImprove".equals(configType)) {
                loadFirstRebootImprove();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putBoolean("step_firstRebootImprove", firstRebootImprove).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, FIRST_REBOOT_IMPROVE saved");
                }
            } else if ("step_multiRebootImprove".equals(configType)) {
                loadMultiRebootImprove();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putBoolean("step_multiRebootImprove", multiRebootImprove).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, MULTI_REBOOT_IMPROVE saved");
                }
            } else if ("step_fastestStepPerSecond".equals(configType)) {
                loadFastestStepPerSecond();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_fastestStepPerSecond", fastestStepPerSecond).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, FASTEST_STEP_PER_SECOND saved");
                }
            } else if ("step_limitTimeToBizNotUse".equals(configType)) {
                loadLimitTimeToBizNotUse();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putLong("step_limitTimeToBizNotUse", limitTimeToBizNotUse).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, LIMIT_TIME_TO_BIZNOTUSE saved");
                }
            } else if ("step_limitStepToBizNotUse".equals(configType)) {
                loadLimitStepToBizNotUse();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_limitStepToBizNotUse", limitStepToBizNotUse).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, LIMIT_STEP_TO_BIZNOTUSE saved");
                }
            } else if ("step_sensorAbsoluteSteps".equals(configType)) {
                loadSensorAbsoluteSteps();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putLong("step_sensorAbsoluteSteps", sensorAbsoluteSteps).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, SENSOR_ABSOLUTE_STEPS saved");
                }
            } else if ("step_stepsVerifyTimespan".equals(configType)) {
                loadStepsVerifyTimespan();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_stepsVerifyTimespan", stepsVerifyTimespan).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, STEPS_VERIFY_TIMESPAN saved");
                }
            } else if ("step_fastestStepPerSecondLess".equals(configType)) {
                loadFastestStepPerSecondLess();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_fastestStepPerSecondLess", fastestStepPerSecondLess).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, FASTEST_STEP_PER_SECOND_LESS saved");
                }
            } else if ("step_ceilStepsEachProcess".equals(configType)) {
                loadCeilStepsEachProcess();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_ceilStepsEachProcess", ceilStepsEachProcess).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, CEIL_STEPS_EACH_PROCESS saved");
                }
            } else if ("step_ceilStepsEachUpload".equals(configType)) {
                loadCeilStepsEachUpload();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_ceilStepsEachUpload", ceilStepsEachUpload).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, CEIL_STEPS_EACH_UPLOAD saved");
                }
            } else if ("step_useAccountSyncManufacturer".equals(configType)) {
                // Stored as the int code 0, 1 or 2 produced by the loader, not as the original
                // "true"/"false" text.
                loadUseAccountSyncManufacturer();
                if (null != sharedPreferences) {
                    sharedPreferences.edit().putInt("step_useAccountSyncManufacturer", useAccountSyncManufacturer).apply();
                    LoggerFactory.getTraceLogger().info("PedoMeter", "reloadOneConfigInMainProc, USE_ACCOUNT_SYNC_MANUFACTURER saved");
                }
            } else {
                // An unrecognised configType changes no field and writes nothing to the file.
                LoggerFactory.getTraceLogger().error("PedoMeter", "reloadOneConfigInMainProc, unknown configType");
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "reloadOneConfigInMainProc", throwable);
        }
    }

    /**
     * Returns one ConfigUnit for configType, or null on any of these: an empty key, a missing
     * launcher agent, context or ConfigService, no config string, a JSON string that cannot be
     * parsed, an empty array, or no matching entry. Every Throwable is caught and turned into
     * null. Callers treat null as "keep the current value".
     */
    private static ConfigUnit findConfigUnit(String configType) {
        try {
            if (TextUtils.isEmpty(configType)) {
                return null;
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, configType: " + configType);

            LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
            if (null == appAgent) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "findConfigUnit: appAgent is null");
                return null;
            }
            MicroApplicationContext appContext = appAgent.getMicroApplicationContext();
            if (null == appContext) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "findConfigUnit: appContext is null");
                return null;
            }
            ConfigService configService = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
            if (null == configService) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "findConfigUnit: ConfigService is null");
                return null;
            }

            // find config string
            String configString = null;
            // The manufacturer-specific key is tried first. Example: for key
            // "step_stepCountToFlush" and MANUFACTURER "AbC", the first lookup is
            // "step_stepCountToFlush_abc".
            String manufacturerName = Build.MANUFACTURER.toLowerCase();

            //先按厂商来取差异
            configString = configService.getConfig(configType + "_" + manufacturerName);
            // The fallback to the plain key happens only when the manufacturer lookup returns
            // null. A non-null value, even an empty one, is used as it is and blocks the fallback.
            if (null == configString) {

                //取不到差异后顺延到默认
                configString = configService.getConfig(configType);
            }
            if (null == configString) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit: configString is null");
                return null;
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, configString: " + configString);

            // parse JSONArray
            List<ConfigUnit> configUnits = null;
            try {
                // The config text is expected to be a JSON array of objects with model, rom and
                // content fields. Fields missing from an object keep the "" initial values from
                // ConfigUnit. A parse error is logged and leaves configUnits null, which returns
                // null below.
                configUnits = JSONArray.parseArray(configString, ConfigUnit.class);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", throwable);
            }
            if (null == configUnits || configUnits.size() == 0) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit: configUnits is null");
                return null;
            }

            // match config by rom and model
            String romMatchedStr = null;
            String modelMatchedStr = null;
            ConfigUnit romDefaultConfigUnit = null;
            ConfigUnit romTargetConfigUnit = null;
            ConfigUnit modelDefaultConfigUnit = null;
            ConfigUnit modelTargetConfigUnit = null;

            String romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
            String modelName = Build.MODEL.toLowerCase();
            Pattern pattern;

            // ROM pass over the list in order. Entries with an empty rom are skipped, and a rom of
            // "default" (any case) is remembered instead of matched. Because each later default
            // overwrites the earlier one, the last default in the list wins. The first entry whose
            // regex finds a match anywhere in the lowercased ROM version wins and ends the loop.
            // Example: romVersion "V12.5" becomes "v12.5", which the patterns "^v12" and "12" both
            // match.
            Iterator<ConfigUnit> iterator = configUnits.iterator();
            ConfigUnit configUnit;
            while (iterator.hasNext()) {
                configUnit = iterator.next();
                if (null == configUnit || TextUtils.isEmpty(configUnit.rom)) {
                    continue;
                }
                if ("default".equalsIgnoreCase(configUnit.rom)) {
                    romDefaultConfigUnit = configUnit;
                    continue;
                }
                try {
                    // The pattern is lowercased before compiling, and romVersion is lowercased
                    // before matching. An invalid regex throws here, is logged, and the loop moves on to
                    // the next unit.
                    pattern = Pattern.compile(configUnit.rom.toLowerCase());
                    if (pattern != null && pattern.matcher(romVersion.toLowerCase()).find()) {
                        romMatchedStr = configUnit.rom;
                        romTargetConfigUnit = configUnit;
                        LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, target matched by rom: " + romTargetConfigUnit);
                        break;
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error("PedoMeter", throwable);
                }
            }
            // A ROM regex match comes first, then a ROM default. A ROM "default" entry is returned
            // before the model pass runs, so it hides every model rule in the same array.
            if (!TextUtils.isEmpty(romMatchedStr)) {
                return romTargetConfigUnit;
            }
            if (romDefaultConfigUnit != null) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, default matched by rom: " + romDefaultConfigUnit);
                return romDefaultConfigUnit;
            }

            // Model pass, reached only when no entry matched by ROM and none had a ROM default.
            // The same rules apply: empty model skipped, last "default" remembered, first regex
            // match in order wins. Matching is against Build.MODEL lowercased, and each pattern is
            // lowercased before it is compiled.
            iterator = configUnits.iterator();
            while (iterator.hasNext()) {
                configUnit = iterator.next();
                if (null == configUnit || TextUtils.isEmpty(configUnit.model)) {
                    continue;
                }
                if ("default".equalsIgnoreCase(configUnit.model)) {
                    modelDefaultConfigUnit = configUnit;
                    continue;
                }
                try {
                    // An invalid model regex throws here. The error is logged and the loop
                    // continues with the next entry.
                    pattern = Pattern.compile(configUnit.model.toLowerCase());
                    if (pattern != null && pattern.matcher(modelName).find()) {
                        modelMatchedStr = configUnit.model;
                        modelTargetConfigUnit = configUnit;
                        LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, target matched by model: " + modelTargetConfigUnit);
                        break;
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error("PedoMeter", throwable);
                }
            }
            // Example: entries [{model:"default",content:"100"},{model:"^abc",content:"300"}] on
            // model "ABC-1" with no rom fields. The ROM pass finds nothing, and "^abc" matches
            // "abc-1", so content "300" is returned. On model "xyz" the default with content "100"
            // is returned.
            if (!TextUtils.isEmpty(modelMatchedStr)) {
                return modelTargetConfigUnit;
            }
            if (modelDefaultConfigUnit != null) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, default matched by model: " + modelDefaultConfigUnit);
                return modelDefaultConfigUnit;
            }

            // Reached only when the array has neither a matching nor a default entry in the ROM or
            // model pass. The loader then keeps its current value.
            LoggerFactory.getTraceLogger().info("PedoMeter", "findConfigUnit, fail to match");
            return null;
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "findConfigUnit, get error", throwable);
            return null;
        }
    }

    /**
     * Parsed with Long.parseLong. Content "30000" sets 30000, and whitespace or a decimal point
     * fails, is logged, and keeps the value.
     */
    private static void loadForegroundUploadTime() {
        ConfigUnit configUnit = findConfigUnit("step_foregroundUploadTime");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                foregroundUploadTime = Long.parseLong(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_FOREGROUND_UPLOAD_TIME: " + foregroundUploadTime);
    }

    /**
     * Boolean.parseBoolean does not throw. It returns true only for "true" in any case, so a
     * non-empty content such as "1" or "yes" sets false, while a missing or empty content keeps
     * the current value.
     */
    private static void loadUseThirdpartySDK() {
        ConfigUnit configUnit = findConfigUnit("step_useThirdpartySDK");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                useThirdpartySDK = Boolean.parseBoolean(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_USE_THIRDPARTY_SDK: " + useThirdpartySDK);
    }

    /**
     * Same boolean rule as loadUseThirdpartySDK: "TRUE" enables it, while any other non-empty
     * content disables it.
     */
    private static void loadUseSoftwareAlarm() {
        ConfigUnit configUnit = findConfigUnit("step_useSoftwareAlarm");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                useSoftwareAlarm = Boolean.parseBoolean(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_USE_SOFTWARE_ALARM: " + useSoftwareAlarm);
    }

    /**
     * Same boolean rule: content "True" keeps it on, and content "off" turns it off rather than
     * being ignored.
     */
    private static void loadUseHardwareAlarm() {
        ConfigUnit configUnit = findConfigUnit("step_useHardwareAlarm");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                useHardwareAlarm = Boolean.parseBoolean(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_USE_HARDWARE_ALARM: " + useHardwareAlarm);
    }

    /**
     * Same boolean rule. This is one of the values copied into the shared file for the push
     * process.
     */
    private static void loadUseAccountSyncAlarm() {
        ConfigUnit configUnit = findConfigUnit("step_useAccountSyncAlarm");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                useAccountSyncAlarm = Boolean.parseBoolean(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "USE_ACCOUNT_SYNC_ALARM: " + useAccountSyncAlarm);
    }

    /**
     * Same boolean rule, reading key "step_firstRebootImprove" through the manufacturer, ROM and
     * model selection in findConfigUnit.
     */
    private static void loadFirstRebootImprove() {
        ConfigUnit configUnit = findConfigUnit("step_firstRebootImprove");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                firstRebootImprove = Boolean.parseBoolean(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_FIRST_REBOOT_IMPROVE: " + firstRebootImprove);
    }

    /**
     * Same boolean rule as the other switches. Only null or empty content leaves the field as it
     * was.
     */
    private static void loadMultiRebootImprove() {
        ConfigUnit configUnit = findConfigUnit("step_multiRebootImprove");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                multiRebootImprove = Boolean.parseBoolean(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_MULTI_REBOOT_IMPROVE: " + multiRebootImprove);
    }

    /**
     * Integer parse. A value such as "-1" parses and is stored unchanged, since no range check is
     * applied here.
     */
    private static void loadFastestStepPerSecond() {
        ConfigUnit configUnit = findConfigUnit("step_fastestStepPerSecond");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                fastestStepPerSecond = Integer.parseInt(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_FASTEST_STEP_PER_SECOND: " + fastestStepPerSecond);
    }

    /**
     * Long parse of "step_limitTimeToBizNotUse". Content "7200000" sets the same number as the
     * default.
     */
    private static void loadLimitTimeToBizNotUse() {
        ConfigUnit configUnit = findConfigUnit("step_limitTimeToBizNotUse");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                limitTimeToBizNotUse = Long.parseLong(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_LIMIT_TIME_TO_BIZNOTUSE: " + limitTimeToBizNotUse);
    }

    /**
     * Integer parse of "step_limitStepToBizNotUse". Bad content is logged together with the raw
     * text.
     */
    private static void loadLimitStepToBizNotUse() {
        ConfigUnit configUnit = findConfigUnit("step_limitStepToBizNotUse");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                limitStepToBizNotUse = Integer.parseInt(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "read_LIMIT_STEP_TO_BIZNOTUSE: " + limitStepToBizNotUse);
    }

    /**
     * Long parse, so values above the int range, such as "30000000000", are accepted.
     */
    private static void loadSensorAbsoluteSteps() {
        ConfigUnit configUnit = findConfigUnit("step_sensorAbsoluteSteps");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                sensorAbsoluteSteps = Long.parseLong(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "reload_SENSOR_ABSOLUTE_STEPS: " + sensorAbsoluteSteps);
    }

    /**
     * Integer parse of "step_stepsVerifyTimespan". As in every loader here, an empty content
     * counts as absent.
     */
    private static void loadStepsVerifyTimespan() {
        ConfigUnit configUnit = findConfigUnit("step_stepsVerifyTimespan");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                stepsVerifyTimespan = Integer.parseInt(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "reload_STEPS_VERIFY_TIMESPAN: " + stepsVerifyTimespan);
    }

    /**
     * Integer parse of "step_fastestStepPerSecondLess", following the same keep-on-failure rule as
     * loadStepCountToFlush.
     */
    private static void loadFastestStepPerSecondLess() {
        ConfigUnit configUnit = findConfigUnit("step_fastestStepPerSecondLess");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {

            try {

                fastestStepPerSecondLess = Integer.parseInt(configUnit.content);

            } catch (Throwable throwable) {

                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }

        LoggerFactory.getTraceLogger().info("PedoMeter", "reload_FASTEST_STEP_PER_SECOND_LESS: " + fastestStepPerSecondLess);
    }

    /**
     * Integer parse of "step_ceilStepsEachProcess". A value past int range is logged and skipped.
     */
    private static void loadCeilStepsEachProcess() {
        ConfigUnit configUnit = findConfigUnit("step_ceilStepsEachProcess");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                ceilStepsEachProcess = Integer.parseInt(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "reload_CEIL_STEPS_EACH_PROCESS: " + ceilStepsEachProcess);
    }

    /**
     * Integer parse of "step_ceilStepsEachUpload", stored as an int in both the field and the
     * shared file.
     */
    private static void loadCeilStepsEachUpload() {
        ConfigUnit configUnit = findConfigUnit("step_ceilStepsEachUpload");
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try {
                ceilStepsEachUpload = Integer.parseInt(configUnit.content);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        LoggerFactory.getTraceLogger().info("PedoMeter", "reload_CEIL_STEPS_EACH_UPLOAD: " + ceilStepsEachUpload);
    }


    /**
     * Maps the content case-insensitively: "TRUE" gives 0, "False" gives 1, and any other
     * non-empty text, such as "1", gives 2. No unit or an empty content also gives 2.
     */
    private static void loadUseAccountSyncManufacturer(){
        ConfigUnit configUnit = findConfigUnit("step_useAccountSyncManufacturer");
        //取不到配置时为 2
        int result = 2;
        if (null != configUnit && !TextUtils.isEmpty(configUnit.content)) {
            try
            {
                if("true".equalsIgnoreCase(configUnit.content)){
                    result = 0;
                }  else if ("false".equalsIgnoreCase(configUnit.content)){
                    result = 1;
                } else{
                    result = 2;
                }
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", configUnit.content, throwable);
            }
        }
        // Assigned unconditionally. If the config entry is removed, a field that was 0 or 1
        // returns to 2 on the next load, instead of keeping its old value as the other loaders
        // would.
        useAccountSyncManufacturer = result;
        LoggerFactory.getTraceLogger().info("PedoMeter","reload_USE_ACCOUNT_SYNC_MANUFACTURER: " + useAccountSyncManufacturer);
    }

    /**
     * an item of config
     */
    public static class ConfigUnit {

        /**
         * All three start as "". An entry lacking rom or model is skipped in that pass of
         * findConfigUnit, and an entry lacking content is ignored by every loader.
         */
        public String model = "";
        public String rom = "";
        public String content = "";

        @Override
        public String toString() {
            // Used by the match log lines in findConfigUnit, so the chosen entry's model, rom and
            // content appear in the trace.
            StringBuilder stringBuilder = new StringBuilder("ConfigUnit");
            stringBuilder.append("{ ");
            stringBuilder.append("model: ").append(model);
            stringBuilder.append(", rom: ").append(rom);
            stringBuilder.append(", content: ").append(content);
            stringBuilder.append(" }");
            return stringBuilder.toString();
        }

    }

}
