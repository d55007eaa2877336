/*
 * Shows the add-failed toast for an AlipassPreviewActivity when run, so the message can be
 * scheduled as a task instead of shown inline.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.widget.SimpleToast;

final class AddFailedToastRunnable implements Runnable {
    final AlipassPreviewActivity activity;

    AddFailedToastRunnable(AlipassPreviewActivity alipassPreviewActivity) {
        this.activity = alipassPreviewActivity;
    }

    @Override
    public final void run() {
        // The activity serves as the toast's context.
        SimpleToast.makeToast(this.activity, R.string.alipass_add_failed_msg, 0).show();
    }
}
