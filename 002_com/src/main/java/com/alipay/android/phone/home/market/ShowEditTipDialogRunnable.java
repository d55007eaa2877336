/*
 * Closes the progress dialog and shows a cancellable notice that suggests going to edit mode.
 * Confirm, cancel and back-cancel each finish the activity after their own broadcast and logging.
 * The banner exposure for the target app is logged last.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class ShowEditTipDialogRunnable implements Runnable {
    final AddAppToHomeActivity activity;

    ShowEditTipDialogRunnable(AddAppToHomeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.dismissProgressDialog();
        AUNoticeDialog dialog = new AUNoticeDialog(this.activity, "", this.activity.getString(R.string.go_edit_tip), this.activity.getString(R.string.go_edit), this.activity.getString(R.string.cancle_replace), true);
        dialog.setPositiveListener(new EditTipConfirmListener(this));
        dialog.setNegativeListener(new EditTipCancelListener(this));
        dialog.setOnCancelListener(new EditTipCancelDismissListener(this));
        dialog.show();
        SpmLogUtil.exposeDetailBanner(this.activity.targetAppId);
    }
}
