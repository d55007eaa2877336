/*
 * Runnable that calls playEnterAnimation on its view, so that call can be queued on an executor or
 * posted to the UI thread.
 */
package com.alipay.mobile.socialcardwidget.view;

final class EnterAnimationTask implements Runnable {
    final MessageImageView view;

    EnterAnimationTask(MessageImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.playEnterAnimation();
    }
}
