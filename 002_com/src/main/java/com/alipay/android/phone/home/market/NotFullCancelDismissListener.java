/*
 * Finishes the add-to-home activity when the not-full dialog is cancelled, for example with the
 * back key, so the screen closes just as it does after either button.
 */
package com.alipay.android.phone.home.market;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class NotFullCancelDismissListener implements OnCancelListener {
    final ShowNotFullDialogRunnable parent;

    NotFullCancelDismissListener(ShowNotFullDialogRunnable showNotFullDialogRunnable) {
        this.parent = showNotFullDialogRunnable;
    }

    public final void onCancel(DialogInterface dialog) {
        this.parent.activity.finish();
    }
}
