/*
 * Confirm-button listener for the dialog shown when a follow request returns code 400. Clicking it
 * finishes the detail activity held by the result runnable.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class BaseDetailResultDialogListener implements AUNoticeDialog.OnClickPositiveListener {
    final BaseDetailFollowResultRunnable resultRunnable;

    BaseDetailResultDialogListener(BaseDetailFollowResultRunnable baseDetailFollowResultRunnable) {
        this.resultRunnable = baseDetailFollowResultRunnable;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
    public final void onClick() {
        this.resultRunnable.activity.finish();
    }
}
