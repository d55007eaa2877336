/*
 * Closes the detail activity when the positive button of a notice dialog is pressed, so confirming
 * the dialog also leaves the screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class CloseDialogListener implements OnClickPositiveListener {
    final BaseDetailActivity activity;

    CloseDialogListener(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
