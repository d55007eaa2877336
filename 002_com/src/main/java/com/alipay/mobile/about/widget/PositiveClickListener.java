/*
 * Confirm-button click handler for the common update dialog: it forwards to the builder's positive
 * listener with BUTTON_POSITIVE, then dismisses.
 */
package com.alipay.mobile.about.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 确定按钮的监听器
 * 
 */
final class PositiveClickListener implements View.OnClickListener {
    final UpdateCommonDialog.Builder builder;
    final UpdateCommonDialog              dialog;

    PositiveClickListener(UpdateCommonDialog.Builder builder, UpdateCommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // The builder attaches this only when positiveListener is non-null, and the callback runs
        // before the dialog closes.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
