package com.alipay.mobile.socialcardwidget.view;

/**
 * Also posted with a delay equal to the enter animation's length.
 */
final class MessageLoopTask implements Runnable {
    final MessageImageView view;

    MessageLoopTask(MessageImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.playMessageLoop();
    }
}
