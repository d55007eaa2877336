/*
 * Dismisses the fragment's alertDialog when the notice dialog's negative button is pressed. It
 * reads the field at click time, so it closes whatever dialog the fragment holds at that moment.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class CardDialogNegativeListener implements OnClickNegativeListener {
    final FundTransferOutToCardFragment fragment;

    CardDialogNegativeListener(FundTransferOutToCardFragment fragment) {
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
