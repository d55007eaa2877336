/*
 * Implements the long-link sync service by handing each call to shared registries, dispatchers and
 * link managers. onCreate and onDestroy wrap their work in a Runnable submitted to
 * SyncExecuteTask. onCreate initializes the lifecycle, event handling and business registry,
 * compares the stored app version to detect an upgrade, registers an idle task and the push
 * receiver, then binds four self-sync business callbacks. Received-message and command reports are
 * checked for empty arguments and passed to SyncDispatcher, with failures reported to
 * SyncFastDiagnose. Uplink sends go through UpSyncTrigger, except the plain string send, which
 * uses LinkSyncManager2; updateBizSyncKey only ever raises the key stored in
 * SyncTimestampProvider.
 */
package com.alipay.mobile.rome.syncservice.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.ipc.api.IPCApiFactory;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpResp;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.rome.syncsdk.LinkSelector;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.SyncSDKLifecycle;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.OldVersionMigrator;
import com.alipay.mobile.rome.syncservice.OldVersionMigratorHolder;
import com.alipay.mobile.rome.syncservice.codec.SyncCodecUtil;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.event.IdleTask;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.event.Push2SyncMsgReceiverImpl;
import com.alipay.mobile.rome.syncservice.selfsync.SyncSelfBiz;
import com.alipay.mobile.rome.syncservice.selfbiz.SyncSelfBizCallback;
import com.alipay.mobile.rome.syncservice.selfsync.SyncSelfBizHolder;
import com.alipay.mobile.rome.syncservice.startup.ServiceInitializer;
import com.alipay.mobile.rome.syncservice.state.SyncStateHolder;
import com.alipay.mobile.rome.syncservice.sync.SyncTimestampProvider;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDispatcher;
import com.alipay.mobile.rome.syncservice.sync.register.BizCallbackRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;
import com.alipay.mobile.rome.syncservice.up.UpSyncRequest;
import com.alipay.mobile.rome.syncservice.up.UpSyncTrigger;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode4011;
import com.alipay.pushsdk.sync.Push2SyncMsgReceiver;

public class LongLinkSyncServiceImpl extends LongLinkSyncService {
    static final String TAG = LongLinkSyncServiceImpl.class.getSimpleName();

    @Override
    public void cancelSendSyncMsg(String msgId, String biz) {
        LogUtils.i(TAG, "cancelSyncUpMsg  biz:" + biz);
        // init is called before every UpSyncTrigger use in this class, here ahead of cancelling by
        // message id and biz.
        UpSyncTrigger.init();
        UpSyncTrigger.cancel(msgId, biz);
    }

    @Override
    public String getBizSyncKey(String userId, String biz) {
        // Empty userId or biz yields an empty string instead of a number; otherwise the stored key
        // comes back as decimal text, e.g. 42 becomes "42".
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(biz)) {
            LogUtils.e(TAG, "getBizSyncKey: [ userId or biz =null ]");
            return "";
        }
        long syncKey = SyncTimestampProvider.getInstance().getSyncKey(biz, userId);
        LogUtils.i(TAG, "getBizSyncKey[ userId=" + userId + " ] [ biz=" + biz + " ] [ sKey=" + syncKey + " ]");
        return String.valueOf(syncKey);
    }

    @Override
    public boolean getLinkState() {
        LogUtils.i(TAG, "getLinkState");
        // Reports only LinkServiceManagerHelper's connection state, even though reportBizRequest
        // may send over LinkServiceManagerHelper2 when the link type is mmtp.
        return LinkServiceManagerHelper.getInstance().isConnected();
    }

    protected void onCreate(Bundle bundle) {
        // All startup work sits in one Runnable submitted to SyncExecuteTask, so the steps below
        // run in the order written within that task.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "onCreate");
                SyncSDKLifecycle.getInstance().onInitialize();
                LongLinkEventHandle.getInstance().init();
                BizRegistry.init();
                OldVersionMigrator oldVersionMigrator = OldVersionMigratorHolder.INSTANCE;
                // Version tracking runs only when the compensation switch is on and the product
                // version is non-empty. When no version is stored yet, the current one is simply
                // saved and no comparison is made.
                if (SyncConfigStrategy.isCompensationSwitchOpened()) {
                    String productVersion = LongLinkAppInfo.getInstance().getProductVersion();
                    if (!TextUtils.isEmpty(productVersion)) {
                        String oldVersion = SyncCommonStorage.getString("old_product_version");
                        if (!TextUtils.isEmpty(oldVersion)) {
                            // Compares the dot-separated parts: 1 if newer, -1 if older, 0 if equal
                            int compareResult;

                            if (TextUtils.isEmpty(productVersion) || TextUtils.isEmpty(oldVersion)) {
                                compareResult = -1;
                            } else {
                                String[] newParts = productVersion.split("\\.");
                                String[] oldParts = oldVersion.split("\\.");

                                compareResult = 0;
                                // Walks to the longer part list and treats missing parts as 0, so
                                // "2.1" equals "2.1.0". The first differing part decides: "10.2.5"
                                // against "10.2.3" gives 1 at the third part. A non-numeric part
                                // makes Long.parseLong throw out of this Runnable, and the startup
                                // steps after it do not run.
                                for (int index = 0; index < Math.max(newParts.length, oldParts.length); index++) {
                                    long oldPart = 0;
                                    long newPart = index < newParts.length ? Long.parseLong(newParts[index]) : 0;
                                    if (index < oldParts.length) {
                                        oldPart = Long.parseLong(oldParts[index]);
                                    }
                                    if (newPart < oldPart) {
                                        compareResult = -1;
                                        break;
                                    }
                                    if (newPart > oldPart) {
                                        compareResult = 1;
                                        break;
                                    }
                                }
                            }
                            // On an upgrade, the pre-upgrade version is written to device_version
                            // only if that key is still empty, so the earliest recorded version
                            // survives several upgrades. OldVersionMigrator.onAppUpgraded then
                            // receives the old version.
                            if (compareResult > 0) {
                                LogUtils.d("AppUpgradedHelper", "app is upgraded, old version is=" + oldVersion);
                                if (!TextUtils.isEmpty(oldVersion)) {
                                    if (!TextUtils.isEmpty(SyncCommonStorage.getString("device_version"))) {
                                        LogUtils.w("AppUpgradedHelper", "markDeviceOldVersion device_version is not null");
                                    } else {
                                        SyncCommonStorage.putString("device_version", oldVersion);
                                    }
                                }
                                OldVersionMigrator.onAppUpgraded(oldVersion);
                            }
                            // Any change, upgrade or downgrade, replaces the stored version, while
                            // equal versions leave storage untouched. A downgrade therefore
                            // updates old_product_version without calling the migrator.
                            if (compareResult != 0) {
                                SyncCommonStorage.putString("old_product_version", productVersion);
                            }
                        } else {
                            SyncCommonStorage.putString("old_product_version", productVersion);
                        }
                    }
                }
                ServiceInitializer.init();
                // Both registrations share one try. If the task service lookup or idle task step
                // throws, the push receiver is not registered. The error is only logged, so the
                // self-sync registration below still runs.
                try {
                    ((TaskScheduleService) AppContextHelper.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).addIdleTask(new IdleTask(), "sync_idle_task", 0);
                    IPCApiFactory.getSingletonServiceBeanManager().register(Push2SyncMsgReceiver.class.getName(), new Push2SyncMsgReceiverImpl());
                } catch (Throwable throwable) {
                    LogUtils.i(TAG, "onCreate: register error: e" + throwable);
                }
                SyncSelfBiz syncSelfBiz = SyncSelfBizHolder.INSTANCE;
                LongLinkSyncService service = LongLinkSyncServiceImpl.this;
                if (service == null) {
                    LogUtils.d("SyncSelfBiz", "registerSyncSelfBiz service is null");
                    return;
                }
                // The service is set on the shared SyncSelfBiz instance before its four callbacks
                // are registered. Each callback is bound to that instance and to its own biz name,
                // and goes through this class's registerBizCallback checks.
                syncSelfBiz.service = service;
                service.registerBizCallback("SYNC-SELF-U", new SyncSelfBizCallback(syncSelfBiz, "SYNC-SELF-U"));
                service.registerBizCallback("SYNC-SELF-UM", new SyncSelfBizCallback(syncSelfBiz, "SYNC-SELF-UM"));
                service.registerBizCallback("SYNC-SELF-D", new SyncSelfBizCallback(syncSelfBiz, "SYNC-SELF-D"));
                service.registerBizCallback("SYNC-SELF-G", new SyncSelfBizCallback(syncSelfBiz, "SYNC-SELF-G"));
            }
        });
    }

    protected void onDestroy(Bundle bundle) {
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "onDestroy");
                // Shutdown touches only the lifecycle and the long-link event handler, inside its
                // own Runnable on SyncExecuteTask.
                SyncSDKLifecycle.getInstance().onFinish();
                LongLinkEventHandle.getInstance().finish();
            }
        });
    }

    @Override
    public ISyncStateCallback.SyncState querySyncState() {
        return SyncStateHolder.getState();
    }

    @Override
    public void refreshBiz(String biz) {
        // Only logs the biz; nothing else happens for a refresh request.
        LogUtils.i(TAG, "refreshBiz[ biz=" + biz + " ]");
    }

    @Override
    public void registerBiz(String biz) {
    }

    @Override
    public void registerBizCallback(String biz, ISyncCallback callback) {
        // An empty biz or null callback is logged and ignored, so any callback already registered
        // for that biz stays in place.
        if (TextUtils.isEmpty(biz) || callback == null) {
            LogUtils.e(TAG, "registerBizCallback: [ biz=null or callback=null ]");
        } else {
            BizCallbackRegistry.register(biz, callback);
        }
    }

    @Override
    public void registerSendCallback(String biz, ISyncUpCallback callback) {
        // Unlike registerBizCallback, biz and callback reach the ISyncUpCallback overload of
        // BizCallbackRegistry.register without any empty or null check.
        BizCallbackRegistry.register(biz, callback);
    }

    @Override
    public void registerSyncStateCallback(ISyncStateCallback callback) {
        LogUtils.i(TAG, "registerSyncStateCallback");
        SyncStateHolder.registerCallback(callback);
    }

    @Override
    public void reportBizRequest(String biz_type, String key, String version, Long client_timestamp) {
        if (!SyncConfigStrategy.isBizStatisticsSwitch()) {
            return;
        }
        // biz_type, key and client_timestamp must all be present; version may be empty or null and
        // is still copied into the 4011 message.
        if (!TextUtils.isEmpty(biz_type) && !TextUtils.isEmpty(key) && client_timestamp != null) {
            // The key is reported to the self-sync business before the request is built and
            // encoded under opcode 4011.
            SyncSelfBizHolder.INSTANCE.onBizRequest(key);
            ProtoSyncOpCode4011 protoSyncOpCode4011 = new ProtoSyncOpCode4011();
            protoSyncOpCode4011.biz_type = biz_type;
            protoSyncOpCode4011.client_timestamp = client_timestamp;
            protoSyncOpCode4011.key = key;
            protoSyncOpCode4011.version = version;
            byte[] encode = SyncCodecUtil.encode(protoSyncOpCode4011, 4011);
            LogUtils.d(TAG,"reportBizRequest data: biz=" + biz_type + " key=" + key + " version=" + version + " timestamp=" + client_timestamp);
            // The encoded bytes go over LinkServiceManagerHelper2 only when the selected link type
            // is mmtp, and over LinkServiceManagerHelper for any other type.
            if ("mmtp".equals(LinkSelector.getLinkType())) {
                LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(encode);
            } else {
                LinkServiceManagerHelper.getInstance().sendPacketUplinkSync(encode);
            }
        } else {
            LogUtils.d(TAG,"reportBizRequest parameters unmatch: biz=" + biz_type + " key=" + key + " version=" + version + " timestamp=" + client_timestamp);
        }
    }

    @Override
    public void reportCmdReceived(String userId, String biz, String id) {
        LogUtils.i(TAG, "reportCmdReceived:  [ userId=" + userId + " ] [ biz=" + biz + " ] [ id=" + id + " ]");
        // Any empty argument is reported to diagnostics as a dispatch failure carrying the userId,
        // and the command is not dispatched.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(biz) || TextUtils.isEmpty(id)) {
            LogUtils.e(TAG, "reportCmdReceived: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(id, biz), "fail", "userId", userId);
            return;
        }
        try {
            SyncDispatcher.dispatchCmd(userId, biz, id);
        } catch (Exception e) {
            LogUtils.e(TAG, "bizReportCmdReceived: [ Execption=" + e + " ]");
            // The trace id uses the third comma part when there are at least three, else the first
            // part. For example "a,b,c" traces c and "a" traces a.
            String[] parts = id.split(",");
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(parts.length > 2 ? parts[2] : parts[0], biz), "fail", String.valueOf(e), e.getMessage());
        }
    }

    @Override
    public void reportCommandHandled(String userId, String biz, String id) {
        LogUtils.i(TAG, "reportCommandHandled[ userId=" + userId + " ] [ biz=" + biz + " ] [ id=" + id + " ]");
        // Empty arguments are reported as handleFailed with the userId, and neither the key update
        // nor the ack happens.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(biz) || TextUtils.isEmpty(id)) {
            LogUtils.e(TAG, "reportCommandHandled: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(id, biz), "handleFailed", "userId", userId);
            return;
        }
        String[] parts;
        try {
            parts = id.split(",");
        } catch (Exception e) {
            LogUtils.e(TAG, "reportCommandHandled: [ Execption=" + e + " ]");
            SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(e), e.getMessage());
            return;
        }
        // Second part goes with the 2003 ack, third part is the sync key
        String ackValue = parts[1];
        // An id with fewer than three comma parts, such as "a,b", makes these index reads throw
        // outside every try in this method.
        String syncKey = parts[2];
        try {
            // For example id "x,7,42" tags the 2003 trace with a trace id built from "42", then
            // stores key "42" and acks with 7.
            SyncFastDiagnose.addTraceIdAndType(Integer.toString(2003), "cmd");
            SyncFastDiagnose.addParam3(Integer.toString(2003), SyncFastDiagnose.buildTraceId(syncKey, biz));
            // updateBizSyncKey ignores a key that does not parse or is not larger than the stored
            // one, but the ack is still sent. Only a non-numeric ack part, which makes
            // Integer.valueOf throw, stops the ack, and that is caught and reported below.
            updateBizSyncKey(userId, biz, syncKey);
            LinkSyncManager2.getInstance().sendSyncHandledAck2003(biz, Integer.valueOf(ackValue));
        } catch (Exception e) {
            LogUtils.e(TAG, "reportCommandHandled: [ Execption=" + e + " ]");
            SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(e), e.getMessage());
        }
    }

    @Override
    public void reportMsgReceived(SyncMessage syncMessage) {
        reportMsgReceivedInternal(syncMessage.userId, syncMessage.biz, syncMessage.id, syncMessage.sOpcode);
    }

    @Override
    public void reportMsgReceived(String userId, String biz, String id) {
        // Both overloads share reportMsgReceivedInternal; this string form passes opcode 0.
        reportMsgReceivedInternal(userId, biz, id, 0);
    }

    /**
     * Checks the arguments and dispatches a received message. On a dispatch failure, the trace id
     * uses the second comma part when present, else the first, where reportCmdReceived uses the
     * third. For example "a,b,c" traces b here.
     */
    private static void reportMsgReceivedInternal(String userId, String biz, String id, int sOpcode) {
        LogUtils.i(TAG, "reportMsgReceived:  [ userId=" + userId + " ] [ biz=" + biz + " ] [ id=" + id + " ] [sOpcode=" + sOpcode + "]");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(biz) || TextUtils.isEmpty(id)) {
            LogUtils.e(TAG, "reportMsgReceived: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(id, biz), "fail", "userId", userId);
            return;
        }
        try {
            SyncDispatcher.dispatchMsg(userId, biz, id, sOpcode);
        } catch (Exception e) {
            LogUtils.e(TAG, "reportMsgReceived: [ Execption=" + e + " ]");
            String[] parts = id.split(",");
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(parts.length > 1 ? parts[1] : parts[0], biz), "fail", String.valueOf(e), e.getMessage());
        }
    }

    @Override
    public String sendSyncMsg(SyncUpMessage syncUpMessage) {
        LogUtils.i(TAG, "sendSyncUpMsg");
        // A null message returns null without sending; otherwise the result is whatever
        // UpSyncTrigger.send returns for a send with no callback type.
        if (syncUpMessage == null) {
            return null;
        }
        UpSyncTrigger.init();
        return UpSyncTrigger.send(syncUpMessage, SyncUplinkCallbackType.TYPE_NONE);
    }

    @Override
    public boolean sendSyncMsg(String biz, String msg) {
        LogUtils.i(TAG, "sendSyncMsg[ biz=" + biz + " ][ msg=" + msg + " ]");
        if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "sendSyncMsg: [ biz or msg=null ]");
            return false;
        } else if (msg.length() <= 8192) {
            LinkSyncManager2.getInstance().sendSyncMsg2004(biz, msg);
            return true;
        } else {
            LogUtils.e(TAG, "sendSyncMsg: msg length exceeded [ length=" + msg.length() + " ]");
            return false;
        }
    }

    @Override
    public String sendSyncMsgNeedCallback(SyncUpMessage syncUpMessage) {
        LogUtils.i(TAG, "sendSyncMsgNeedCallback");
        // Unlike the other SyncUpMessage sends, a null message is not checked here and goes
        // straight to UpSyncTrigger with the normal callback type.
        UpSyncTrigger.init();
        return UpSyncTrigger.send(syncUpMessage, SyncUplinkCallbackType.TYPE_NORMAL);
    }

    @Override
    public <K> String sendSyncMsgWithResponse(SyncUpMessage syncUpMessage, ISyncUpResp<K> iSyncUpResp) {
        LogUtils.i(TAG, "sendSyncMsgWithResponse");
        if (syncUpMessage == null) {
            return null;
        }
        UpSyncTrigger.init();
        // The message and response handler are wrapped in one UpSyncRequest with the RPC-like
        // callback type and sent through the request overload of send.
        return UpSyncTrigger.send(new UpSyncRequest(syncUpMessage, SyncUplinkCallbackType.TYPE_LIKE_RPC, iSyncUpResp));
    }

    @Override
    public void unregisterBiz(String biz) {
    }

    @Override
    public void unregisterBizCallback(String biz) {
        LogUtils.i(TAG, "unregisterBizCallback[ biz=" + biz + " ]");
        // An empty biz is logged and ignored, leaving any registered callback in place.
        if (TextUtils.isEmpty(biz)) {
            LogUtils.e(TAG, "unregisterBizCallback: [ biz=null ]");
        } else {
            BizCallbackRegistry.unregister(biz);
        }
    }

    @Override
    public void unregisterSyncStateCallback(ISyncStateCallback callback) {
        SyncStateHolder.unregisterCallback(callback);
    }

    @Override
    public void updateBizSyncKey(String userId, String biz, String sKey) {
        LogUtils.i(TAG, "updateBizSyncKey[ userId=" + userId + " ][ biz=" + biz + " ][ sKey=" + sKey + " ]");
        // Only moves the key forward. A parsed value is stored when it is greater than the current
        // key, so "100" over a stored 120 is dropped and an equal value changes nothing.
        // Non-numeric text is logged and ignored.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(biz) || TextUtils.isEmpty(sKey)) {
            LogUtils.e(TAG, "updateBizSyncKey: [ userId or biz or sKey=null ]");
            return;
        }
        long parseLong;
        try {
            parseLong = Long.parseLong(sKey);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "updateBizSyncKey: [ NumberFormatException=" + e + " ]");
            return;
        }
        if (parseLong > SyncTimestampProvider.getInstance().getSyncKey(biz, userId)) {
            SyncTimestampProvider.getInstance().setSyncKey(biz, parseLong, userId);
        }
    }
}
