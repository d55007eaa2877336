/*
 * Positive-button handler of the usage tips dialog opened by ConfirmTipsClickListener. It clears
 * the loopRunning flag that listener set before showing the dialog, then opens the full-screen
 * barcode built from payerId.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class ConfirmPositiveListener
    implements AUNoticeDialog.OnClickPositiveListener
{

    final ConfirmTipsClickListener listener;

    ConfirmPositiveListener(ConfirmTipsClickListener confirmtipsclicklistener)
    {
        listener = confirmtipsclicklistener;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick()
    {
        listener.fragment.loopRunning.set(false);
        listener.fragment.showFullScreenCode(listener.fragment.payerId, "barcode", 90F, listener.fragment.barcodeImageView);
    }
}
