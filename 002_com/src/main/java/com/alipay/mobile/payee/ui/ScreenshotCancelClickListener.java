/*
 * Cancel button of the older two-button screenshot tip. It clears the activity's pending flag so a
 * later screenshot can show a tip again, then logs the click.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

import com.alipay.mobile.payee.util.SpmHelper;

final class ScreenshotCancelClickListener implements DialogInterface.OnClickListener {
    final ScreenshotTipTask parent;

    ScreenshotCancelClickListener(ScreenshotTipTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.pending = false;
        SpmHelper.Screenshots.clickScreenshotEntry2215();
    }
}
