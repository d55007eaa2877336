/*
 * Receives long-link sync messages carrying configuration pushes and turns them into configuration
 * updates, patch triggers or delayed reloads. Each message is handed to a fresh thread, which
 * resolves the sync and configuration services, parses the JSON array of message items, skips keys
 * already seen, parses each item's payload and dispatches on its type. Global messages are keyed
 * by message key alone, and per-user messages by key plus the current user id. After handling,
 * receipt is reported back to the sync service when that service could be found, whether or not
 * the items were applied.
 */
package com.alipay.mobile.base.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.mobile.base.config.model.KVConfig;
import com.alipay.mobile.base.config.model.MessageData;
import com.alipay.mobile.base.config.model.PLData;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ConfigServiceSyncCallback implements ISyncCallback {

    /**
     * Application context resolved at construction and later passed to the hot patch trigger.
     */
    final Context context;
    public static final String CONFIGSDK_USER = "CONFIGSDK-USER";
    public static final String CONFIG_GLOBAL = "CONFIGSDK-NOTIFY";
    private static final String TYPE_HOTPATCH = "hotpatch";
    private static final String TYPE_CONFIG_NOTIFY = "confignotify";
    private static final String TYPE_CONFIG_DATA = "configdata";
    private static final String TYPE_LMAC = "lmac";
    private static final String TAG = "CfgSrvSyncCallback";
    /**
     * Looked up lazily on the worker thread the first time a message arrives, then reused by later
     * messages.
     */
    LongLinkSyncService syncService;
    /**
     * Resolved lazily like syncService; every dispatch branch except hotpatch calls it, so those
     * branches depend on the lookup succeeding.
     */
    ConfigService mConfigService;
    /**
     * Synchronized because each message runs on its own thread; entries are only ever added, so a
     * key stays skipped for the life of this instance.
     */
    private final Set messageKeys;//already handled message keys, used to skip duplicates

    /**
     * Cached after the first successful lookup in getUserId.
     */
    private AuthService mAuthService = null;

    /**
     * Counter keys that bypass the update-time check in kvs2Map and are instead accepted only when
     * the pushed value is a larger positive number.
     */
    private static final String CONFIG_ARRIVAL_COUNT0 = "ConfigArrivalCount0";
    private static final String CONFIG_ARRIVAL_COUNT1 = "ConfigArrivalCount1";
    private static final String CONFIG_ARRIVAL_COUNT2 = "ConfigArrivalCount2";
    private static final String CONFIG_ARRIVAL_COUNT3 = "ConfigArrivalCount3";

    /**
     * Resolves the application context eagerly, so the launcher agent's micro application context
     * must already exist when this callback is built.
     */
    public ConfigServiceSyncCallback() {
        context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        messageKeys = Collections.synchronizedSet(new HashSet());
        LoggerFactory.getTraceLogger().info(TAG, "new ConfigServiceSyncCallback");
    }

    /**
     * Builds the per-message task; the biz tag picks global or per-user handling, and a message
     * with any other tag is not parsed but is still reported as received.
     */
    private Runnable getRunnable(final SyncMessage message) {
        Runnable runnable = new Runnable() {//run on its own thread so onReceiveMessage is not blocked
            public void run() {
                if (syncService == null) {
                    syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(LongLinkSyncService.class.getName());
                }

                if (mConfigService == null) {
                    mConfigService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(ConfigService.class.getName());
                }

                if (CONFIG_GLOBAL.equals(message.biz)) {
                    //global message
                    handleSyncMsg(message.msgData);
                } else if (CONFIGSDK_USER.equals(message.biz)) {
                    //user data
                    handleSyncMsg(message.msgData, true);
                }

                if (syncService == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "syncService == null can not reportMsgReceived");
                } else {
                    LoggerFactory.getTraceLogger().info(TAG, "syncService reportMsgReceived start");
                    // Acknowledges the message after handling, even when handling returned false.
                    syncService.reportMsgReceived(message);
                    LoggerFactory.getTraceLogger().info(TAG, "syncService reportMsgReceived end");
                }
            }
        };
        return runnable;
    }

    /**
     * Commands are ignored; only messages are acted on.
     */
    public void onReceiveCommand(SyncCommand command) {

    }

    @Override
    public void onReceiveMessage(SyncMessage message) {

        try {
            long cfgSyncReceivedTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info(TAG, "onReceiveMessage  , time = " + cfgSyncReceivedTime + " , message = "
                    + message.msgData + " , biz = " + message.biz
            );
            footPrint("onReceiveMessage  , time = " + cfgSyncReceivedTime + " , message = "
                    + message.msgData + " , biz = " + message.biz
            );
            // One new thread per message, so several messages can be handled at once; the
            // synchronized messageKeys set keeps them from applying the same key twice.
            Thread thread = new Thread(getRunnable(message));
            thread.start();
        } catch (Exception e) {
            footPrint("onReceiveMessage Exception = " + e.getMessage());
        }
    }

    /*
     * 从下到上的顺序  
     * userId -  mk - pl - plData
     */
    final boolean handleSyncMsg(String message) {
        return handleSyncMsg(message, false);
    }

    /**
     * Returns false for empty text or when the payload as a whole fails to parse; otherwise
     * returns true, even if some items were skipped or failed.
     */
    final boolean handleSyncMsg(String message, boolean isOnlyUser) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        // Stays empty for global messages; for user messages an unavailable user also gives an
        // empty id, so the key ends in an underscore.
        String userId = "";
        try {
            if (isOnlyUser) {
                //CONFIGSDK-USER 的消息按当前 userId 区分去重
                userId = getUserId();
                LoggerFactory.getTraceLogger().info(TAG, "onUser userid = " + userId);
            }
            List<MessageData> messageDatas = JSON.parseArray(message, MessageData.class);
            for (MessageData messageData : messageDatas) {
                if (messageData == null || messageData.pl == null) {
                    continue;
                }
                // Concatenation turns a null mk into "null" rather than failing; for a user
                // message with mk 42 and user u1 the key becomes "42_u1".
                String key = messageData.mk + "";
                if (isOnlyUser) {
                    key = key + "_" + userId;
                }
                LoggerFactory.getTraceLogger().info(TAG, "key == " + key);
                // The key is recorded before the payload is parsed, so an item whose payload is
                // malformed or has no type is not retried on a later delivery.
                if (!messageKeys.add(key)) {
                    continue;
                }

                try {
                    String pl = messageData.pl;
                    PLData plDta = JSON.parseObject(pl, PLData.class);
                    if (plDta == null || TextUtils.isEmpty(plDta.type)) {
                        continue;
                    }
                    dispatchPLData(plDta, isOnlyUser);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    footPrint("dispatchPLData Exception " + e.getMessage());
                    continue;
                }
            }

            return true;
        } catch (Exception e) {
            footPrint("dispatchPLData Exception e = " + e.getMessage());
            LoggerFactory.getTraceLogger().info(TAG, "error :" + e.getMessage() + "   handleConfigData Exception json = " + message);
            return false;
        }
    }

    /**
     * Payloads of an unrecognized type fall through with no action.
     */
    private void dispatchPLData(PLData plData, boolean isOnlyUser) {
        if (plData == null) {
            LoggerFactory.getTraceLogger().info(TAG, "dispatchPLData plData is null");
            return;
        }

        if (TYPE_HOTPATCH.equals(plData.type)) {
            doTypeHotPatch(plData);
        } else if (TYPE_CONFIG_NOTIFY.equals(plData.type)) {
            //配置推送-得到信号后，延时拉取配置
            doTypeNotify(plData);
        } else if (TYPE_CONFIG_DATA.equals(plData.type)) {
            //配置推送-直接推送真实的配置数据
            logPlData(plData, false);
            // The pushed values are applied at once, and the user flag is not passed on here,
            // unlike the lmac branch.
            doTypeConfig(plData);
        } else if (TYPE_LMAC.equals(plData.type)) {
            logPlData(plData, isOnlyUser);
            // The whole payload object goes to the configuration service together with the user
            // flag.
            mConfigService.saveConfig(plData, true, isOnlyUser);
        }
    }

    /**
     * Parses the data field as a KVConfig array, filters it through kvs2Map and saves the accepted
     * entries in one call.
     */
    private void doTypeConfig(final PLData plData) {
        List<KVConfig> kvConfigs = JSON.parseArray(plData.data, KVConfig.class);
        Map<String, String> newValues = kvs2Map(kvConfigs);
        mConfigService.saveConfigs(newValues);
    }

    /**
     * Example: delayTime 30 and maxRandomTime 10 give 30000 ms plus a random 0 to 9000 ms. If the
     * data cannot be parsed, or maxRandomTime is zero or negative so Random.nextInt throws, the 60
     * second default is returned.
     */
    private long doGetDelayTime(String timeInfo) {
        long millisec = 60 * 1000L;
        try {
            TimeInfo timeInfoTemp = JSON.parseObject(timeInfo, TimeInfo.class);
            int delayTime = timeInfoTemp.delayTime;
            int maxRandomTime = timeInfoTemp.maxRandomTime;
            millisec = delayTime * 1000 + new Random().nextInt(maxRandomTime) * 1000;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        return millisec;
    }

    /**
     * Asks the configuration service to load after the computed delay, which is 60 seconds when no
     * usable timing was pushed.
     */
    private void doTypeNotify(final PLData plData) {
        long millisec = 60 * 1000L;
        try {
            millisec = doGetDelayTime(plData.data);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }

        mConfigService.loadConfigImmediately(millisec);
    }

    private void logPlData(PLData plData, boolean isOnlyUser) {
        if (plData == null) {
            LoggerFactory.getTraceLogger().info(TAG, "plData is null");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "plData.type = " + plData.type +
                " uniqId = " + plData.uniqId + " num = " + plData.num +
                " total = " + plData.total + " data = " + plData.data +
                " updateTime = " + plData.updateTime + " isOnlyUser = " + isOnlyUser);
    }

    /**
     * Returns null for a null list, otherwise a map of accepted keys to values, where a later
     * duplicate key overwrites an earlier one. Items with no updateTime, or whose checks throw,
     * are kept unchanged.
     */
    private Map kvs2Map(List<KVConfig> kvConfigList) {
        Map<String, String> result = null;
        if (kvConfigList != null) {
            result = new HashMap<String, String>();
            for (KVConfig kvConfig : kvConfigList) {
                if (kvConfig == null) {
                    continue;
                }
                try {

                    if (!TextUtils.isEmpty(kvConfig.updateTime)) {
                        long newUpdateTime = Long.parseLong(kvConfig.updateTime);
                        long lastResponseTime = mConfigService.getResponseTime();
                        //非计数配置：丢弃早于上次响应时间的推送
                        if (!CONFIG_ARRIVAL_COUNT0.equals(kvConfig.k) && !CONFIG_ARRIVAL_COUNT1.equals(kvConfig.k)
                                && !CONFIG_ARRIVAL_COUNT2.equals(kvConfig.k) && !CONFIG_ARRIVAL_COUNT3.equals(kvConfig.k)) {
                            // Example: updateTime 100 against a last response time of 200 is
                            // dropped; if either value is 0 the item is kept.
                            if (newUpdateTime != 0 && lastResponseTime != 0 && newUpdateTime < lastResponseTime) {
                                //此处应该校验time
                                LoggerFactory.getTraceLogger().info(TAG, "drop KVConfig" + " k = " + kvConfig.k + " v = " + kvConfig.v + " updateTime = " + kvConfig.updateTime + " lastResponseTime =" + lastResponseTime);
                                continue;
                            }
                        } else {
                            //计数配置：仅当推送的值大于本地已有值时才更新
                            try {
                                String temValue = mConfigService.getConfig(kvConfig.k);
                                // -1 marks a missing or unparsable stored value, so any positive
                                // pushed count beats it.
                                long oldValue = -1;
                                if (!TextUtils.isEmpty(temValue)) {
                                    try {
                                        oldValue = Long.parseLong(temValue);
                                    } catch (Throwable e) {
                                        LoggerFactory.getTraceLogger().error(TAG, e);
                                    }
                                }
                                // A non-numeric pushed value stays -1 and is therefore dropped
                                // below.
                                long newValue = -1;
                                try {
                                    newValue = Long.parseLong(kvConfig.v);
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().error(TAG, e);
                                }
                                //取老值和当前推送计数的较大值
                                if (newValue > 0 && oldValue < newValue) {
                                    // Example: stored "5" with pushed "7" is applied, while pushed
                                    // "3" or "5" is dropped.
                                    LoggerFactory.getTraceLogger().info(TAG, "update" + " k = " + kvConfig.k + " v = " + kvConfig.v);
                                } else {
                                    LoggerFactory.getTraceLogger().info(TAG, "drop update " + " k = " + kvConfig.k
                                            + " v = " + kvConfig.v + " old v = " + temValue);
                                    continue;
                                }
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error(TAG, e);
                            }
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info(TAG, "updateTime is null");
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
                result.put(kvConfig.k, kvConfig.v);
            }
        }
        return result;
    }

    /**
     * Returns the current user's id, or an empty string when the auth service, the user info or
     * the lookup is unavailable.
     */
    private String getUserId() {
        String userId = "";
        try {
            if (mAuthService == null) {
                try {
                    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    mAuthService = (AuthService) microApplicationContext.findServiceByInterface(AuthService.class.getName());
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }

            if (mAuthService != null) {
                UserInfo userInfo = mAuthService.getUserInfo();
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                } else {
                    LoggerFactory.getTraceLogger().info(TAG, "userInfo is null");
                }
            } else {
                LoggerFactory.getTraceLogger().info(TAG, "mAuthService is null");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return userId;
    }

    private void doTypeHotPatch(final PLData plData) {
        // Uses the same TimeInfo delay rules as configuration notifies, including the 60 second
        // default.
        long millisec = doGetDelayTime(plData.data);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getTraceLogger().error("DynamicRelease", "trig HotPatch RPC now.");
                HotPatchUtils.trigDynamicRelease(context, true, false, false, com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming.WHEN_UNKNOW);
            }
        };
        LoggerFactory.getTraceLogger().warn("DynamicRelease", "schedule to trig HotPatch RPC " +
                millisec / 1000L + " seconds.");
        // The trigger runs on the task scheduler after the delay rather than on this worker
        // thread.
        taskScheduleService.schedule(runnable, "start_dynamicrelease_from_sync", millisec, TimeUnit.MILLISECONDS);
    }

    /**
     * Records the text as a footprint performance event in the monitor log, alongside the trace
     * log.
     */
    private void footPrint(String message) {
        Performance performance = new Performance();
        performance.setParam1(message);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_FOOTPRINT, performance);
    }
}
