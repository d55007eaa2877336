package com.alipay.mobile.socialcardwidget.view;

/**
 * Re-enters playNoMessageLoop from the executor or the main thread queue.
 */
final class NoMessageLoopTask implements Runnable {
    final MessageImageView view;

    NoMessageLoopTask(MessageImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.playNoMessageLoop();
    }
}
