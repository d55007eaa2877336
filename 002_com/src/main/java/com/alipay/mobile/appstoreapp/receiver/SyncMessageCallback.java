/*
 * Receives messages from the long-link sync channel and hands each non-null message to a
 * SyncMessageTask, which runs on the NORMAL executor owned by the ClientStartRunnable. Sync
 * commands are ignored.
 */
package com.alipay.mobile.appstoreapp.receiver;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class SyncMessageCallback implements ISyncCallback {
    final ClientStartRunnable runnable;

    SyncMessageCallback(ClientStartRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Commands have no handling; only messages are processed.
     */
    public final void onReceiveCommand(SyncCommand command) {
    }

    //同步消息通道，收到消息的回调。
    public final void onReceiveMessage(SyncMessage message) {
        if (message != null) {
            LogCatLog.d("ClientStartRunnable", "syncMessage onReceiveMessage" + message.biz);

            // The work moves off the callback thread onto the runnable's executorNORMAL, and a
            // null message is dropped without a log.
            runnable.executorNORMAL.execute(new SyncMessageTask(this, message));
        }
    }
}
