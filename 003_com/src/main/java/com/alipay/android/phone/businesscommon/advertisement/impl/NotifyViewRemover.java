package com.alipay.android.phone.businesscommon.advertisement.impl;

/**
 * Queued by NotifyBehaviorCallback after a close: the notify view moves on to its next pending
 * notification, if any.
 */
final class NotifyViewRemover implements Runnable {
    final NotifyBehaviorCallback owner;

    NotifyViewRemover(NotifyBehaviorCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        this.owner.view.checkHasMoreNotify();
    }
}
