/*
 * Sets the activity's boot-finished flag and calls bootfinish only if window focus has already
 * been reported, so after this assignment the check is decided by focus alone.
 */
package com.alipay.mobile.quinox;

class BootFinishNotifyRunnable implements Runnable {
    final BootFinishObserver observer;

    BootFinishNotifyRunnable(BootFinishObserver bootFinishObserver) {
        this.observer = bootFinishObserver;
    }

    public void run() {
        this.observer.activity.bootfinishNotified = true;
        if (this.observer.activity.windowfocusNotifed && this.observer.activity.bootfinishNotified) {
            this.observer.activity.bootfinish();
        }
    }
}
