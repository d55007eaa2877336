/*
 * Dialog button handler for the warning RemarkNameClickListener shows when a remark name is too
 * long; pressing the button just dismisses the dialog.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final RemarkNameClickListener listener;

    DismissDialogListener3(RemarkNameClickListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
