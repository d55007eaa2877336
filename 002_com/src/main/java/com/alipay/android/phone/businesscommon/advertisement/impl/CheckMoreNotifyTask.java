/*
 * Runnable queued after a notification is closed; it asks the owning callback's notify view to
 * check whether more notifications remain.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

final class CheckMoreNotifyTask implements Runnable {
    final NotifyCallBack owner;

    CheckMoreNotifyTask(NotifyCallBack notifyCallBack) {
        this.owner = notifyCallBack;
    }

    public final void run() {
        this.owner.notifyView.checkHasMoreNotify();
    }
}
