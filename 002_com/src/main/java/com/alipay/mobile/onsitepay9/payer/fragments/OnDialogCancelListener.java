package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.DialogInterface;

final class OnDialogCancelListener implements DialogInterface.OnCancelListener {
    final BarcodePayFragment fragment;

    OnDialogCancelListener(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog releases loopRunning, so the action can start again.
        this.fragment.loopRunning.set(false);
    }
}
