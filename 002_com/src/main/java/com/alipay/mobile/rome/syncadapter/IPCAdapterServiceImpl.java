/*
 * Bridges the sync component and the push service over IPC in both directions. Outgoing messages
 * go through sendMsgToPush or sendAckMsgToPush. If the push service is bound, these call
 * invokeSyncMsgReceiver at once; if not, they park a BindSendListener or BindAckListener that
 * delivers on bind. registerPushToSyncListener wires up incoming traffic: it stores the listener
 * that pushNotifySync forwards to and registers a CardHideTask under the Push2SyncMsgReceiver
 * name.
 */
package com.alipay.mobile.rome.syncadapter;

import android.util.Base64;

import com.alipay.mobile.common.ipc.api.IPCApiFactory;
import com.alipay.mobile.common.ipc.api.IPCCallManager;
import com.alipay.mobile.common.ipc.api.IPCContextManager;
import com.alipay.mobile.common.ipc.api.ServiceBeanManager;
import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager;
import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager.BindPushServiceFactory;
import com.alipay.mobile.rome.syncadapter.api.IPCAdapterService;
import com.alipay.mobile.rome.syncadapter.api.PushToSyncWrapperListener;
import com.alipay.pushsdk.sync.Push2SyncMsgReceiver;
import com.alipay.pushsdk.sync.Sync2PushMsgReceiver;

/**
 * IPC消息通道适配器实现
 *
 */
public class IPCAdapterServiceImpl extends IPCAdapterService {

    /**
     * Shared with BindAckListener and BindSendListener, which log under this same tag.
     */
    static final String logTag = IPCAdapterServiceImpl.class.getName();

    private PushToSyncWrapperListener pushListener;/** push到sync的监听器 */

    /**
     * 取得IPC通道管理器
     * @return
     */
    private static IPCContextManager getContextManager() {

        // Returns null when the factory throws, and callers must check for that.
        IPCContextManager ipcContextManager = null;
        try {
            ipcContextManager = IPCApiFactory.getSingletonIPCContextManager();
        } catch (Exception e) {
            SyncLog.error(logTag, "getIpcContextManager: e" + e);
        }
        return ipcContextManager;
    }

    /**
     * 下行队列通知
     * */
    static void invokeSyncMsgReceiver(String topic, String msgId, String bodyb64) {

        // Every failure is caught and logged here, including the IllegalStateException raised
        // below when no call manager exists, so callers never learn whether delivery happened.
        try {
            IPCContextManager contextManager = getContextManager();
            IPCCallManager callManager = null;
            if (contextManager != null) {
                callManager = contextManager.getIpcCallManager();
            }
            if (callManager != null) {
                Sync2PushMsgReceiver sync2PushMsgReceiver = callManager.getIpcProxy(Sync2PushMsgReceiver.class);
                sync2PushMsgReceiver.onMsgReceived(topic, msgId, bodyb64);
            } else {
                throw new IllegalStateException(
                        "callManager is null with" + topic + " " + msgId + " " + bodyb64);
            }
        } catch (Throwable t) {
            SyncLog.error(logTag, "invokeSent:  [ TException=" + t + " ]");
        }
    }

    @Override
    public void pushNotifySync(String topic, String msgId, String bodyb64) {
        // Messages that arrive before registerPushToSyncListener has run are dropped.
        if(pushListener != null) {
            pushListener.onMsgReceived(topic, msgId, bodyb64);
        }
    }

    @Override
    public void registerPushToSyncListener(PushToSyncWrapperListener pushToSyncListener) {
        // The listener is stored before IPC registration, so pushNotifySync still forwards even if
        // that registration throws.
        this.pushListener = pushToSyncListener;
        try {
            ServiceBeanManager serviceBeanManager = IPCApiFactory.getSingletonServiceBeanManager();
            serviceBeanManager.register(Push2SyncMsgReceiver.class.getName(), new CardHideTask());
        } catch (Exception e) {
            SyncLog.error(logTag, "registerPush2SyncReceiver:  [ Exception=" + e + " ]");
        }
    }

    @Override
    public void sendAckMsgToPush(final String topic, final String msgId, final byte[] body) {
        // A null body is ignored without any logging.
        if (body != null) {
            // Catching Throwable also covers errors from BindPushServiceFactory, so this method
            // never propagates a failure.
            Throwable e = null;
            try {
                BindPushServiceManager bindPushServiceManager = BindPushServiceFactory
                    .getInstance();
                if (bindPushServiceManager.isBindedService()) {
                    SyncLog.info(logTag, "IPC binded--sendAckMsgToPush id:" + msgId + " length:" + body.length);
                    // Base64.DEFAULT inserts line breaks into long output. BindAckListener uses
                    // the same flag at bind time, so both paths send identical text.
                    String bodyb64 = Base64.encodeToString(body, Base64.DEFAULT);
                    invokeSyncMsgReceiver(topic, msgId, bodyb64);
                } else {
                    SyncLog.info(logTag, "IPC no binded");
                    // When the service is unbound, the raw bytes are kept in the listener and
                    // encoded only when the bind happens.
                    bindPushServiceManager.addBindEventListener(
                            new BindAckListener(this, msgId, body, topic, bindPushServiceManager));
                }
            } catch (Throwable t) {
                e = t;
            }
            if (e != null) {
                SyncLog.error(logTag, "sendAckMsgToPush:  [ TException=" + e + " ]");
            }
        }
    }

    @Override
    public void sendMsgToPush(final String topic, final String msgId, final String pushData) {
        // pushData is forwarded as given, without encoding. In the bound branch a null value
        // throws at the length call, and that exception is only logged.
        Exception e = null;
        try {
            BindPushServiceManager bindPushServiceManager = BindPushServiceFactory
                    .getInstance();
            if (bindPushServiceManager.isBindedService()) {
                SyncLog.info(logTag, "IPC binded--sendMsgToPush id:" + msgId + " pushData length:" + pushData.length());
                invokeSyncMsgReceiver(topic, msgId, pushData);
            } else {
                SyncLog.info(logTag, "IPC no binded");
                bindPushServiceManager.addBindEventListener(
                        new BindSendListener(this, msgId, pushData, topic, bindPushServiceManager));
            }
        } catch (Exception ex) {
            e = ex;
        }

        if (e != null) {
            SyncLog.error(logTag, "sendMsgToPush id Error:" + e);
        }
    }
}
