/*
 * Click listener for the notice dialog that first runs an optional wrapped listener and then
 * dismisses the dialog.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class DialogDismissClickListener implements OnClickListener {
    final OnClickListener listener;
    final ArNoticeDialog dialog;

    DialogDismissClickListener(ArNoticeDialog arNoticeDialog, OnClickListener onClickListener) {
        this.dialog = arNoticeDialog;
        this.listener = onClickListener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // A null wrapped listener is skipped, but the dialog is still dismissed.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
        // Dismissal comes after the wrapped listener, so that listener runs while the dialog has
        // not yet been dismissed.
        this.dialog.dismiss();
    }
}
