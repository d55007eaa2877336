/*
 * Cancel-button click handler for the common update dialog: it forwards to the builder's negative
 * listener with BUTTON_NEGATIVE, then dismisses.
 */
package com.alipay.mobile.about.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * 取消按钮的监听器
 * 
 */
final class NegativeClickListener implements View.OnClickListener {
    final UpdateCommonDialog.Builder builder;
    final UpdateCommonDialog              dialog;

    NegativeClickListener(UpdateCommonDialog.Builder builder, UpdateCommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // The builder attaches this only when negativeListener is non-null, and the callback runs
        // before the dialog closes.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
