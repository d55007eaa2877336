/*
 * Hands a broadcast Intent to the receiver. If the home view, data loader or data processor is
 * missing, it first builds the wealth home.
 */
package com.alipay.android.widgets.asset;

import android.content.Intent;

final class ReceiverIntentTask implements Runnable {
    final Intent intent;
    final WealthHomeBroadcastReceiver receiver;

    ReceiverIntentTask(WealthHomeBroadcastReceiver wealthHomeBroadcastReceiver, Intent intent) {
        this.receiver = wealthHomeBroadcastReceiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Any one missing part triggers a full initWealthHome, so handleIntent always runs after
        // setup has been attempted.
        if (this.receiver.homeView == null || this.receiver.dataLoader == null || this.receiver.dataProcessor == null) {
            this.receiver.initWealthHome();
        }
        this.receiver.handleIntent(this.intent);
    }
}
