package com.alipay.mobile.security.faceauth.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * The cancel button: hands the click to the dialog's cancel listener as BUTTON_NEGATIVE.
 */
final class CancelClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (this.dialog.cancelListener != null) {
            this.dialog.cancelListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
