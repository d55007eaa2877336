/*
 * Dismiss listener that finishes the transparent publish activity whenever its dialog is
 * dismissed, whichever way it was closed.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

final class FinishOnDismissListener implements OnDismissListener {
    final PublishedTransparentActivity activity;

    FinishOnDismissListener(PublishedTransparentActivity publishedTransparentActivity) {
        this.activity = publishedTransparentActivity;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
