/*
 * Dialog button handler that only dismisses the dialog it was clicked in; it never reads the
 * stored activity.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final FunctionSettingActivity activity;

    DismissDialogListener(FunctionSettingActivity fsa) {
        activity = fsa;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
