/*
 * Hands a received payload string to the fragment's onPayloadReceived on a later run. It does
 * nothing if the activity is null or finishing, or the fragment has detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class PayloadNotifyTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;
    final String             payload;

    PayloadNotifyTask(BarcodePayLiteFragment_ fragment, String payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.onPayloadReceived(payload);
        }
    }
}
