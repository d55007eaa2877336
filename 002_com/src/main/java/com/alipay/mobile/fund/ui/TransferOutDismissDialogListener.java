/*
 * Dialog button handler that closes the clicked dialog and then finishes the given activity.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class TransferOutDismissDialogListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;
    final FundTransferOutBaseFragment fragment;

    TransferOutDismissDialogListener(FundTransferOutBaseFragment fundTransferOutBaseFragment, BaseFragmentActivity baseFragmentActivity) {
        this.fragment = fundTransferOutBaseFragment;
        this.activity = baseFragmentActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before finish, so it is removed explicitly rather than being
        // left to the activity teardown.
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
