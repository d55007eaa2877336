/*
 * Runnable that later calls PPChatActivity.handleIntentMenuAction with the intent held in its
 * non-final field.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;

final class ChatIntentTask implements Runnable {
    Intent intent;
    final PPChatActivity activity;

    public ChatIntentTask(PPChatActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void run() {
        this.activity.handleIntentMenuAction(this.intent);
    }
}
