/*
 * Idle handler that runs a wrapped Runnable when the message queue goes idle.
 */
package com.alipay.android.phone.home.homeheader;

import android.os.MessageQueue;

final class IdleRunnableHandler implements MessageQueue.IdleHandler {

    final Runnable runnable;
    final HomeHeadView homeHeadView;

    IdleRunnableHandler(HomeHeadView homeHeadView, Runnable runnable) {
        this.homeHeadView = homeHeadView;
        this.runnable = runnable;
    }

    @Override
    public boolean queueIdle() {
        runnable.run();
        // Returning false removes the handler after this call, so the runnable runs only once.
        return false;
    }
}
