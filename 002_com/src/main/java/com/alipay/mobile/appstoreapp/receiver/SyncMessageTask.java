/*
 * Runs one sync message through the ClientStartRunnable's handleSyncData and reports receipt to
 * its sync service only when handling succeeds.
 */
package com.alipay.mobile.appstoreapp.receiver;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class SyncMessageTask implements Runnable {
    final SyncMessage message;
    final SyncMessageCallback callback;

    SyncMessageTask(SyncMessageCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }

    public final void run() {
        // Receipt is reported with the message's userId, biz and id only when handleSyncData
        // returns true, so a message it rejects is not acknowledged.
        if (callback.runnable.handleSyncData(message)) {
            callback.runnable.syncService.reportMsgReceived(message.userId, message.biz, message.id);
        }
    }
}
