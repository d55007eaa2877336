/*
 * Runnable that passes the stored JSON payload to access$8800. It does so only when the fragment's
 * activity exists, is not finishing, and the fragment is not detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import org.json.JSONObject;

final class ShowJsonRunnable implements Runnable {
    final JSONObject payload;
    final BarcodePayLiteFragment_ fragment;

    ShowJsonRunnable(BarcodePayLiteFragment_ fragment, JSONObject payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    public final void run() {
        // Posts that run after the activity is gone or finishing, or after the fragment is
        // detached, are skipped.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            BarcodePayLiteFragment_.access$8800(this.fragment, this.payload);
        }
    }
}
