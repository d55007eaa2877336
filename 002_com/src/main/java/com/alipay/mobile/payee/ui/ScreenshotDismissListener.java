/*
 * Clears the activity's pending flag whenever the screenshot menu dialog is dismissed, so the next
 * screenshot can raise a new tip.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class ScreenshotDismissListener implements DialogInterface.OnDismissListener {
    final ScreenshotTipTask parent;

    ScreenshotDismissListener(ScreenshotTipTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.parent.activity.pending = false;
    }
}
