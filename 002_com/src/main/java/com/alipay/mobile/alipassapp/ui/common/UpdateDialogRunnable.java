/*
 * Runnable that shows a dialog with the given message and Update and Close buttons. Both buttons
 * finish the activity. The dialog cannot be cancelled with the back key or an outside touch, so
 * the user must choose one of the two buttons.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateDialogRunnable extends UpdateNoticeRunnable {
    final Activity activity;
    final String   message;

    UpdateDialogRunnable(Activity activity, String message) {
        super(activity, message);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (activity != null && !activity.isFinishing()) {
            APNoticePopDialog dialog = new APNoticePopDialog(activity, "", message,
                activity.getString(R.string.alipass_update), activity
                    .getString(R.string.alipass_close));
            dialog.setPositiveListener(new UpdateConfirmListener(this));
            dialog.setNegativeListener(new UpdateCancelListener(this));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
