/*
 * Confirm-button click handler for the retry dialog: it forwards to the builder's positive
 * listener with BUTTON_POSITIVE, then dismisses.
 */
package com.alipay.mobile.about.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 确定按钮的监听器
 * 
 */
final class RetryPositiveClickListener implements View.OnClickListener {
    final UpdateRetryDialog.Builder builder;
    final UpdateRetryDialog             dialog;

    RetryPositiveClickListener(UpdateRetryDialog.Builder builder, UpdateRetryDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // Attached by the retry builder only when positiveListener is non-null; the callback sees
        // the dialog still open.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
