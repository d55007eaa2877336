package com.alipay.mobile.onsitepay9.payer.fragments;

import org.json.JSONObject;

/**
 * Replays doCashierConfirmAndPay of the barcode fragment on the UI thread. The payment step is
 * skipped entirely when the activity is finishing or the fragment is detached.
 */
final class CashierConfirmPayTask implements Runnable {
    final JSONObject data;
    final String message;
    final BarcodePayFragment_ owner;

    CashierConfirmPayTask(BarcodePayFragment_ owner, JSONObject data, String message) {
        this.owner = owner;
        this.data = data;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            BarcodePayFragment_.accessDoCashierConfirmAndPay(this.owner, this.data, this.message);
        }
    }
}
