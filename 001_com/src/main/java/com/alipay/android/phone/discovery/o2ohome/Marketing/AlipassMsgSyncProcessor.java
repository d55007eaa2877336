/*
 * Listens for long-link sync pushes on the SYNC_BIZ channel, decodes each payload into a
 * KBRedMindResult and, when that result has hasRedPion set and a non-empty redMindInfoList, wraps
 * it in an AlipassMaskMessage posted through RouteManager to "O2oMarketingPresenter". One lazily
 * created instance holds the LongLinkSyncService; registerSync looks it up and registers this
 * callback, and unregisterSync removes it. onReceiveMessage moves parsing onto an IO executor and
 * acknowledges the message at once. registerSync, or obtainLongLinkSyncService, must succeed
 * before any callback arrives, because both receive methods dereference the service field
 * directly.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.discovery.o2ohome.utils.PBConverterUtil;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBRedMindResult;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class AlipassMsgSyncProcessor implements ISyncCallback {
    /**
     * Key used both to register the callback and to filter incoming messages in handleMessage, so
     * the two always match.
     */
    private static final String SYNC_BIZ = "KABAO-KBRED";
    private static final String TAG      = "sync_" + AlipassMsgSyncProcessor.class.getSimpleName();
    private static AlipassMsgSyncProcessor instance;
    private LongLinkSyncService longLinkSyncService;

    private AlipassMsgSyncProcessor() {
    }

    public static AlipassMsgSyncProcessor getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (AlipassMsgSyncProcessor.class) {
                if (instance == null) {
                    instance = new AlipassMsgSyncProcessor();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on an IO executor thread, not the sync callback thread.
     */
    protected void handleMessage(SyncMessage message) {
        KBRedMindResult kbRedMindResult;
        AlipassMaskMessage maskMessage;
        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 SyncMessage:" + message.toString());
        }
        try {
            // Messages for any other biz are dropped without a log.
            if (SYNC_BIZ.equals(message.biz)) {
                JSONArray array = JSONArray.parseArray(message.msgData);
                // A null or empty array ends handling silently, and only the first entry is read,
                // so any later entries are ignored.
                if (array != null && array.size() > 0) {
                    String pl = array.getJSONObject(0).getString("pl");
                    kbRedMindResult = PBConverterUtil.parseLinkPBByteString(pl, KBRedMindResult.class);
                    // A result that parses but has no red-point flag or an empty list is only
                    // logged as a warning; no message is posted.
                    if (kbRedMindResult != null && kbRedMindResult.hasRedPion
                            && kbRedMindResult.redMindInfoList != null
                            && kbRedMindResult.redMindInfoList.size() > 0) {
                        maskMessage = new AlipassMaskMessage();
                        maskMessage.kbRedMindResult = kbRedMindResult;
                        RouteManager.getInstance().post(maskMessage, "O2oMarketingPresenter");
                    } else {
                        LoggerFactory.getTraceLogger().warn(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 handleMessage:alipass\u5bf9\u8c61\u4e3a\u7a7a");
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 SyncMessage error", e);
            LogCatLog.printStackTraceAndMore(e);
        } catch (Throwable e2) {
            LoggerFactory.getTraceLogger().error(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 SyncMessage throwable", e2);
            LogCatLog.printStackTraceAndMore(e2);
        }
    }

    public void obtainLongLinkSyncService() {
        if (this.longLinkSyncService == null) {
            // May leave the field null if the lookup finds no service; registerSync then skips
            // registration and can be called again later.
            this.longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(LongLinkSyncService.class.getName());
        }
    }

    public void onReceiveCommand(SyncCommand cmd) {
        if (cmd != null) {
            // Every non-null command is acknowledged whatever its type; "init" and "fullUpdate"
            // only add a debug log and get no other handling.
            this.longLinkSyncService.reportCmdReceived(cmd.userId, cmd.biz, cmd.id);
            if ((TextUtils.equals(cmd.command, "init") || TextUtils.equals(cmd.command, "fullUpdate")) && CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 onReceiveCommand");
            }
        }
    }

    public void onReceiveMessage(final SyncMessage message) {
        if (message == null) {
            if (CommonUtils.isDebug) {
                LoggerFactory.getTraceLogger().debug(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 onReceiveMessage return");
            }
            return;
        }
        if (CommonUtils.isDebug) {
            LoggerFactory.getTraceLogger().debug(TAG, "\u5361\u5238\u7ea2\u70b9\u8499\u5c42 start: handleMessage" + message.toString());
        }
        ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class))
                .acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                    public void run() {
                        AlipassMsgSyncProcessor.this.handleMessage(message);
                    }
                });
        // The acknowledgement is sent right after scheduling, before parsing has run, so a payload
        // that later fails to parse still counts as received.
        this.longLinkSyncService.reportMsgReceived(message.userId, message.biz, message.id);
    }

    public void registerSync() {
        if (this.longLinkSyncService == null) {
            obtainLongLinkSyncService();
        }
        if (this.longLinkSyncService != null) {
            this.longLinkSyncService.registerBizCallback(SYNC_BIZ, this);
        }
    }

    public void unregisterSync() {
        // Does nothing if the service was never obtained.
        if (this.longLinkSyncService != null) {
            this.longLinkSyncService.unregisterBizCallback(SYNC_BIZ);
        }
    }
}
