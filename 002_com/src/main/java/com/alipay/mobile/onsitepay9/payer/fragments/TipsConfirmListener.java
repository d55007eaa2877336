/*
 * Confirm handler of the usage tips dialog. It clears loopRunning and opens the payer id full
 * screen as a barcode.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class TipsConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final ShowTipsClickListener parent;
    
    TipsConfirmListener(ShowTipsClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick() {
        // Cleared before the full-screen code opens, which undoes the set that
        // ShowTipsClickListener made before showing the dialog.
        parent.fragment.loopRunning.set(false);
        parent.fragment.showFullScreenCode(parent.fragment.payerId, "barcode", 90f, parent.fragment.barcodeImageView);
    }
}
