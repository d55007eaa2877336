/*
 * Finishes the add-to-home activity when the edit-tip dialog is cancelled, for example with the
 * back key, so the screen closes just as it does after either button.
 */
package com.alipay.android.phone.home.market;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class EditTipCancelDismissListener implements OnCancelListener {
    final ShowEditTipDialogRunnable parent;

    EditTipCancelDismissListener(ShowEditTipDialogRunnable showEditTipDialogRunnable) {
        this.parent = showEditTipDialogRunnable;
    }

    public final void onCancel(DialogInterface dialog) {
        this.parent.activity.finish();
    }
}
