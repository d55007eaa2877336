/*
 * Runnable that lets a scheduled worker pass one stored sync message to the static
 * SecurityInitMsgReceiver.handleSyncMessage.
 */
package com.alipay.android.widget.security.msgreceiver;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class SyncMessageTask implements Runnable {
    final SyncMessage message;

    final SyncMessageCallback callback;

    SyncMessageTask(SyncMessageCallback callback2, SyncMessage sMessage) {
        this.callback = callback2;
        this.message = sMessage;
    }

    public final void run() {
        SecurityInitMsgReceiver.handleSyncMessage(this.message);
    }
}
