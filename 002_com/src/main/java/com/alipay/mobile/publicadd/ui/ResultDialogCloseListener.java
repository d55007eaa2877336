/*
 * Button listener for the alert shown on a 410 result; it keeps a reference to the
 * PublicResultHandler, but its click takes no action of its own.
 */
package com.alipay.mobile.publicadd.ui;

import android.content.DialogInterface;

final class ResultDialogCloseListener implements DialogInterface.OnClickListener {
    final PublicResultHandler handler;

    ResultDialogCloseListener(PublicResultHandler handler) {
        this.handler = handler;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
