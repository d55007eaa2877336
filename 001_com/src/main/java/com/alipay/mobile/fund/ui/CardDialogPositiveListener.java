/*
 * Closes the fragment's alertDialog when the notice dialog's positive button is pressed and does
 * nothing else. Like the negative listener, it reads the dialog from the fragment field at click
 * time.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class CardDialogPositiveListener implements OnClickPositiveListener {
    final FundTransferOutToCardFragment fragment;

    CardDialogPositiveListener(FundTransferOutToCardFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick() {
        fragment.alertDialog.dismiss();
    }
}
