/*
 * Confirm handler for the alert shown when identity verification returns 2006, which finishes the
 * activity that showed the alert and ignores the dialog and button index.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class VerifyFailDialogListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;
    final TransferOutVerifyCallback callback;

    VerifyFailDialogListener(TransferOutVerifyCallback transferOutVerifyCallback, BaseFragmentActivity baseFragmentActivity) {
        this.callback = transferOutVerifyCallback;
        this.activity = baseFragmentActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
