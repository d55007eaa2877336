/*
 * Implements the long-link sync service as a facade over singletons and static registries, with
 * startup and shutdown handed to SyncExecuteTask instead of running in the caller. Downstream
 * reports go to SyncDownstreamHandler, and a handled command also advances the stored sync key and
 * acks it with a 2003 packet. Upstream sends go either through UplinkController, with one callback
 * type per entry point, or straight to LinkSyncManager2 or the link helpers. Failures are logged
 * and reported with send4001 plus a code: 3104 for startup, 3106 for dispatch and 3108 for
 * database file recovery.
 */
package com.alipay.mobile.rome.syncservice.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpResp;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncInitInfo;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncadapter.api.IPCAdapterService;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.SyncSDKLifecycle;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.OldVersionCollector;
import com.alipay.mobile.rome.syncservice.SyncKeyProviderHolder;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.event.IdleTask;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.event.PushNotifySyncEvent;
import com.alipay.mobile.rome.syncservice.selfsync.SyncSelfBiz;
import com.alipay.mobile.rome.syncservice.selfsync.SyncSelfBizHolder;
import com.alipay.mobile.rome.syncservice.selfsync.SyncSelfCallback;
import com.alipay.mobile.rome.syncservice.state.SyncStateDispatcher;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDownstreamHandler;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.SyncCallbackRegistry;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;
import com.alipay.mobile.rome.syncservice.up.UplinkController;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode4011;

import java.io.File;

public class LongLinkSyncServiceImpl extends LongLinkSyncService {
    @Override
    protected void onCreate(Bundle bundleIn) {
        // The whole setup runs inside one outer try on the SyncExecuteTask thread. Any throwable
        // that escapes a step stops the steps after it, and is logged and reported with code 3104.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.i("LongLinkSyncServiceImpl", "onCreate");
                    AmnetAdapterService.getInstance();// 启动amnet adapter

                    try {
                        // Each rename sits in its own try, so a failed database move neither
                        // blocks the journal move nor the rest of startup; failures are reported
                        // with code 3108. The boolean results are ignored, and a missing source
                        // file counts as a normal case.
                        renameDatabase("sync_dispatch.db");
                    } catch (Throwable throwable) {
                        LogUtils.d("DatabaseNameRecovery", "dbFileRename error = " + throwable);
                        LinkSyncManager2.getInstance().send4001(String.valueOf(throwable), null, null, "3108");
                    }
                    try {
                        renameJournal("sync_dispatch.db");
                    } catch (Throwable throwable) {
                        LogUtils.d("DatabaseNameRecovery", "journalFileRename error = " + throwable);
                        LinkSyncManager2.getInstance().send4001(String.valueOf(throwable), null, null, "3108");
                    }

                    // The lifecycle, event handle and biz registry are set up here, before any
                    // version check, idle task or callback registration that follows.
                    SyncSDKLifecycle.getInstance().onInitialize();
                    LongLinkEventHandle.getInstance().init();
                    BizRegistry.init();

                    OldVersionCollector collector = SyncKeyProviderHolder.oldVersionCollector;
                    // 版本变更检测：记录旧版本号
                    if (SyncConfigStrategy.isCompensationSwitchOpened()) {
                        String productVersion = LongLinkAppInfo.getInstance().getProductVersion();
                        if (!TextUtils.isEmpty(productVersion)) {
                            String oldVersion = SyncCommonStorage.getString("old_product_version");
                            if (TextUtils.isEmpty(oldVersion)) {
                                SyncCommonStorage.putString("old_product_version", productVersion);
                            } else {
                                int compare;
                                if (!TextUtils.isEmpty(productVersion) && !TextUtils.isEmpty(oldVersion)) {
                                    // Versions are compared part by part as numbers, split on
                                    // dots, and a missing part counts as 0. For example, new
                                    // "10.2.0" against old "10.1.9" is equal at index 0, then 2 >
                                    // 1 at index 1 gives compare = 1. "10.1" against "10.1.0"
                                    // gives 0. A part that is not a number makes Long.parseLong
                                    // throw, which lands in the outer catch.
                                    String[] newParts = productVersion.split("\\.");
                                    String[] oldParts = oldVersion.split("\\.");
                                    int max = Math.max(newParts.length, oldParts.length);
                                    compare = 0;
                                    for (int index = 0; index < max; index++) {
                                        long newPart = index < newParts.length ? Long.parseLong(newParts[index]) : 0L;
                                        long oldPart = index < oldParts.length ? Long.parseLong(oldParts[index]) : 0L;
                                        if (newPart < oldPart) {
                                            compare = -1;
                                            break;
                                        }
                                        if (newPart > oldPart) {
                                            compare = 1;
                                            break;
                                        }
                                    }
                                } else {
                                    compare = -1;
                                }
                                // Only an upgrade (compare > 0) records the old version and passes
                                // it to OldVersionCollector.collect.
                                if (compare > 0) {
                                    LogUtils.d("AppUpgradedHelper", "app is upgraded, old version is=" + oldVersion);
                                    if (!TextUtils.isEmpty(oldVersion)) {
                                        // device_version is written only when empty, so it keeps
                                        // the first old version ever recorded; later upgrades only
                                        // log a warning.
                                        if (!TextUtils.isEmpty(SyncCommonStorage.getString("device_version"))) {
                                            LogUtils.w("AppUpgradedHelper", "markDeviceOldVersion device_version is not null");
                                        } else {
                                            SyncCommonStorage.putString("device_version", oldVersion);
                                        }
                                    }
                                    OldVersionCollector.collect(oldVersion);
                                }
                                // Any change, upgrade or downgrade, updates the stored version so
                                // the next start compares against the current one. Equal versions
                                // leave storage untouched.
                                if (compare != 0) {
                                    SyncCommonStorage.putString("old_product_version", productVersion);
                                }
                            }
                        }
                    }

                    MicroApplicationContext microApplicationContext = AppContextHelper.getMicroApplicationContext();
                    // The cast assumes the framework returns a TaskScheduleService. A null result
                    // would throw here and skip the push listener and self-biz registration below.
                    TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
                    taskScheduleService.addIdleTask(new IdleTask(), "sync_idle_task", 0);

                    IPCAdapterService.getInstance().registerPushToSyncListener(new PushNotifySyncEvent());

                    SyncSelfBiz selfBiz = SyncSelfBizHolder.instance;
                    LongLinkSyncService service = LongLinkSyncServiceImpl.this;
                    if (service == null) {
                        LogUtils.d("SyncSelfBiz", "registerSyncSelfBiz service is null");
                        return;
                    }
                    // selfBiz gets a reference to this service before its callbacks are
                    // registered. The four SYNC-SELF biz names each get their own
                    // SyncSelfCallback, built with the same biz name so it can tell which one
                    // fired.
                    selfBiz.syncService = service;
                    service.registerBizCallback("SYNC-SELF-U", new SyncSelfCallback(selfBiz, "SYNC-SELF-U"));
                    service.registerBizCallback("SYNC-SELF-UM", new SyncSelfCallback(selfBiz, "SYNC-SELF-UM"));
                    service.registerBizCallback("SYNC-SELF-D", new SyncSelfCallback(selfBiz, "SYNC-SELF-D"));
                    service.registerBizCallback("SYNC-SELF-G", new SyncSelfCallback(selfBiz, "SYNC-SELF-G"));
                } catch (Throwable e) {
                    LogUtils.e("LongLinkSyncServiceImpl", "onCreate e=" + e);
                    LinkSyncManager2.getInstance().send4001(String.valueOf(e), null, null, "3104");
                }
            }
        });
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        // Teardown is also run on SyncExecuteTask, mirroring onCreate. It finishes the SDK
        // lifecycle before the event handle.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("LongLinkSyncServiceImpl", "onDestroy");
                SyncSDKLifecycle.getInstance().onFinish();
                LongLinkEventHandle.getInstance().finish();
            }
        });
    }

    @Override
    public void registerBiz(String biz) {
    }

    @Override
    public void unregisterBiz(String biz) {
    }

    @Override
    public void refreshBiz(String biz) {
        LogUtils.i("LongLinkSyncServiceImpl", "" + biz + " ]");
    }

    @Override
    public void registerBizCallback(String biz, ISyncCallback callback) {
        // An empty biz or a null callback is rejected with an error log instead of reaching
        // SyncCallbackRegistry.
        if (TextUtils.isEmpty(biz) || callback == null) {
            LogUtils.e("LongLinkSyncServiceImpl", "registerBizCallback: [ biz=null or callback=null ]");
            return;
        }

        SyncCallbackRegistry.registerBizCallback(biz, callback);
    }

    @Override
    public void unregisterBizCallback(String biz) {
        LogUtils.i("LongLinkSyncServiceImpl", "unregisterBizCallback[ biz=" + biz + " ]");
        if (TextUtils.isEmpty(biz)) {
            LogUtils.e("LongLinkSyncServiceImpl", "unregisterBizCallback: [ biz=null ]");
            return;
        }
        SyncCallbackRegistry.unregisterBizCallback(biz);
    }

    @Override
    public String sendSyncMsgWithResponse(SyncUpMessage message, ISyncUpResp isync) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncMsgWithResponse");
        // A null message returns null. Otherwise the id or result comes from UplinkController,
        // sent with the RPC-like callback type so the response is expected back for this send.
        return message == null ? null : UplinkController.getInstance().sendUplinkMsg(message, SyncUplinkCallbackType.TYPE_LIKE_RPC);
    }

    @Override
    public boolean getLinkState() {
        LogUtils.i("LongLinkSyncServiceImpl", "getLinkState");
        return LinkServiceManagerHelper.getInstance().isConnected();
    }

    @Override
    public void updateUserInfo(String user_id, String pid) {
        LongLinkEventHandle.getInstance().setUserInfo(user_id, pid);
    }

    @Override
    public void setInitInfo(SyncInitInfo info) {
        // The port string is parsed before any setter runs. A non-numeric port throws
        // NumberFormatException to the caller with nothing applied, and a null info throws on the
        // first field read.
        LinkServiceManagerHelper.getInstance().setHostAddr(info.host, Integer.parseInt(info.port), info.isUseSSL);
        LinkServiceManagerHelper.getInstance().setVerifyInfo(info.verifyInfo);
        LinkServiceManagerHelper.getInstance().setAppName(info.appName);
        LinkServiceManagerHelper.getInstance().setProductVersion(info.productVersion);
        LinkServiceManagerHelper.getInstance().setProductId(info.productId);
        LinkServiceManagerHelper.getInstance().setExtParaMap(info.extParaMap);
        LinkServiceManagerHelper.getInstance().setDeviceId(info.deviceId);
        // If activation were moved earlier, the connection could start with only part of the host,
        // verify and device info set.
        LinkServiceManagerHelper.getInstance().setConnActionActive();// 填充好初始化信息后，激活连接
    }

    @Override
    public void updateBizSyncKey(String user_id, String biz_type, String sync_key) {
        LogUtils.i("LongLinkSyncServiceImpl", "updateBizSyncKey[ userId=" + user_id + "" + biz_type + " ][ sKey=" + sync_key + " ]");
        // All three values must be non-empty. The key must also parse as a long, or the call only
        // logs and returns.
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(biz_type) || TextUtils.isEmpty(sync_key)) {
            LogUtils.e("LongLinkSyncServiceImpl", "updateBizSyncKey: [ userId or biz or sKey=null ]");
            return;
        }
        long sKey;
        try {
            sKey = Long.parseLong(sync_key);
        } catch (NumberFormatException e) {
            LogUtils.e("LongLinkSyncServiceImpl", "updateBizSyncKey: [ NumberFormatException=" + e + " ]");
            return;
        }
        long newSKey = sKey;
        // Sync keys only move forward: with 100 stored, "100" or "99" is ignored and "101" is
        // written. This stops a late or replayed report from rolling a biz back.
        if (newSKey <= SyncKeyManager.getInstance().getSyncKey(biz_type, user_id)) {
            return;
        }
        SyncKeyManager.getInstance().updateSyncKey(biz_type, newSKey, user_id);
    }

    @Override
    public String getBizSyncKey(String user_id, String biz_type) {
        // Empty user or biz returns the empty string. Otherwise the stored long is returned as
        // text.
        String sKey = "";
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(biz_type)) {
            LogUtils.e("LongLinkSyncServiceImpl", "getBizSyncKey: [ userId or biz =null ]");
        } else {
            long val = SyncKeyManager.getInstance().getSyncKey(biz_type, user_id);
            LogUtils.i("LongLinkSyncServiceImpl", "getBizSyncKey[ userId=" + user_id + "" + biz_type + " ] [ sKey=" + val + " ]");
            sKey = String.valueOf(val);
        }
        return sKey;
    }

    @Override
    public void reportCmdReceived(String user_id, String biz_type, String push_id) {
        LogUtils.i("LongLinkSyncServiceImpl", "reportCmdReceived:  [ userId=" + user_id + "" + biz_type + "" + push_id + " ]");
        // Missing arguments are still reported to SyncFastDiagnose as a "disp" failure, with a
        // trace id built from whatever push id and biz were given.
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(biz_type) || TextUtils.isEmpty(push_id)) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportCmdReceived: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp"
                    , SyncFastDiagnose.buildTraceId(push_id, biz_type)
                    , "fail", "userId", user_id);
            return;
        }
        try {
            SyncDownstreamHandler.onCmdReceived(user_id, biz_type, push_id);
        } catch (Exception e) {
            LogUtils.e("LongLinkSyncServiceImpl", "bizReportCmdReceived: [ Exception=" + e + " ]");
            // 异常收集
            LinkSyncManager2.getInstance().send4001(e + ".", null, null, "3106");
            // The trace id for a failed dispatch takes the third comma part of the push id when
            // there are more than two parts, else the first. So "a,b,c" uses "c", and a push id
            // with no comma uses itself.
            String[] ids = push_id.split(",");
            SyncFastDiagnose.doMonitor("disp"
                    , SyncFastDiagnose.buildTraceId(ids.length > 2 ? ids[2] : ids[0], biz_type)
                    , "fail", String.valueOf(e), e.getMessage());
        }
    }

    @Override
    public void reportCommandHandled(String user_id, String biz_type, String push_id) {
        LogUtils.i("LongLinkSyncServiceImpl", "reportCommandHandled[ userId=" + user_id + "" + biz_type + "" + push_id + " ]");
        // Command handling has the same non-empty rule as the other reports, but it logs the
        // diagnose state as "handleFailed".
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(biz_type) || TextUtils.isEmpty(push_id)) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportCommandHandled: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp"
                    , SyncFastDiagnose.buildTraceId(push_id, biz_type)
                    , "handleFailed", "userId", user_id);
            return;
        }

        try {
            // The push id must hold at least three comma parts: index 1 is the opcode and index 2
            // the sync key. For "x,4,123", the opcode is 4 and key 123 is stored if higher. Fewer
            // parts or a non-numeric opcode throws, which is caught and reported with code 3106.
            String[] ids = push_id.split(",");
            String opcode = ids[1];
            String syncKey = ids[2];
            // Trace info for the 2003 ack is registered before the key update and the send, so the
            // diagnose data is already in place when the ack goes out.
            SyncFastDiagnose.addTraceIdAndType(Integer.toString(2003), "cmd");
            SyncFastDiagnose.addParam3(Integer.toString(2003), SyncFastDiagnose.buildTraceId(ids[2], biz_type));

            updateBizSyncKey(user_id, biz_type, syncKey);

            //send 2003 command
            LinkSyncManager2.getInstance().sendSyncHandledAck2003(biz_type, Integer.valueOf(opcode));
        } catch (Exception e) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportCommandHandled: [ Exception=" + e + " ]");
            // 异常收集
            LinkSyncManager2.getInstance().send4001(e + "..", null, null, "3106");
            SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(e), e.getMessage());
        }
    }

    @Override
    public void reportMsgReceived(SyncMessage syncMessage) {
        // The message's own sOpcode is carried through to the downstream handler.
        dispatchMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id, syncMessage.sOpcode);
    }

    @Override
    public void reportMsgReceived(String userId, String id, String content) {
        // This overload passes its second argument as the biz type and its third as the push id,
        // with opcode 0.
        dispatchMsgReceived(userId, id, content, 0);
    }

    @Override
    public void cancelSendSyncMsg(String biz, String msgId) {
        LogUtils.i("LongLinkSyncServiceImpl", "cancelSyncUpMsg  biz:" + msgId);
        UplinkController controller = UplinkController.getInstance();
        // An empty msgId is only logged. Removal errors are logged and swallowed, so cancelling
        // never throws to the caller.
        if (TextUtils.isEmpty(msgId)) {
            LogUtils.d("SyncUplinkHandler", "removeSyncUplinkMsg msgId is null, biz=" + biz);
            return;
        }
        try {
            controller.removeSyncUplinkMsg(biz, msgId);
        } catch (Exception e) {
            LogUtils.e("SyncUplinkHandler", "removeSyncUplinkMsg Exception:" + e);
        }
    }

    /**
     * This is the shared path for both reportMsgReceived overloads. It checks the arguments, hands
     * them to SyncDownstreamHandler.onMsgReceived, and reports any exception with code 3106.
     */
    private static void dispatchMsgReceived(String user_id, String biz_type, String push_id, int sOpcode) {
        LogUtils.i("LongLinkSyncServiceImpl", "reportMsgReceived:  [ userId=" + user_id + "" + biz_type + "" + push_id + " ] [sOpcode=" + sOpcode + "]");
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(biz_type) || TextUtils.isEmpty(push_id)) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportMsgReceived: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp"
                    , SyncFastDiagnose.buildTraceId(push_id, biz_type)
                    , "fail", "userId", user_id);
            return;
        }
        try {
            SyncDownstreamHandler.onMsgReceived(user_id, biz_type, push_id, sOpcode);
        } catch (Exception e) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportMsgReceived: [ Exception=" + e + " ]");
            // 异常收集
            LinkSyncManager2.getInstance().send4001(String.valueOf(e), null, null, "3106");
            // Unlike the command path, the message trace id uses the second comma part when there
            // is more than one. So "a,b,c" uses "b", and an id with no comma uses itself.
            String[] ids = push_id.split(",");
            SyncFastDiagnose.doMonitor("disp"
                    , SyncFastDiagnose.buildTraceId(ids.length > 1 ? ids[1] : ids[0], biz_type)
                    , "fail", String.valueOf(e), e.getMessage());
        }
    }

    /**
     * BizRequest 汇报请求，用于业务覆盖统计
     * @param biz_type 业务类型
     * @param key  相同 biz_type 下的唯一标识
     * @param version 版本号，可选
     * @param client_timestamp 时间戳
     */
    @Override
    public void reportBizRequest(String biz_type, String key, String version, Long client_timestamp) {
        // Nothing is reported unless the biz statistics switch is on. Version may be null, but
        // biz, key and timestamp are required.
        if (!SyncConfigStrategy.isBizStatisticsSwitch()) {
            return;
        }
        if (TextUtils.isEmpty(biz_type) || TextUtils.isEmpty(key) || client_timestamp == null) {
            LogUtils.d("LongLinkSyncServiceImpl", "reportBizRequest parameters unmatch: biz=" + biz_type + " key=" + key + " version=" + version + " timestamp=" + client_timestamp);
            return;
        }

        // 记录覆盖率
        SyncSelfBizHolder.instance.reportCoverageStatistic(key);

        // The request is encoded by PayloadCodec as op 4011 and sent on whichever helper matches
        // the current link type: LinkServiceManagerHelper2 for MMTP, LinkServiceManagerHelper
        // otherwise.
        ProtoSyncOpCode4011 param4001 = new ProtoSyncOpCode4011();
        param4001.biz_type = biz_type;
        param4001.client_timestamp = client_timestamp;
        param4001.key = key;// 相同 biz_type 下的唯一标识
        param4001.version = version;

        byte[] result4001 = PayloadCodec.encode(param4001, 4011);
        LogUtils.d("LongLinkSyncServiceImpl", "reportBizRequest data: biz=" + biz_type + " key=" + key + " version=" + version + " timestamp=" + client_timestamp);

        if (LinkManager.getImpl().getLinkType() == LinkType.MMTP) {
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(result4001);
        } else {
            LinkServiceManagerHelper.getInstance().sendPacketUplinkSync(result4001);
        }

    }


    /**
     * 上报上行数据
     */
    @Override
    public String sendSyncMsg(SyncUpMessage syncUpMessage) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncUpMsg");
        // A fire-and-forget send: null input returns null and no callback type is attached.
        return syncUpMessage == null ? null : UplinkController.getInstance().sendUplinkMsg(syncUpMessage, SyncUplinkCallbackType.TYPE_NONE);
    }

    @Override
    public boolean sendSyncMsg(String biz, String body) {
        boolean val = false;
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncMsg[ biz=" + biz + " ][ msg=" + body + " ]");
        // Biz and body must be non-empty, and the body may be at most 8 * 1024 = 8192 characters.
        // 8192 is sent and 8193 is rejected. True only means the 2004 message was handed to
        // LinkSyncManager2.
        if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(body)) {
            LogUtils.e("LongLinkSyncServiceImpl", "sendSyncMsg: [ biz or msg=null ]");
        } else if (body.length() > 8 * 1024) {
            LogUtils.e("LongLinkSyncServiceImpl", "sendSyncMsg: msg length exceeded [ length=" + body.length() + " ]");
        } else {
            LinkSyncManager2.getInstance().sendSyncMsg2004(biz, body);
            val = true;
        }
        return val;
    }

    @Override
    public String sendSyncMsgNeedCallback(SyncUpMessage syncUpMessage) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncMsgNeedCallback");
        // The same uplink path as sendSyncMsg, but with the normal callback type, so the biz's
        // registered send callback is notified. No null check is done here before handing off.
        return UplinkController.getInstance().sendUplinkMsg(syncUpMessage, SyncUplinkCallbackType.TYPE_NORMAL);
    }

    @Override
    public ISyncStateCallback.SyncState querySyncState() {
        // State queries and callback registration are delegated to SyncStateDispatcher, which
        // keeps the current state and its listeners.
        return SyncStateDispatcher.getSyncState();
    }

    @Override
    public void registerSyncStateCallback(ISyncStateCallback iSyncStateCallback) {
        LogUtils.i("LongLinkSyncServiceImpl", "registerSyncStateCallback");
        SyncStateDispatcher.registerCallback(iSyncStateCallback);
    }

    @Override
    public void unregisterSyncStateCallback(ISyncStateCallback iSyncStateCallback) {
        SyncStateDispatcher.unregisterCallback(iSyncStateCallback);
    }

    @Override
    public void registerSendCallback(String biz, ISyncUpCallback isyncCallback) {
        // The callback is stored per biz in SyncCallbackRegistry with no argument checks.
        SyncCallbackRegistry.registerSendCallback(biz, isyncCallback);
    }

    private boolean renameDatabase(String databaseName) {
        // The source path is the database path with the database name appended once more, so
        // "sync_dispatch.db" is looked for at ".../sync_dispatch.dbsync_dispatch.db". The method
        // moves it to the expected path.
        File oldFile = new File(AppContextHelper.getApplicationContext().getDatabasePath(databaseName).getAbsolutePath() + databaseName);
        LogUtils.d("DatabaseNameRecovery", "dbFileRename, oldFile=" + oldFile.toString());

        // With no source file there is nothing to recover, so false is returned and any existing
        // database is left untouched.
        if (!oldFile.exists()) {
            LogUtils.d("DatabaseNameRecovery", "dbFileRename : file not exist");
            return false;
        }

        File newFile = AppContextHelper.getApplicationContext().getDatabasePath(databaseName);
        if (newFile != null) {
            // An existing file at the target is deleted first so the moved file takes its place.
            // The result of renameTo becomes the return value.
            if (newFile.exists()) {
                newFile.delete();
            }

            return oldFile.renameTo(newFile);
        } else {
            return false;
        }
    }

    private boolean renameJournal(String databaseName) {
        // The journal is handled the same way. The source is the database path + name +
        // "-journal", and the target is the database path + "-journal", next to the database file.
        File oldFile = new File(AppContextHelper.getApplicationContext().getDatabasePath(databaseName).getAbsolutePath() + databaseName + "-journal");
        LogUtils.d("DatabaseNameRecovery", "journalFileRename, oldFile=" + oldFile.toString());

        if (!oldFile.exists()) {
            LogUtils.d("DatabaseNameRecovery", "journalFileRename : file not exist");
            return false;
        }

        File newFile = new File(AppContextHelper.getApplicationContext().getDatabasePath(databaseName).getAbsolutePath() + "-journal");
        // The existing target journal is deleted before the rename, as in renameDatabase. A
        // missing source journal returns false without touching the target.
        if (newFile.exists()) {
            newFile.delete();
        }
        return oldFile.renameTo(newFile);
    }
}
