package com.alipay.mobile.security.faceauth.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * The ok button: hands the click to the dialog's ok listener as BUTTON_POSITIVE.
 */
final class PositiveClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    PositiveClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (this.dialog.okListener != null) {
            this.dialog.okListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
