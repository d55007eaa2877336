/*
 * Handles each keyboard result by posting a ClickedResetRunnable to ChatInputer's main-thread
 * handler, ignoring its code and data.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.os.Bundle;

class ImmResultProcessor implements ChatInputImmResultReceiver$ReceiverProcessor {
    final ChatInputer chatInputer;

    ImmResultProcessor(ChatInputer arg1) {
        chatInputer = arg1;
    }

    public void onReceiveResult(int arg2, Bundle arg3) {
        chatInputer.uiHandler.post(new ClickedResetRunnable(this));
    }
}
