/*
 * Confirm handler for transfer-out dialogs that calls the base fragment's static
 * startTransferOutApp; the dialog and button index are not used.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

final class TransferOutConfirmDialogListener implements DialogInterface.OnClickListener {
    final FundTransferOutBaseFragment fragment;

    TransferOutConfirmDialogListener(FundTransferOutBaseFragment fundTransferOutBaseFragment) {
        this.fragment = fundTransferOutBaseFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        FundTransferOutBaseFragment.startTransferOutApp();
    }
}
