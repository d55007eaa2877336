/*
 * Delayed task that CreateSessionResultRunnable schedules after a null result; it asks the same
 * activity to request a new session.
 */
package com.alipay.mobile.payee.ui;

final class RetryCreateSessionRunnable implements Runnable {
    final CreateSessionResultRunnable createSessionResultRunnable;

    RetryCreateSessionRunnable(CreateSessionResultRunnable createSessionResultRunnable) {
        this.createSessionResultRunnable = createSessionResultRunnable;
    }

    public final void run() {
        createSessionResultRunnable.activity.requestSession();
    }
}
