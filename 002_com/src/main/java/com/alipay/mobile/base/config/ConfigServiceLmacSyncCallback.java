/*
 * Receives long-link sync messages and hands each one to a new background thread, which parses its
 * JSON list of entries and passes each "lmac" payload to the config service to be saved. Messages
 * with the global biz are handled as shared config. Messages with the user biz are keyed and saved
 * per logged-in user. The service references are looked up lazily on first use and cached in
 * fields. The handled-key set is shared by all worker threads so that an entry key is acted on at
 * most once per instance. After handling, the message is always reported back to the sync service
 * as received.
 */
package com.alipay.mobile.base.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.model.MessageData;
import com.alipay.mobile.base.config.model.PLData;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConfigServiceLmacSyncCallback implements ISyncCallback {
    private static final String TAG = "ConfigServiceLmacSyncCallback";
    ConfigService               mConfigService;
    LongLinkSyncService         syncService;
    public static final String  CONFIG_GLOBAL   = "CONFIGLMAC-NOTIFY";
    public static final String  CONFIGSDK_USER  = "CONFIGLMAC-USER";
    private static final String TYPE_LMAC       = "lmac";
    private AuthService         mAuthService    = null;
    /**
     * Synchronized because every message runs on its own thread. Nothing in this class removes
     * keys, so a key stays marked for the lifetime of this callback.
     */
    private final Set           handledKeys     = Collections.synchronizedSet(new HashSet());

    public ConfigServiceLmacSyncCallback() {
        LoggerFactory.getTraceLogger().info(TAG, "new ConfigServiceLmacSyncCallback");
    }

    /**
     * Sync commands are ignored; only messages carry config entries.
     */
    @Override
    public void onReceiveCommand(SyncCommand command) {
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        try {
            long now = System.currentTimeMillis();
            String str = "onReceiveMessage  , time = " + now
                    + " , message = " + message.msgData
                    + " , biz = " + message.biz;
            LoggerFactory.getTraceLogger().info(TAG, str);
            footPrint(str);
            // Parsing, saving and acknowledging run off the callback thread. Any exception thrown
            // while logging or starting the thread is only recorded as a footprint.
            new Thread(getRunnable(message)).start();
        } catch (Exception e) {
            footPrint("onReceiveMessage Exception = " + e.getMessage());
        }
    }

    private Runnable getRunnable(final SyncMessage message) {

        return new Runnable() {
            @Override
            public void run() {
                if (syncService == null) {
                    syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
                }

                if (mConfigService == null) {
                    mConfigService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                }

                // Messages whose biz matches neither constant skip parsing but are still
                // acknowledged below.
                if (CONFIG_GLOBAL.equals(message.biz)) {
                    handleSyncMsg(message.msgData);
                } else if (CONFIGSDK_USER.equals(message.biz)) {
                    handleSyncMsg(message.msgData, true);
                }

                // The acknowledgement happens after handling, and regardless of whether handling
                // succeeded or found nothing to save.
                if (syncService == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "syncService == null can not reportMsgReceived");
                } else {
                    LoggerFactory.getTraceLogger().info(TAG, "syncService reportMsgReceived start");
                    syncService.reportMsgReceived(message);
                    LoggerFactory.getTraceLogger().info(TAG, "syncService reportMsgReceived end");
                }
            }
        };
    }

    final boolean handleSyncMsg(String json) {
        return this.handleSyncMsg(json,false);
    }

    /**
     * Returns false for empty input or when the outer array cannot be parsed, and true otherwise.
     * A failure inside a single entry is logged and skipped without changing the result.
     */
    final boolean handleSyncMsg(String json, boolean isOnlyUser) {
        if (!TextUtils.isEmpty(json)) {
            try {
                String userId = "";

                // The user id is fetched once per message, not once per entry.
                if (isOnlyUser) {
                    userId = getUserId();
                    LoggerFactory.getTraceLogger().info(TAG ,"onUser userid = " + userId);
                }

                for (MessageData data : JSON.parseArray(json, MessageData.class)) {
                    if (data != null && data.pl != null) {
                        // For example, an mk of 42 gives the key "42" for global messages. For
                        // user messages with user id "2088" it gives "42_2088", so the same entry
                        // can be applied once for each user. If no user id is available, the key
                        // becomes "42_".
                        String key = data.mk + "";
                        if (isOnlyUser) {
                            key += "_" + userId;
                        }

                        LoggerFactory.getTraceLogger().info(TAG,"key == " + key);
                        // each message key is dispatched only once
                        if (handledKeys.add(key)) {
                            // The key is marked before the payload is parsed. A payload that fails
                            // to parse or dispatch is therefore not retried when the same key
                            // arrives again.
                            try {
                                String jsonPl = data.pl;
                                PLData plData = JSON.parseObject(jsonPl, PLData.class);

                                // Entries whose payload has no type are dropped silently.
                                if (plData != null && !TextUtils.isEmpty(plData.type)) {
                                    dispatchPLData(plData, isOnlyUser);
                                }
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error(TAG, e);
                                footPrint("dispatchPLData Exception " + e.getMessage());
                            }
                        }
                    }
                }

                return true;
            } catch (Exception e) {
                footPrint("dispatchPLData Exception e = " + e.getMessage());
                LoggerFactory.getTraceLogger().info(TAG, "error :" + e.getMessage() + "   handleConfigData Exception json = " + json);
                return false;
            }
        }

        return false;
    }

    private void dispatchPLData(PLData plData, boolean isOnlyUser) {
        if (plData == null) {
            LoggerFactory.getTraceLogger().info(TAG, "dispatchPLData plData is null");
        } else if (TYPE_LMAC.equals(plData.type)) {
            this.logPlData(plData, isOnlyUser);
            mConfigService.saveConfig(plData, true, isOnlyUser);
        }
    }

    private void logPlData(PLData plData, boolean isOnlyUser) {
        if (plData == null) {
            LoggerFactory.getTraceLogger().info(TAG, "plData is null");
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "plData.type = " + plData.type
                    + " uniqId = " + plData.uniqId
                    + " num = " + plData.num
                    + " total = " + plData.total
                    + " data = " + plData.data
                    + " updateTime = " + plData.updateTime
                    + " isOnlyUser = " + isOnlyUser);
        }
    }

    /**
     * Returns an empty string when the auth service cannot be found, has no user info, or throws.
     * Callers still build user-scoped keys from that empty value.
     */
    private String getUserId() {
        String userId = "";

        try {
            if (this.mAuthService == null) {
                try {
                    // A failed lookup leaves the field null, so the lookup is tried again on the
                    // next call.
                    this.mAuthService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService
                            .class.getName());
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }

            if (this.mAuthService != null) {
                UserInfo userInfo = this.mAuthService.getUserInfo();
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


    /**
     * Records the message as the first parameter of a footprint performance entry in the monitor
     * log.
     */
    private void footPrint(String msg) {
        final Performance performance = new Performance();
        performance.setParam1(msg);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_FOOTPRINT, performance);
    }
}
