/*
 * Closes the transparent activity whenever its dialog is dismissed, for any reason, so the dialog
 * and the activity hosting it go away together.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.DialogInterface;

final class TransParentDismissListener implements DialogInterface.OnDismissListener {
    final TransParentActivity activity;

    TransParentDismissListener(TransParentActivity transParentActivity) {
        this.activity = transParentActivity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
