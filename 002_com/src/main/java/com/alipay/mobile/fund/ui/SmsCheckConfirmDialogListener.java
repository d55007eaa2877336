/*
 * Confirm handler for a dialog on the SMS check fragment that calls the fragment's static
 * startTransferOutApp, ignoring which dialog and button fired.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

final class SmsCheckConfirmDialogListener implements DialogInterface.OnClickListener {
    final FundTransferOutSmsCheckFragment fragment;

    SmsCheckConfirmDialogListener(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        FundTransferOutSmsCheckFragment.startTransferOutApp();
    }
}
