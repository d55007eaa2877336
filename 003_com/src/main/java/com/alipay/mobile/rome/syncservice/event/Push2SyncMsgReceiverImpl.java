/*
 * Receives messages forwarded from the push channel and routes them into sync handling.
 * onMsgReceived first checks the sync-to-push switch. For the "message" type it queues a task on
 * the SYNC_RECEIVE thread, and that task Base64-decodes and decrypts the payload and hands the
 * bytes to SyncMessageReceiver as push-sourced data. The "reportRead" type is only logged, and any
 * other type is logged as an error. The type tags are the constants defined in PushMsgSender.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncThreadManager;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.sync2.receive.SyncMessageReceiver;
import com.alipay.pushsdk.sync.Push2SyncMsgReceiver;

/**
 * 所有关于同步服务的推送的总入口
 */
public class Push2SyncMsgReceiverImpl implements Push2SyncMsgReceiver {

    /**
     * Returns as soon as the task is queued, and decoding and handoff happen later on the receive
     * thread, so the caller never sees their outcome.
     */
    @Override
    public void onMsgReceived(String type, final String id, final String msgData) {
        try {
            // While the switch is off, every incoming message is dropped after a log line.
            if (!EnvConfigHelper.isSync2PushEnabled()) {
                LogUtils.i("Push2SyncMsgReceiverImpl", "Sync can't handle push msg[switch=false]");
                return;
            }

            if (TextUtils.equals(type, PushMsgSender.CONST_PUSH_MSG)) {
                LogUtils.i("Push2SyncMsgReceiverImpl", "received push send msg, id:" + id);
                // The lock on this instance covers only queuing the task; the task body runs after
                // the block has been left.
                synchronized (this) {
                    SyncThreadManager.getInstance().executeTask(
                            SyncThreadManager.ThreadType.SYNC_RECEIVE,
                            new Runnable() {
                                @Override
                                public void run() {
                                    SyncMessageReceiver receiver = SyncMessageReceiver.getInstance();
                                    Context applicationContext = AppContextHelper.getApplicationContext();
                                    // A null or empty payload does nothing at all: no decode, no
                                    // handoff and no log.
                                    if (!TextUtils.isEmpty(msgData)) {
                                        byte[] data;
                                        try {
                                            // 推送数据为 base64 编码的密文
                                            byte[] decoded = Base64.decode(msgData, 0);
                                            // The key name here must match the one PushMsgSender
                                            // uses to encrypt.
                                            data = TaobaoSecurityEncryptor.decrypt((ContextWrapper) applicationContext
                                                    .getApplicationContext(), decoded, "sync-data-aes128");
                                        } catch (Exception e) {
                                            // A Base64 or decryption failure logs and returns, so
                                            // that message is lost with no retry.
                                            LogUtils.e("SyncMsgReceiver2",
                                                    "recvPushMsg:  [ TException=" + e + " decryptMsp:null]");
                                            return;
                                        }
                                        // The push id is passed along, whereas the long-link
                                        // callbacks pass null here.
                                        receiver.receiveSyncMessage(data, DownstreamDataRequest.DataSource.push, id);
                                    }
                                }
                            });
                }
            } else if (TextUtils.equals(type, PushMsgSender.CONST_PUSH_REPORT_MSG)) {
                // Read reports that arrive here are only logged.
                LogUtils.i("Push2SyncMsgReceiverImpl", "push report msg received, id:" + id);
            } else {
                LogUtils.e("Push2SyncMsgReceiverImpl", "unknown msg type: " + type);
            }
        } catch (Throwable e) {
            // Catching Throwable means errors from the switch check or from queuing are logged and
            // swallowed.
            LogUtils.e("Push2SyncMsgReceiverImpl", "push report msg received exception:" + e);
        }
    }
}
