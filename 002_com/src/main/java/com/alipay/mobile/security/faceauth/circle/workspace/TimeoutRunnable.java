/*
 * Posted by CountdownListener when the countdown ends; it raises the timeout alert unless the
 * workspace has already reported an error.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class TimeoutRunnable implements Runnable {
    final CountdownListener listener;

    TimeoutRunnable(CountdownListener countdownListener) {
        this.listener = countdownListener;
    }

    public final void run() {
        if (!this.listener.workspace.errorReported) {
            this.listener.workspace.handleAlert(AlertType.ALERT_TIMEOUT);
        }
    }
}
