/*
 * Sends sync data to the push process over IPC. sendAckMsgToPush encrypts a byte array,
 * Base64-encodes it and sends it with the "reportRead" type, while sendMsgToPush sends a string
 * unchanged with the "message" type. Both check the sync-to-push switch and then call invokeSend
 * at once if the push service is bound. Otherwise they register a one-shot BindEventListener that
 * sends on binding and then removes itself. invokeSend gets a Sync2PushMsgReceiver proxy from the
 * singleton IPC context manager and calls its onMsgReceived.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.ContextWrapper;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.ipc.api.IPCApiFactory;
import com.alipay.mobile.common.ipc.api.IPCContextManager;
import com.alipay.mobile.common.ipc.api.push.BindEventListener;
import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.pushsdk.sync.Sync2PushMsgReceiver;
import com.ta.utdid2.android.utils.Base64;

/**
 * 发送push请求
 */
public class PushMsgSender {

    /**
     * Encryption happens before the bind check, so the same ciphertext is sent whether the send
     * happens now or later from the listener.
     */
    public static void sendAckMsgToPush(final String id, final byte[] data) {
        try {
            if (!EnvConfigHelper.isSync2PushEnabled()) {
                LogUtils.i("PushMsgSender", "sendAckMsgToPush switch:false");
                return;
            }

            final BindPushServiceManager instance = BindPushServiceManager.BindPushServiceFactory.getInstance();
            // An encryption failure ends the call here, before any send happens or any listener is
            // added.
            final byte[] encryptData = TaobaoSecurityEncryptor.encrypt((ContextWrapper) AppContextHelper
                    .getApplicationContext(), data, "sync-data-aes128");

            if (instance.isBindedService()) {
                LogUtils.i("PushMsgSender", "IPC binded--sendAckMsgToPush id:" + id + " length:" + data.length);
                // The ciphertext is carried as a Base64 string because the IPC call takes a String
                // payload.
                invokeSend(CONST_PUSH_REPORT_MSG, id, Base64.encodeToString(encryptData, 0));
            } else {
                LogUtils.i("PushMsgSender", "IPC no binded");
                // When the service is not bound, the send waits for the binded callback, and each
                // unbound call adds its own listener. Because unBinde does nothing, the listener
                // stays registered until a bind occurs.
                instance.addBindEventListener(new BindEventListener() {
                    @Override
                    public void binded() {
                        LogUtils.i("PushMsgSender", "IPC binded callback.--sendAckMsgToPush id:" + id + " length:" + data.length);
                        invokeSend(CONST_PUSH_REPORT_MSG, id, Base64.encodeToString
                                (encryptData, 0));
                        // The listener removes itself after sending so that a later rebind does
                        // not send the same ack again.
                        instance.removeBindEventListener(this);
                    }

                    @Override
                    public void unBinde() {

                    }
                });
            }

        } catch (Throwable e) {
            // Failures are only logged; this method, unlike sendMsgToPush, reports nothing to
            // SyncFastDiagnose.
            LogUtils.e("PushMsgSender", "sendAckMsgToPush:" + "  [ TException=" + e + " ]");
        }
    }


    /**
     * pushData is forwarded as given, with no encryption here, so callers must pass it already in
     * the form the push side expects.
     */
    public static void sendMsgToPush(final String id, final String pushData) {
        try {
            if (!EnvConfigHelper.isSync2PushEnabled()) {
                LogUtils.i("PushMsgSender", "sendMsgToPush switch:false");
                return;
            }

            final BindPushServiceManager instance = BindPushServiceManager
                    .BindPushServiceFactory.getInstance();
            if (instance.isBindedService()) {
                LogUtils.i("PushMsgSender", "IPC binded--sendMsgToPush id:" + id + " pushData length:" + pushData.length());
                // When the service is already bound, the message goes out at once through the IPC
                // proxy.
                invokeSend(CONST_PUSH_MSG, id, pushData);

            } else {
                LogUtils.i("PushMsgSender", "IPC no binded");
                // Same deferred pattern as the ack path: the send runs on the first bind and the
                // listener then removes itself.
                instance.addBindEventListener(new BindEventListener() {
                    @Override
                    public void binded() {
                        LogUtils.i("PushMsgSender", "IPC binded callback.--sendMsgToPush id:" + id + " pushData length:" + pushData.length());
                        invokeSend(CONST_PUSH_MSG, id, pushData);
                        instance.removeBindEventListener(this);
                    }

                    @Override
                    public void unBinde() {

                    }
                });
            }
        } catch (Exception e) {
            // Only Exception is caught here, and besides logging, the failure is reported to
            // SyncFastDiagnose under "sync2pushError".
            LogUtils.e("PushMsgSender", "sendMsgToPush id Error:" + e);
            SyncFastDiagnose.doMonitorByThreadId("sync2pushError", String.valueOf(e), e.getMessage());
        }
    }

    /**
     * Push2SyncMsgReceiverImpl matches incoming types against these same tags, so a change here
     * affects both directions.
     */
    static final String CONST_PUSH_MSG = "message";
    static final String CONST_PUSH_REPORT_MSG = "reportRead";

    /**
     * Returns null when the factory throws; the catch in invokeSend then absorbs the resulting
     * failure.
     */
    private static IPCContextManager getIpcContextManager() {
        try {

            return IPCApiFactory.getSingletonIPCContextManager();
        } catch (Exception e) {
            LogUtils.e("PushMsgSender", "getIpcContextManager: e" + e);
        }
        return null;
    }

    /**
     * Tags the diagnose trace with the id before calling. Any error, including a missing IPC
     * manager, is logged and dropped, so callers get no failure signal.
     */
    static void invokeSend(String type, String id, String msgData) {
        try {
            SyncFastDiagnose.addExtParamByThreadId(id, "sync2push");
            getIpcContextManager().getIpcCallManager().getIpcProxy(Sync2PushMsgReceiver.class).onMsgReceived(type, id, msgData);
        } catch (Throwable t) {
            LogUtils.e("PushMsgSender", "invokeSent:" + "  [ TException=" + t + " ]");

        }
    }
}
