package com.alipay.mobile.security.faceauth.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Set only when the dialog shows fewer than two buttons: a click anywhere on the button area acts
 * as the shown button, ok when it has a listener, else cancel.
 */
final class ContainerClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ContainerClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        if (this.dialog.okListener != null) {
            this.dialog.okListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
        } else if (this.dialog.cancelListener != null) {
            this.dialog.cancelListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
