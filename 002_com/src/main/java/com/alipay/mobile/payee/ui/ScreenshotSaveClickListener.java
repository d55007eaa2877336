/*
 * Save button of the older screenshot tip. It clears the pending flag, then makes the same
 * trackExposure(true) call as the menu's save entry.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

final class ScreenshotSaveClickListener implements DialogInterface.OnClickListener {
    final ScreenshotTipTask parent;

    ScreenshotSaveClickListener(ScreenshotTipTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.pending = false;
        this.parent.activity.trackExposure(true);
    }
}
