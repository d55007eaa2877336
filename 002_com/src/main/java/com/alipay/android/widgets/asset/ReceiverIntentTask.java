/*
 * Runnable that passes a received intent to the receiver's handleIntent. It first calls
 * ensureInitialized if the receiver's home view, account service or RPC process is null.
 */
package com.alipay.android.widgets.asset;

import android.content.Intent;

final class ReceiverIntentTask implements Runnable {
    final Intent intent;
    final WealthHomeBroadcastReceiver receiver;

    ReceiverIntentTask(WealthHomeBroadcastReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    public final void run() {
        if (this.receiver.homeView == null || this.receiver.accountService == null || this.receiver.newRpcProcess == null) {
            this.receiver.ensureInitialized();
        }
        this.receiver.handleIntent(this.intent);
    }
}
