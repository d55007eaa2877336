/*
 * Builds and shows the update prompt when posted to the UI thread. Its update button goes to
 * UpdateConfirmListener and its close button to UpdateCancelListener, and both finish the stored
 * activity.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

class UpdateNoticeRunnable implements Runnable {

    final Activity activity;
    final String message;

    UpdateNoticeRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Checked again because the activity may begin finishing between posting and running.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final APNoticePopDialog apNoticePopDialog = new APNoticePopDialog(
                activity, "", message, activity.getString(R.string.alipass_update),
                activity.getString(R.string.alipass_close));
        apNoticePopDialog
                .setPositiveListener(new UpdateConfirmListener(this));
        apNoticePopDialog
                .setNegativeListener(new UpdateCancelListener(this));
        // Neither back nor an outside touch dismisses it, so the user must choose a button.
        apNoticePopDialog.setCancelable(false);
        apNoticePopDialog.setCanceledOnTouchOutside(false);
        apNoticePopDialog.show();
    }
}
