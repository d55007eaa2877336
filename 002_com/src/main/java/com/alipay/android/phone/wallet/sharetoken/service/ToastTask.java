/*
 * Shows the stored message as a toast on the stored activity through AUToast when run, so the
 * toast can be queued and shown by whichever thread runs the task.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.app.Activity;

import com.alipay.mobile.antui.basic.AUToast;

final class ToastTask implements Runnable {
    final ShareTokenServiceImpl service;
    final Activity activity;
    final String message;

    ToastTask(ShareTokenServiceImpl service, Activity activity, String message) {
        this.service = service;
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        AUToast.showToastWithSuper(activity, 0, message, 0);
    }
}
