/*
 * Receives the result codes of soft-keyboard show and hide requests and passes each one to a
 * processor that can be set, replaced or cleared at any time. With no processor set, the result is
 * dropped.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

class ChatInputImmResultReceiver extends ResultReceiver {

    private volatile ChatInputImmResultReceiver$ReceiverProcessor processor;

    public ChatInputImmResultReceiver$ReceiverProcessor getProcessor() {
        return processor;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // The volatile field is read once, so a removeProcessor call between the null check and
        // the call cannot lead to a null dereference.
        ChatInputImmResultReceiver$ReceiverProcessor current = processor;
        if (current != null) {
            current.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * With a null handler, ResultReceiver calls onReceiveResult directly on the sending thread
     * instead of posting it.
     */
    public ChatInputImmResultReceiver(Handler handler) {
        super(handler);
    }

    public void removeProcessor() {
        processor = null;
    }

    public void setProcessor(ChatInputImmResultReceiver$ReceiverProcessor processor) {
        this.processor = processor;
    }
}
