/*
 * Forwards a click on the result dialog to the dialog's listener as onClickContinueFind.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ContinueFindClickListener implements View.OnClickListener {
    final GiftResultDialog dialog;

    ContinueFindClickListener(GiftResultDialog giftResultDialog) {
        this.dialog = giftResultDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // The listener field is read at click time, so a listener set later is used, and a null
        // one makes the click do nothing.
        if (this.dialog.giftResultListener != null) {
            this.dialog.giftResultListener.onClickContinueFind();
        }
    }
}
