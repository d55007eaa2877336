/*
 * Runnable that shows the stored message through the fragment's showErrorMessage. It does so only
 * if the fragment still has an activity that is not finishing and is attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class FragmentTextRunnable implements Runnable {
    final BarcodePayLiteFragment_ fragment;
    final String message;

    FragmentTextRunnable(BarcodePayLiteFragment_ barcodePayFragment_, String str) {
        this.fragment = barcodePayFragment_;
        this.message = str;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A message posted just before the screen closes is dropped rather than shown on a
        // detached fragment.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            this.fragment.showErrorMessage(this.message);
        }
    }
}
