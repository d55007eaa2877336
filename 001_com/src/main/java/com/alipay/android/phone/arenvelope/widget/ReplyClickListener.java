/*
 * Forwards a click on the result dialog to the dialog's listener as onClickReply.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ReplyClickListener implements View.OnClickListener {
    final GiftResultDialog dialog;

    ReplyClickListener(GiftResultDialog giftResultDialog) {
        this.dialog = giftResultDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, and a null listener means the click does nothing.
        if (this.dialog.giftResultListener != null) {
            this.dialog.giftResultListener.onClickReply();
        }
    }
}
