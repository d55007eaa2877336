package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.DebugLog;

/**
 * Dismisses the fragment's full-screen view and logs that the dismissal ran.
 */
final class DismissDialogTask implements Runnable {
    final BarcodePayLiteFragment fragment;

    DismissDialogTask(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    /**
     * Assumes fullView is non-null when the task runs.
     */
    public final void run() {
        fragment.fullView.dismiss();
        DebugLog.logDebug("dismiss done real");
    }
}
