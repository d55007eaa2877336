/*
 * Dialog button handler that ignores every click. It keeps a reference to the activity but never
 * uses it.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

final class NoopDialogClickListener implements DialogInterface.OnClickListener {

    final FunctionSettingActivity activity;

    NoopDialogClickListener(FunctionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
