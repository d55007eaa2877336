/*
 * Runnable that defers a received Intent to FortuneHomeBroadcastReceiver.handleBroadcast, so the
 * broadcast is handled on whatever thread or queue runs this task.
 */
package com.alipay.android.widget.fortune;

import android.content.Intent;

class FortuneHomeReceiveTask implements Runnable {
    final Intent intent;
    final FortuneHomeBroadcastReceiver receiver;

    FortuneHomeReceiveTask(FortuneHomeBroadcastReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    public void run() {
        this.receiver.handleBroadcast(this.intent);
    }
}
