/*
 * Receives push-channel messages. For "message" messages it queues work on the sync receive
 * executor that Base64-decodes and decrypts the body and passes the plaintext to SyncMsgReceiver2
 * as push-sourced sync data. "reportRead" messages are only logged, and any other type is logged
 * as unknown.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.rome.syncadapter.api.PushToSyncWrapperListener;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutors;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest.DataSource;
import com.alipay.mobile.rome.syncservice.sync2.dispatch.SyncMsgReceiver2;

import java.util.Arrays;

public class PushNotifySyncEvent implements PushToSyncWrapperListener {
    @Override
    public void onMsgReceived(final String s, final String id, final String body) {
        try {
            if (TextUtils.equals(s, "message")) {
                LogUtils.i("PushNotifySyncEvent", "received push send msg, id:" + id);
                // The lock covers only the hand-off to the executor. The decoding and decryption
                // run later, on the receive executor, outside the lock.
                synchronized (this) {
                    SyncExecutors.getImpl().getReceiveExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            SyncMsgReceiver2 receiver = SyncMsgReceiver2.getInstance();
                            Context applicationContext = AppContextHelper.getApplicationContext();
                            // An empty or null body is dropped without logging.
                            if (TextUtils.isEmpty(body)) {
                                return;
                            }
                            byte[] decoded = null;
                            byte[] decrypted;
                            try {
                                // The body is Base64-decoded first and then decrypted with the
                                // given key label. If either step fails, the message is logged and
                                // dropped, and the logged bytes are null when decoding itself
                                // failed.
                                decoded = Base64.decode(body, Base64.DEFAULT);
                                decrypted = TaobaoSecurityEncryptor.decrypt(
                                        (ContextWrapper) applicationContext.getApplicationContext(),
                                        decoded, "sync-data-aes128");
                            } catch (Exception e) {
                                LogUtils.e("SyncMsgReceiver2", "recvPushMsg:  [ TException=" + e
                                        + " decryptMsp:" + Arrays.toString(decoded) + "]");
                                return;
                            }
                            // The push id is passed on with DataSource.push so the receiver can
                            // tell these messages apart from sync data delivered over the long
                            // link.
                            receiver.receiveSyncMsg(decrypted, DataSource.push, id, null);
                        }
                    });
                }
            } else if (TextUtils.equals(s, "reportRead")){
                LogUtils.i("PushNotifySyncEvent", "push report msg received, id:" + id);
            } else {
                LogUtils.e("PushNotifySyncEvent", "unknown msg type: " + s);
            }

        } catch (Throwable throwable) {
            LogUtils.e("PushNotifySyncEvent", "push report msg received exception:" + throwable);
        }

    }
}
