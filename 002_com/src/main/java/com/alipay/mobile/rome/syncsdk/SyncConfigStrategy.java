/*
 * Holds the sync SDK's server-driven settings as static state, parsed from one JSON config string
 * fetched through EnvConfigHelper, and keeps a per-type failure counter in SharedPreferences.
 * initConfig fills the fields in one pass, and most getters call it lazily while syncConfig is
 * still empty or the field they read is still null, so any reader can be the one that first loads
 * the config. Keys that are absent mostly keep the built-in defaults or earlier values. Parsing
 * also pushes results out: it asks SyncShortLinkModeManager to recheck short-link mode and hands
 * the dynamic-biz switch to LongLinkManager2. monitor and clearMonitorRecord share one lazily
 * opened preferences file.
 */
package com.alipay.mobile.rome.syncsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncConfigStrategy {
    public static final String LOG_DIAGNOSE = "2";
    public static final String LOG_MONITOR = "1";
    public static final boolean DEFAULT_DYNAMIC_BIZ_CONFIG_SWITCH = true;
    /**
     * Raw config text from the last initConfig; while it is empty, the lazy getters fetch again on
     * every call. It keeps the fetched text even when parsing fails, so those getters then stop
     * fetching.
     */
    private static String syncConfig;
    private static String syncInfoStrategy = LOG_DIAGNOSE;
    private static String syncMsgStrategy = LOG_DIAGNOSE;
    private static int reportRecordCount = 200;//默认200条记录
    /**
     * Held in milliseconds; the config supplies seconds, which initSupportBizType multiplies by
     * 1000.
     */
    private static int wifiPollingInterval = 15 * 1000;//wifi 默认 15 秒
    private static int mobilePollingInterval = 20 * 1000;// 移动网络默认 20 秒
    private static String logLevel;//日志等级
    private static String shortLinkStrategy = LOG_MONITOR;
    /**
     * Replaced as a whole list by initSupportBizType, never merged, so a configured list drops the
     * two built-in entries unless it repeats them.
     */
    private static List supportBizTypes = new ArrayList();//支持的 type
    /**
     * Null until the config carries "gup"; isUpWithBizType treats null as enabled.
     */
    private static Integer upBizTypeValue;//桶配置
    private static final Integer upBizTypeDefault = 1;//默认直接开启
    /**
     * Null until the config carries "rup"; isResponseWithBizType treats null as enabled.
     */
    private static Integer responseBizTypeValue;//桶配置
    private static final Integer responseBizTypeDefault = 1;//默认直接开启
    /**
     * Stays empty until "fupb" gives a non-empty array, and forceUpWithBizTypes reloads the config
     * for as long as it is empty.
     */
    private static String[] forceUpBizTypes = new String[0];//服务端配置的强制上行 biz type
    /**
     * Null until the config has "bz_st"; isBizStatisticsSwitch counts null as on.
     */
    private static Integer bizStatisticsSwitchValue = null;
    private static final AtomicBoolean dynamicBizConfigSwitch = new AtomicBoolean(DEFAULT_DYNAMIC_BIZ_CONFIG_SWITCH);
    /**
     * Starts true and changes only when "cs" is present; it borrows the dynamic-biz default
     * constant as its starting value.
     */
    private static final AtomicBoolean compensationSwitch = new AtomicBoolean(DEFAULT_DYNAMIC_BIZ_CONFIG_SWITCH);
    private static final AtomicBoolean reportRecordCountSwitch = new AtomicBoolean(false);

    /**
     * Set from "stmc"; isSTMerge3001 reads it without loading the config, so it stays false until
     * some other call has run initConfig.
     */
    private static final AtomicBoolean stMerge3001Switch = new AtomicBoolean(false);

    /**
     * 方式可用开关，true：走，false：不走
     */

    private static final AtomicBoolean onlyToLinkSwitch = new AtomicBoolean(false);

    /**
     * Opened lazily by monitor or clearMonitorRecord, whichever runs first, then reused by both.
     */
    private static SharedPreferences sharedPreferences;

    // 默认支持的业务类型
    static {
        // Used until a loaded config supplies a non-empty "sb" list.
        supportBizTypes.add("UCHAT");
        supportBizTypes.add("UCHAT-G");
    }

    /**
     * 清除异常记录
     *
     * @param type
     */
    public static void clearMonitorRecord(String type) {
        try {
            // The file name must match the one in monitor so both methods work on the same
            // counters.
            if (sharedPreferences == null) {
                Context appContext = AppContextHelper.getApplicationContext();
                sharedPreferences = appContext.getSharedPreferences("com.alipay.android.phone.rome.syncservice.syncinfo", Context.MODE_PRIVATE);
            }

            // Removing both the counter and the window start makes the next monitor call begin a
            // fresh window at 1.
            sharedPreferences.edit().remove("key_type_" + type).apply();
            sharedPreferences.edit().remove("key_date_" + type).apply();
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers never see a failure.
            LogUtils.w("SyncConfigStrategy", "clearShutDownRecord exception:" + e);
        }
    }

    /**
     * 读取桶配置：上行、响应是否带 bizType，以及强制上行的 bizType 列表
     */
    private static void initBucketConfig(JSONObject syncUtilsCfg) {
        // Each key is read only when present, so an absent key keeps the value from an earlier
        // load rather than resetting it.
        if (syncUtilsCfg.has("gup")) {
            upBizTypeValue = syncUtilsCfg.optInt("gup");
        }
        if (syncUtilsCfg.has("rup")) {
            responseBizTypeValue = syncUtilsCfg.optInt("rup");
        }
        if (syncUtilsCfg.has("fupb")) {
            JSONArray bizTypeArray = syncUtilsCfg.optJSONArray("fupb");
            // A missing or empty array leaves the previous forceUpBizTypes in place.
            if (bizTypeArray != null && bizTypeArray.length() > 0) {
                // A fresh array sized to the JSON array; a slot whose get throws JSONException
                // stays null while later slots are still filled.
                SyncConfigStrategy.forceUpBizTypes = new String[bizTypeArray.length()];
                String bizType = null;
                for (int i = 0; i < bizTypeArray.length(); i++) {
                    try {
                        bizType = (String) bizTypeArray.get(i);
                        SyncConfigStrategy.forceUpBizTypes[i] = bizType;
                    } catch (JSONException e) {
                        LogUtils.d("SyncConfigStrategy", "initBucketConfig:" + e.getMessage());
                    }
                }
            }
        }
    }

    private static void initSupportBizType(JSONObject syncUtilsCfg) {
        // Unlike the bucket keys, a missing "slm" resets the strategy to "1" on every load.
        shortLinkStrategy = syncUtilsCfg.optString("slm", LOG_MONITOR);
        // 获取pollingInterval
        String polling = syncUtilsCfg.optString("pi");
        if (!TextUtils.isEmpty(polling)) {
            try {
                JSONObject jsonObject = new JSONObject(polling);
                wifiPollingInterval = jsonObject.optInt("wifi", 15) * 1000;
                mobilePollingInterval = jsonObject.optInt("mobile", 20) * 1000;
            } catch (JSONException e) {
                // A bad "pi" only skips the intervals, which keep their earlier values; the rest
                // of the method still runs.
                LogUtils.e("SyncConfigStrategy", "initConfig: [ exception=" + e + " ]");
            }
        }
        try {
            JSONArray supportBizTypeArray = syncUtilsCfg.optJSONArray("sb");
            if (supportBizTypeArray != null && supportBizTypeArray.length() > 0) {
                List bizTypes = new ArrayList();
                String bizType = null;
                for (int i = 0; i < supportBizTypeArray.length(); i++) {
                    // A non-string element makes the cast throw; the catch below then abandons the
                    // new list and supportBizTypes keeps its old value.
                    bizType = (String) supportBizTypeArray.get(i);
                    if (!TextUtils.isEmpty(bizType)) {
                        bizTypes.add(bizType);
                    }
                }
                // Empty strings are skipped, and if nothing is left the old list stays.
                if (!bizTypes.isEmpty()) {
                    supportBizTypes = bizTypes;
                }
                if (EnvConfigHelper.isDebugMode())
                    LogUtils.d("SyncConfigStrategy", "sSupportBizType:" + supportBizTypes.toString());
            }
        } catch (Exception e) {
            LogUtils.e("SyncConfigStrategy", "initConfig sbt :"+e);
        }

        // 重新检查短链模式是否开启
        SyncShortLinkModeManager.getInstance().shortLinkModeConfigChanged();
    }

    /**
     * 服务配置强制上行带 bizType 的业务类型
     *
     * @return
     */
    public static String[] forceUpWithBizTypes() {
        // An empty array counts as not loaded, so a config without "fupb" triggers a full
        // initConfig on each call.
        if (forceUpBizTypes.length == 0) {
            initConfig();
        }
        return forceUpBizTypes;
    }

    public static int getMobilePollingInterval() {
        return mobilePollingInterval;
    }

    public static int getReportRecordCount() {
        return reportRecordCount;
    }

    public static List getSupportBizType() {
        // Returns the live list object; a later load swaps in a new list instead of changing this
        // one, so an earlier caller keeps the old contents.
        return supportBizTypes;
    }

    public static String getSyncInfoStrategy() {
        // Loads on first use; if the fetched config is empty, the built-in "2" is returned.
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        return syncInfoStrategy;
    }

    public static String getSyncMsgStrategy() {
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        return syncMsgStrategy;
    }

    public static int getWifiPollingInterval() {
        LogUtils.d("SyncConfigStrategy", "interval=" + wifiPollingInterval);
        return wifiPollingInterval;
    }


    public static void initConfig() {
        // Fetched fresh on each call; a null or empty result leaves every field as it was.
        syncConfig = EnvConfigHelper.fetchSyncCfg();
        if (EnvConfigHelper.isDebugMode()) LogUtils.d("SyncConfigStrategy", "sync_cfg:" + syncConfig);
        if (!TextUtils.isEmpty(syncConfig)) {
            try {
                JSONObject syncUtilsCfg = new JSONObject(syncConfig);
                // "syncInfo" and "syncMsg" are required: getString throws if either is missing,
                // and the catch then skips every setting after it, which keep their earlier
                // values.
                syncInfoStrategy = syncUtilsCfg.getString("syncInfo");
                syncMsgStrategy = syncUtilsCfg.getString("syncMsg");
                // A missing "logLevel" becomes "2" here, while a config that never loads leaves
                // logLevel null, which isNoNeedRecordLog treats like "1".
                logLevel = syncUtilsCfg.optString("logLevel", LOG_DIAGNOSE);
                initSupportBizType(syncUtilsCfg);
                initBucketConfig(syncUtilsCfg);
                if (syncUtilsCfg.has("bz_st")) {
                    bizStatisticsSwitchValue = syncUtilsCfg.optInt("bz_st");
                }

                // 初始化动态业务配置开关
                String dbsValue = syncUtilsCfg.optString("bcs");
                // The switch is recomputed on every load, so removing "bcs" from the config turns
                // it back on; otherwise MiscUtils.grayscaleUtdid decides it from the device ID and
                // the value.
                if (TextUtils.isEmpty(dbsValue)) {
                    // 未配置此值，使用默认值
                    dynamicBizConfigSwitch.set(DEFAULT_DYNAMIC_BIZ_CONFIG_SWITCH);
                } else {
                    LogUtils.d("SyncConfigStrategy", "initDynamicBizConfigSwitch...dbsValue=" + dbsValue);
                    // 按UTDID灰度
                    dynamicBizConfigSwitch.set(MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(),
                            dbsValue));
                }
                // notify diff.
                LongLinkManager2.getInstance().dynamicBizConfigSwitchChanged(dynamicBizConfigSwitch.get());

                // 初始化补偿开关
                String csValue = syncUtilsCfg.optString("cs");
                // An absent "cs" keeps what the switch held, true at start; any present value
                // other than "1" turns it off.
                if (!TextUtils.isEmpty(csValue)) {
                    compensationSwitch.set("1".equals(csValue)); // 1：开启补偿功能，其他：不开启
                }

                // 初始化上报条数
                reportRecordCount = syncUtilsCfg.optInt("rc", 200);
                String rrcValue = syncUtilsCfg.optString("rrc");
                if (TextUtils.isEmpty(rrcValue)) {
                    // 未配置此值，不开启此功能
                    reportRecordCountSwitch.set(false);
                } else {
                    LogUtils.d("SyncConfigStrategy", "initReportRecordCountSwitch...rrcValue=" + rrcValue);
                    // 按UTDID灰度
                    reportRecordCountSwitch.set(MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(),
                            rrcValue));
                }

                // 初始化长链接多连接合并3001
                String stmcValue = syncUtilsCfg.optString("stmc");
                // Like "rrc" and "otl", this switch is reset on every load, so removing the key
                // turns the feature off again.
                if (TextUtils.isEmpty(stmcValue)) {
                    // 未配置此值，不开启此功能
                    stMerge3001Switch.set(false);
                    LogUtils.d("SyncConfigStrategy", "merge 3001 using default value because of json: " + stmcValue);
                } else {
                    LogUtils.d("SyncConfigStrategy", "initSTMerge3001..." +
                            "stMerge3001Value=" + stmcValue);
                    // 按UTDID灰度
                    stMerge3001Switch.set(
                            MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(), stmcValue)
                    );
                }

                // 初始化方式开关
                String otlValue = syncUtilsCfg.optString("otl");
                if (TextUtils.isEmpty(otlValue)) {
                    // 未配置此值，不开启此功能
                    onlyToLinkSwitch.set(false);
                    LogUtils.d("SyncConfigStrategy", "only to link using default value because of json: " + otlValue);
                } else {
                    LogUtils.d("SyncConfigStrategy", "initOnlyToLink..." +
                            "onlyToLinkValue=" + otlValue);
                    // 按UTDID灰度
                    onlyToLinkSwitch.set(
                            MiscUtils.grayscaleUtdid(LongLinkAppInfo.getInstance().getDeviceId(), otlValue)
                    );
                }
            } catch (JSONException e) {
                // Parse errors are only logged; fields assigned before the failing key keep their
                // new values.
                LogUtils.e("SyncConfigStrategy", "initConfig: [ exception=" + e + " ]");
            }
        }
    }

    /**
     * 是否开启数据计量功能
     *
     * @return true：开启，false：关闭
     */
    public static boolean isBizStatisticsSwitch() {
        // 默认值为1，延迟加载
        if (bizStatisticsSwitchValue == null) {
            initConfig();
        }
        // Null and 1 both give true and any other number gives false. Example: "bz_st":0 gives
        // false, and no "bz_st" gives true.
        return !(bizStatisticsSwitchValue != null && bizStatisticsSwitchValue != 1); // 1表示开启
    }

    /**
     * 是否开启了补偿
     *
     * @return
     */
    public static boolean isCompensationSwitchOpened() {
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        return compensationSwitch.get();
    }

    /**
     * 是否开启动态业务配置
     *
     * @return true：开启，false：关闭
     */
    public static boolean isDynamicBizConfigSwitchOpened() {
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        return dynamicBizConfigSwitch.get();
    }

    public static boolean isInitMergeOpened() {
        // Reads the transport layer's own switch and does not depend on the sync config.
        boolean retValue = TransportStrategy.isEnableInitMergeSyncSwitch();
        LogUtils.d("SyncConfigStrategy", "isInitMergeOpened=" + retValue);
        return retValue;
    }

    /**
     * 是否无需记录日志：日志等级为空或 1 时，或为 2 且非 VIP 时返回 true
     *
     * @return
     */
    public static boolean isNoNeedRecordLog() {
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        String currentLogLevel = logLevel;

        boolean record = false;
        // A true result means no logging is needed. Traced: a null, empty or "1" level gives true;
        // "2" gives true for a non-VIP user and false for a VIP; any other value gives false.
        if (TextUtils.isEmpty(currentLogLevel) || LOG_MONITOR.equals(currentLogLevel)) {
            record = true;
        } else if (LOG_DIAGNOSE.equals(currentLogLevel) && !TransportStrategy.isVip()) {
            // 非VIP无需记录
            record = true;
        }

        return record;
    }

    /**
     * 是否无需短链模式：策略为空或 1 时，或为 2 且非 VIP 时返回 true
     *
     * @return
     */
    public static boolean isNoNeedShortLink() {
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        boolean shortLink = false;
        // The same rule as isNoNeedRecordLog applied to "slm": the default "1" gives true, so
        // short-link mode stays off unless the value is "2" for a VIP user or some other value.
        String strategy = shortLinkStrategy;
        // 当服务端下发的值为空时,不使用短链模式
        if (TextUtils.isEmpty(strategy) || LOG_MONITOR.equals(strategy)) {
            shortLink = true;
        } else if (LOG_DIAGNOSE.equals(strategy) && !TransportStrategy.isVip()) {
            shortLink = true;
        }
        return shortLink;
    }

    /**
     * 是否开启只走长链
     * @return true：开启，false：关闭
     */
    static boolean isOnlyToLink() {
        // Reads the switch as last set by initConfig without loading the config itself.
        return onlyToLinkSwitch.get();
    }

    /**
     * 是否开启短链轮询模式: the opposite of isNoNeedShortLink.
     */
    public static boolean shortLinkModeStrategy() {
        return !isNoNeedShortLink();
    }

    /**
     * 短链轮询能否走 spdy: not while the link is told to go only over the long link.
     */
    public static boolean allowUseSpdyStrategy() {
        return !isOnlyToLink();
    }

    /**
     * 是否开启了按条数分批下载功能
     * @return
     */
    public static boolean isReportRecordCountSwitchOpened() {
        if (TextUtils.isEmpty(syncConfig)) {
            initConfig();
        }
        return reportRecordCountSwitch.get();
    }

    public static boolean isResponseWithBizType() {
        if (responseBizTypeValue == null) {
            initConfig();
        }
        // Null even after loading means "rup" was never configured, which counts as on; otherwise
        // only 1 is on. Example: "rup":0 gives false.
        return responseBizTypeValue == null ? true : responseBizTypeValue.equals(responseBizTypeDefault);
    }

    /**
     * 长链接多连接合并3001
     */
    static boolean isSTMerge3001() {
        return stMerge3001Switch.get();
    }

    public static boolean isUpWithBizType() {
        if (upBizTypeValue == null) {
            initConfig();
        }
        // The same rule for "gup": absent or 1 gives true, any other number false.
        return upBizTypeValue == null ? true : upBizTypeValue.equals(upBizTypeDefault);
    }


    /**
     * 记录异常情况，看用户是否长期无法使用
     *
     * @param type
     */
    public static void monitor(String type, int count, String data) {
        try {
            if (sharedPreferences == null) {
                Context appContext = AppContextHelper.getApplicationContext();
                sharedPreferences = appContext.getSharedPreferences("com.alipay.android.phone.rome.syncservice.syncinfo", Context.MODE_PRIVATE);
            }
            // Missing keys read as 0, and a window start of 0 is always more than a day old, so
            // the first call for a type begins a new window.
            int retry = sharedPreferences.getInt("key_type_" + type, 0);
            long durTime = sharedPreferences.getLong("key_date_" + type, 0);

            // 超过一天时间，重新记录
            boolean reset = System.currentTimeMillis() - durTime > 86400000L;

            // Example with count 3: the first three calls within a day store 1, 2 and 3; the
            // fourth finds retry 3, reports through MonitorSyncLink and clears both keys so
            // counting starts over.
            if (retry >= count && !reset) {
                LogUtils.e("SyncConfigStrategy", "Sync can't be used. Retry time is " + count);
                MonitorSyncLink.monitorForException(type, data);
                clearMonitorRecord(type); // 清除日志记录
            } else {
                // When the window has expired the count restarts, and the window start is written
                // only when a new count begins at 1.
                if (reset) retry = 0;
                if (retry == 0) {
                    sharedPreferences.edit().putLong("key_date_" + type, System.currentTimeMillis()).apply();
                }
                sharedPreferences.edit().putInt("key_type_" + type, ++retry).apply();
            }
        } catch (Exception e) {
            // Failures are logged and dropped, so monitoring never throws to the caller.
            LogUtils.w("SyncConfigStrategy", "monitor exception:" + e);
        }
    }
}
