/*
 * Runnable that calls the static refreshFragment on the fragment. It skips the call when the
 * activity is gone or finishing, or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class FragmentRefreshRunnable implements Runnable {
    final BarcodePayLiteFragment_ fragment;

    FragmentRefreshRunnable(BarcodePayLiteFragment_ barcodePayFragment_) {
        this.fragment = barcodePayFragment_;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            // Uses the same liveness check as the other runnables on the underscore fragment
            // class.
            BarcodePayLiteFragment_.refreshFragment(this.fragment);
        }
    }
}
