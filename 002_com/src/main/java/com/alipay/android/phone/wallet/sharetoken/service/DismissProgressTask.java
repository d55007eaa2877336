/*
 * Runnable posted to the UI thread that hides the encode task's progress dialog; run casts the
 * task's activity to ActivityResponsable, so callers post it only for such activities.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

final class DismissProgressTask implements Runnable {
    final ShareTokenEncodeTask encodeTask;

    DismissProgressTask(ShareTokenEncodeTask encodeTask) {
        this.encodeTask = encodeTask;
    }

    public final void run() {
        ((ActivityResponsable) this.encodeTask.activity).dismissProgressDialog();
    }
}
