/*
 * Runnable that ShareTokenTask posts to the UI thread to hide its activity's progress dialog; that
 * activity must implement ActivityResponsable.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

final class DismissDialogTask implements Runnable {
    final ShareTokenTask task;

    DismissDialogTask(ShareTokenTask shareTokenTask) {
        this.task = shareTokenTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ActivityResponsable) this.task.activity).dismissProgressDialog();
    }
}
