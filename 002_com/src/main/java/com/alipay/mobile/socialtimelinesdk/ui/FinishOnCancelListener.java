/*
 * Cancel listener that finishes the transparent publish activity whenever its dialog is cancelled,
 * for example by back or an outside touch.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class FinishOnCancelListener implements OnCancelListener {
    final PublishedTransparentActivity activity;

    FinishOnCancelListener(PublishedTransparentActivity publishedTransparentActivity) {
        this.activity = publishedTransparentActivity;
    }

    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
