/*
 * Clears the owning ChatInputer's isClicked flag; ImmResultProcessor posts it to the main thread.
 */
package com.alipay.mobile.pubsvc.ui.component;

class ClickedResetRunnable implements Runnable {
    final ImmResultProcessor processor;

    ClickedResetRunnable(ImmResultProcessor arg1) {
        processor = arg1;
    }

    public void run() {
        processor.chatInputer.isClicked = false;
    }
}
