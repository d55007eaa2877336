package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final BarcodePayLiteFragment fragment;
    
    DialogCancelListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Runs only when the dialog is cancelled. Other ways of dismissing it do not clear
        // isLoading.
        fragment.isLoading.set(false);
    }
}
