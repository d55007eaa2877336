/*
 * Negative-button handler for the update dialog: pressing it finishes the activity held by the
 * owning UpdateDialogRunnable.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateCancelListener implements APNoticePopDialog.OnClickNegativeListener {
    final UpdateDialogRunnable owner;

    UpdateCancelListener(UpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        owner.activity.finish();
    }
}
